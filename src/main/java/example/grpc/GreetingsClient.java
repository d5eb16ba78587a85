/*
 * Runs one Greetings call against the server named by the first argument and prints its result.
 * The second argument picks the command; main first checks that enough arguments follow it, then
 * opens a plaintext channel and makes a blocking call. Server errors are printed with their status
 * code and end in exit code 1, and bad usage ends in exit code 2.
 */
package example.grpc;

import com.google.protobuf.Empty;
import example.grpc.common.GreetingId;
import example.grpc.common.GreetingRequest;
import example.grpc.common.GreetingResponse;
import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;
import io.grpc.StatusRuntimeException;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * An example client: makes one call to a Greetings server and prints the answer.
 */
public final class GreetingsClient {

    private static final String USAGE = "usage: GreetingsClient HOST:PORT "
            + "(create MESSAGE... | get ID | list | update ID MESSAGE... | remove ID)";

    private GreetingsClient() {
    }

    public static void main(String[] args) throws InterruptedException {
        // Minimum argument count for the command, host included; a missing or unknown command maps
        // to Integer.MAX_VALUE, so the check below always fails for it. Example: "h:1 update 7"
        // has 3 arguments but needs 4, so it prints usage.
        int needed = switch (args.length < 2 ? "" : args[1]) {
            case "list" -> 2;
            case "create", "get", "remove" -> 3;
            case "update" -> 4;
            default -> Integer.MAX_VALUE;
        };
        if (args.length < needed) {
            System.err.println(USAGE);
            System.exit(2);
        }
        // Reached only with a known command and enough arguments, so args[1] and args[2] can be
        // read below.
        ManagedChannel channel = ManagedChannelBuilder.forTarget(args[0]).usePlaintext().build();
        int exitCode = 0;
        try {
            GreetingsGrpc.GreetingsBlockingStub stub = GreetingsGrpc.newBlockingStub(channel);
            switch (args[1]) {
                case "create" -> System.out.println(stub.create(GreetingRequest.newBuilder()
                        .setMessage(words(args, 2)).build()).getId());
                case "get" -> print(stub.get(id(args[2])));
                // The blocking stub returns an iterator that yields each streamed greeting as it
                // arrives.
                case "list" -> stub.list(Empty.getDefaultInstance()).forEachRemaining(GreetingsClient::print);
                case "update" -> stub.update(GreetingRequest.newBuilder()
                        .setId(Long.parseLong(args[2])).setMessage(words(args, 3)).build());
                // Only "remove" can reach this branch, because the count check already rejected
                // any other command.
                default -> stub.remove(id(args[2]));
            }
        } catch (StatusRuntimeException e) {
            System.err.println(e.getStatus().getCode() + ": " + e.getStatus().getDescription());
            exitCode = 1;
        } finally {
            // Runs before any System.exit below, so the channel is closed on both success and
            // error.
            channel.shutdownNow().awaitTermination(5, TimeUnit.SECONDS);
        }
        if (exitCode != 0) {
            System.exit(exitCode);
        }
    }

    /**
     * Joins the words from index from to the end with single spaces, so an unquoted multi-word
     * message becomes one string.
     */
    private static String words(String[] args, int from) {
        return String.join(" ", Arrays.copyOfRange(args, from, args.length));
    }

    private static GreetingId id(String id) {
        return GreetingId.newBuilder().setId(Long.parseLong(id)).build();
    }

    private static void print(GreetingResponse greeting) {
        System.out.println(greeting.getId() + ": " + greeting.getMessage());
    }
}
