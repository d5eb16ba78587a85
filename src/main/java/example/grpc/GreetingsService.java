/*
 * Answers the five Greetings calls from an in-memory map of id to message. create takes the next
 * id from a counter and stores the message. get, update and remove act only on ids already in the
 * map; for an unknown id they end the call with a NOT_FOUND error instead of a value. list streams
 * every entry and then completes. Each call ends with exactly one completion or error through the
 * shared helpers.
 */
package example.grpc;

import com.google.protobuf.Empty;
import example.grpc.common.GreetingId;
import example.grpc.common.GreetingRequest;
import example.grpc.common.GreetingResponse;
import io.grpc.Status;
import io.grpc.stub.StreamObserver;

import java.util.concurrent.ConcurrentNavigableMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Serves the Greetings calls from greetings kept in memory, id -> message, in id order.
 */
public class GreetingsService extends GreetingsGrpc.GreetingsImplBase {

    /**
     * A sorted concurrent map, so calls on different threads can share it and iteration runs in
     * ascending id order.
     */
    private final ConcurrentNavigableMap<Long, String> greetings = new ConcurrentSkipListMap<>();
    /**
     * Ids start at 1, and getAndIncrement gives each create a distinct id even under concurrency;
     * removed ids are not handed out again.
     */
    private final AtomicLong nextId = new AtomicLong(1);

    @Override
    public void create(GreetingRequest request, StreamObserver<GreetingId> responseObserver) {
        long id = nextId.getAndIncrement();
        greetings.put(id, request.getMessage());
        answer(responseObserver, GreetingId.newBuilder().setId(id).build());
    }

    @Override
    public void get(GreetingId request, StreamObserver<GreetingResponse> responseObserver) {
        String message = greetings.get(request.getId());
        if (message == null) {
            notFound(request.getId(), responseObserver);
            return;
        }
        answer(responseObserver, response(request.getId(), message));
    }

    @Override
    public void list(Empty request, StreamObserver<GreetingResponse> responseObserver) {
        // Iterates in ascending key order over a weakly consistent view, so entries changed during
        // the stream may or may not appear.
        greetings.forEach((id, message) -> responseObserver.onNext(response(id, message)));
        responseObserver.onCompleted();
    }

    @Override
    public void update(GreetingRequest request, StreamObserver<Empty> responseObserver) {
        // replace writes only when the key is present and returns null otherwise, so update never
        // inserts a new id.
        if (greetings.replace(request.getId(), request.getMessage()) == null) {
            notFound(request.getId(), responseObserver);
            return;
        }
        answer(responseObserver, Empty.getDefaultInstance());
    }

    @Override
    public void remove(GreetingId request, StreamObserver<Empty> responseObserver) {
        // remove returns the old message, or null when the id was absent.
        if (greetings.remove(request.getId()) == null) {
            notFound(request.getId(), responseObserver);
            return;
        }
        answer(responseObserver, Empty.getDefaultInstance());
    }

    /**
     * A unary reply: exactly one value followed by completion.
     */
    private static <T> void answer(StreamObserver<T> responseObserver, T value) {
        responseObserver.onNext(value);
        responseObserver.onCompleted();
    }

    private static GreetingResponse response(long id, String message) {
        return GreetingResponse.newBuilder().setId(id).setMessage(message).build();
    }

    /**
     * Ends the call with NOT_FOUND; a blocking client sees this as a StatusRuntimeException whose
     * description contains the id.
     */
    private static void notFound(long id, StreamObserver<?> responseObserver) {
        responseObserver.onError(Status.NOT_FOUND
                .withDescription("no greeting with id " + id)
                .asRuntimeException());
    }
}
