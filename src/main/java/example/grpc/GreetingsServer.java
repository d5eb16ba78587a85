/*
 * Builds and starts a gRPC server that serves GreetingsService on a chosen port, and runs it until
 * it terminates.
 */
package example.grpc;

import io.grpc.Server;
import io.grpc.ServerBuilder;

import java.io.IOException;

/**
 * Starts a server that offers the Greetings calls on a port.
 */
public final class GreetingsServer {

    private GreetingsServer() {
    }

    /**
     * Returns an already started server; port 0 lets the system pick a free port, which getPort
     * then reports.
     */
    public static Server start(int port) throws IOException {
        return ServerBuilder.forPort(port)
                .addService(new GreetingsService())
                .build()
                .start();
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        // Uses port 50051 when no argument is given.
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 50051;
        Server server = start(port);
        System.out.println("Greetings server listening on port " + server.getPort());
        // Blocks the main thread until the server shuts down.
        server.awaitTermination();
    }
}
