/*
 * Tests GreetingsService end to end by starting a real server on a free port for each test and
 * calling it through a plaintext channel. Each test gets a fresh server and therefore an empty
 * map, with ids counting from 1. The helpers wrap create, id building and list so that assertions
 * can compare formatted "id: message" lines. The last test checks that the future and async stubs
 * reach the same service as the blocking one.
 */
package example.grpc;

import com.google.protobuf.Empty;
import example.grpc.common.GreetingId;
import example.grpc.common.GreetingRequest;
import example.grpc.common.GreetingResponse;
import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;
import io.grpc.Server;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import io.grpc.stub.StreamObserver;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class GreetingsServiceTest {

    private Server server;
    private ManagedChannel channel;
    private GreetingsGrpc.GreetingsBlockingStub stub;

    @BeforeEach
    void startServer() throws Exception {
        // Port 0 picks a free port, and a new GreetingsService means no state is carried over
        // between tests.
        server = GreetingsServer.start(0);
        channel = ManagedChannelBuilder.forAddress("localhost", server.getPort()).usePlaintext().build();
        stub = GreetingsGrpc.newBlockingStub(channel);
    }

    @AfterEach
    void stopServer() throws Exception {
        // Closes the client channel before the server, waiting up to 5 seconds for each.
        channel.shutdownNow().awaitTermination(5, TimeUnit.SECONDS);
        server.shutdownNow().awaitTermination(5, TimeUnit.SECONDS);
    }

    private long create(String message) {
        return stub.create(GreetingRequest.newBuilder().setMessage(message).build()).getId();
    }

    private static GreetingId id(long id) {
        return GreetingId.newBuilder().setId(id).build();
    }

    private List<String> listed() {
        List<String> lines = new ArrayList<>();
        // Formats each streamed greeting the way the client prints it, keeping the stream order.
        stub.list(Empty.getDefaultInstance()).forEachRemaining(r -> lines.add(r.getId() + ": " + r.getMessage()));
        return lines;
    }

    @Test
    void createThenGet() {
        long id = create("Hello");
        GreetingResponse response = stub.get(id(id));
        assertEquals(id, response.getId());
        assertEquals("Hello", response.getMessage());
    }

    @Test
    void listSendsGreetingsInIdOrder() {
        long first = create("one");
        long second = create("two");
        // The first create returns a smaller id than the second, so list order must match creation
        // order here.
        assertEquals(List.of(first + ": one", second + ": two"), listed());
    }

    @Test
    void updateReplacesMessage() {
        long id = create("old");
        stub.update(GreetingRequest.newBuilder().setId(id).setMessage("new").build());
        assertEquals("new", stub.get(id(id)).getMessage());
    }

    @Test
    void removeDeletesGreeting() {
        long kept = create("kept");
        long removed = create("gone");
        stub.remove(id(removed));
        assertEquals(List.of(kept + ": kept"), listed());
    }

    @Test
    void unknownIdIsNotFoundAndChangesNothing() {
        long id = create("stays");
        // Only one greeting exists, so id + 100 was never handed out.
        long unknown = id + 100;
        List<Runnable> calls = List.of(
                () -> stub.get(id(unknown)),
                () -> stub.update(GreetingRequest.newBuilder().setId(unknown).setMessage("x").build()),
                () -> stub.remove(id(unknown)));
        for (Runnable call : calls) {
            // Each call must fail with NOT_FOUND and name the unknown id in its description.
            StatusRuntimeException e = assertThrows(StatusRuntimeException.class, call::run);
            assertEquals(Status.Code.NOT_FOUND, e.getStatus().getCode());
            assertTrue(e.getStatus().getDescription().contains(String.valueOf(unknown)));
        }
        // Shows that the failed update inserted nothing and the failed remove deleted nothing.
        assertEquals(List.of(id + ": stays"), listed());
    }

    @Test
    void futureAndAsyncStubsReachTheSameService() throws Exception {
        // The future stub returns a future; get waits up to 5 seconds for the created id.
        long id = GreetingsGrpc.newFutureStub(channel)
                .create(GreetingRequest.newBuilder().setMessage("async").build())
                .get(5, TimeUnit.SECONDS).getId();
        CompletableFuture<List<GreetingResponse>> streamed = new CompletableFuture<>();
        List<GreetingResponse> received = new ArrayList<>();
        // The async stub delivers the stream through callbacks; the future completes with the
        // collected list on onCompleted, or fails on onError.
        GreetingsGrpc.newStub(channel).list(Empty.getDefaultInstance(), new StreamObserver<GreetingResponse>() {
            @Override
            public void onNext(GreetingResponse value) {
                received.add(value);
            }

            @Override
            public void onError(Throwable t) {
                streamed.completeExceptionally(t);
            }

            @Override
            public void onCompleted() {
                streamed.complete(received);
            }
        });
        List<GreetingResponse> responses = streamed.get(5, TimeUnit.SECONDS);
        // Exactly one entry is expected, since this test's server holds only the greeting created
        // above.
        assertEquals(1, responses.size());
        assertEquals(id, responses.get(0).getId());
        assertEquals("async", responses.get(0).getMessage());
    }
}
