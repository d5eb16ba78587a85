/*
 * Client and server plumbing for a Greetings RPC service with five calls: create, get, list,
 * remove and update. Five static MethodDescriptors fix each call's full name, call type and
 * protobuf marshallers, and both sides share them. The three stub classes open calls on a Channel
 * with these descriptors. On the server, GreetingsImplBase.bindService pairs each descriptor with
 * a MethodHandlers instance keyed by a METHODID constant, and an incoming call reaches
 * MethodHandlers.invoke, which switches on that id to the matching overridable method. The
 * descriptor suppliers look up the proto schema on demand through GreetingsOuterClass, and
 * getServiceDescriptor builds one shared ServiceDescriptor on first use.
 */
package example.grpc;

import static io.grpc.MethodDescriptor.generateFullMethodName;
import static io.grpc.stub.ClientCalls.asyncServerStreamingCall;
import static io.grpc.stub.ClientCalls.asyncUnaryCall;
import static io.grpc.stub.ClientCalls.blockingServerStreamingCall;
import static io.grpc.stub.ClientCalls.blockingUnaryCall;
import static io.grpc.stub.ClientCalls.futureUnaryCall;
import static io.grpc.stub.ServerCalls.asyncServerStreamingCall;
import static io.grpc.stub.ServerCalls.asyncUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall;

public final class GreetingsGrpc {

  /**
   * Everything here is static or nested, so the private constructor keeps the holder class from
   * being instantiated.
   */
  private GreetingsGrpc() {}

  /**
   * The service part of every full method name below. For example, create becomes
   * "example.grpc.Greetings/create".
   */
  public static final String SERVICE_NAME = "example.grpc.Greetings";

  // Static method descriptors that strictly reflect the proto.
  public static final io.grpc.MethodDescriptor<example.grpc.common.GreetingRequest,
      example.grpc.common.GreetingId> METHOD_CREATE =
      io.grpc.MethodDescriptor.<example.grpc.common.GreetingRequest, example.grpc.common.GreetingId>newBuilder()
      .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
      .setFullMethodName(generateFullMethodName(
          SERVICE_NAME, "create"))
      .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
          example.grpc.common.GreetingRequest.getDefaultInstance()))
      .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
          example.grpc.common.GreetingId.getDefaultInstance()))
      .setSchemaDescriptor(new GreetingsMethodDescriptorSupplier("create"))
      .build();
  public static final io.grpc.MethodDescriptor<example.grpc.common.GreetingId,
      example.grpc.common.GreetingResponse> METHOD_GET =
      io.grpc.MethodDescriptor.<example.grpc.common.GreetingId, example.grpc.common.GreetingResponse>newBuilder()
      .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
      .setFullMethodName(generateFullMethodName(
          SERVICE_NAME, "get"))
      .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
          example.grpc.common.GreetingId.getDefaultInstance()))
      .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
          example.grpc.common.GreetingResponse.getDefaultInstance()))
      .setSchemaDescriptor(new GreetingsMethodDescriptorSupplier("get"))
      .build();
  /**
   * This is the only SERVER_STREAMING descriptor: the client sends one Empty and may receive any
   * number of GreetingResponse messages, including none. That is why the stubs and bindService
   * wire it with streaming helpers instead of unary ones.
   */
  public static final io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      example.grpc.common.GreetingResponse> METHOD_LIST =
      io.grpc.MethodDescriptor.<com.google.protobuf.Empty, example.grpc.common.GreetingResponse>newBuilder()
      .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
      .setFullMethodName(generateFullMethodName(
          SERVICE_NAME, "list"))
      .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
          com.google.protobuf.Empty.getDefaultInstance()))
      .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
          example.grpc.common.GreetingResponse.getDefaultInstance()))
      .setSchemaDescriptor(new GreetingsMethodDescriptorSupplier("list"))
      .build();
  /**
   * The reply is Empty, so the caller learns only whether the call completed or failed with a
   * status.
   */
  public static final io.grpc.MethodDescriptor<example.grpc.common.GreetingId,
      com.google.protobuf.Empty> METHOD_REMOVE =
      io.grpc.MethodDescriptor.<example.grpc.common.GreetingId, com.google.protobuf.Empty>newBuilder()
      .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
      .setFullMethodName(generateFullMethodName(
          SERVICE_NAME, "remove"))
      .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
          example.grpc.common.GreetingId.getDefaultInstance()))
      .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
          com.google.protobuf.Empty.getDefaultInstance()))
      .setSchemaDescriptor(new GreetingsMethodDescriptorSupplier("remove"))
      .build();
  public static final io.grpc.MethodDescriptor<example.grpc.common.GreetingRequest,
      com.google.protobuf.Empty> METHOD_UPDATE =
      io.grpc.MethodDescriptor.<example.grpc.common.GreetingRequest, com.google.protobuf.Empty>newBuilder()
      .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
      .setFullMethodName(generateFullMethodName(
          SERVICE_NAME, "update"))
      .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
          example.grpc.common.GreetingRequest.getDefaultInstance()))
      .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
          com.google.protobuf.Empty.getDefaultInstance()))
      .setSchemaDescriptor(new GreetingsMethodDescriptorSupplier("update"))
      .build();

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static GreetingsStub newStub(io.grpc.Channel channel) {
    // Each call builds a new stub, but a stub opens a fresh ClientCall for every method
    // invocation, so one stub can serve many calls.
    return new GreetingsStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static GreetingsBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Methods on this stub hold the calling thread until the server answers, and a non-OK status
    // is thrown as StatusRuntimeException instead of being returned.
    return new GreetingsBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static GreetingsFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // This stub has only the four unary calls, because each returns a single future; the list
    // stream is reachable only through the async or blocking stub.
    return new GreetingsFutureStub(channel);
  }

  /**
   * A service implementation extends this class and overrides the calls it supports. Any call left
   * as it is answers the client with an UNIMPLEMENTED status through the observer.
   */
  public static abstract class GreetingsImplBase implements io.grpc.BindableService {

    public void create(example.grpc.common.GreetingRequest request,
        io.grpc.stub.StreamObserver<example.grpc.common.GreetingId> responseObserver) {
      asyncUnimplementedUnaryCall(METHOD_CREATE, responseObserver);
    }

    public void get(example.grpc.common.GreetingId request,
        io.grpc.stub.StreamObserver<example.grpc.common.GreetingResponse> responseObserver) {
      asyncUnimplementedUnaryCall(METHOD_GET, responseObserver);
    }

    public void list(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<example.grpc.common.GreetingResponse> responseObserver) {
      // The streaming call uses the same unimplemented helper, which only reports UNIMPLEMENTED
      // through the observer before any message is sent.
      asyncUnimplementedUnaryCall(METHOD_LIST, responseObserver);
    }

    public void remove(example.grpc.common.GreetingId request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      asyncUnimplementedUnaryCall(METHOD_REMOVE, responseObserver);
    }

    public void update(example.grpc.common.GreetingRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      asyncUnimplementedUnaryCall(METHOD_UPDATE, responseObserver);
    }

    /**
     * The method is final, so subclasses cannot change the wiring. Each addMethod must pair a
     * descriptor with the METHODID of that same call; swapping ids would send, for example, get
     * requests into create and fail on the cast. list uses asyncServerStreamingCall to match its
     * SERVER_STREAMING type. The builder starts from getServiceDescriptor, so its method set must
     * match the five added here.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            METHOD_CREATE,
            asyncUnaryCall(
              new MethodHandlers<
                example.grpc.common.GreetingRequest,
                example.grpc.common.GreetingId>(
                  this, METHODID_CREATE)))
          .addMethod(
            METHOD_GET,
            asyncUnaryCall(
              new MethodHandlers<
                example.grpc.common.GreetingId,
                example.grpc.common.GreetingResponse>(
                  this, METHODID_GET)))
          .addMethod(
            METHOD_LIST,
            asyncServerStreamingCall(
              new MethodHandlers<
                com.google.protobuf.Empty,
                example.grpc.common.GreetingResponse>(
                  this, METHODID_LIST)))
          .addMethod(
            METHOD_REMOVE,
            asyncUnaryCall(
              new MethodHandlers<
                example.grpc.common.GreetingId,
                com.google.protobuf.Empty>(
                  this, METHODID_REMOVE)))
          .addMethod(
            METHOD_UPDATE,
            asyncUnaryCall(
              new MethodHandlers<
                example.grpc.common.GreetingRequest,
                com.google.protobuf.Empty>(
                  this, METHODID_UPDATE)))
          .build();
    }
  }

  /**
   * With this async stub, each method returns at once and delivers the reply, or the failure, to
   * the given StreamObserver.
   */
  public static final class GreetingsStub extends io.grpc.stub.AbstractStub<GreetingsStub> {
    private GreetingsStub(io.grpc.Channel channel) {
      super(channel);
    }

    private GreetingsStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls build whenever a with-method such as withDeadline changes the options.
     * Each such call therefore yields a new stub of this same type and leaves the original
     * unchanged.
     */
    @java.lang.Override
    protected GreetingsStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new GreetingsStub(channel, callOptions);
    }

    public void create(example.grpc.common.GreetingRequest request,
        io.grpc.stub.StreamObserver<example.grpc.common.GreetingId> responseObserver) {
      // The call carries this stub's CallOptions. The observer then gets one onNext followed by
      // onCompleted, or a single onError.
      asyncUnaryCall(
          getChannel().newCall(METHOD_CREATE, getCallOptions()), request, responseObserver);
    }

    public void get(example.grpc.common.GreetingId request,
        io.grpc.stub.StreamObserver<example.grpc.common.GreetingResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_GET, getCallOptions()), request, responseObserver);
    }

    public void list(com.google.protobuf.Empty request,
        io.grpc.stub.StreamObserver<example.grpc.common.GreetingResponse> responseObserver) {
      // For the stream, the observer receives one onNext per GreetingResponse the server sends,
      // possibly none, and then onCompleted or onError.
      asyncServerStreamingCall(
          getChannel().newCall(METHOD_LIST, getCallOptions()), request, responseObserver);
    }

    public void remove(example.grpc.common.GreetingId request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_REMOVE, getCallOptions()), request, responseObserver);
    }

    public void update(example.grpc.common.GreetingRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_UPDATE, getCallOptions()), request, responseObserver);
    }
  }

  public static final class GreetingsBlockingStub extends io.grpc.stub.AbstractStub<GreetingsBlockingStub> {
    private GreetingsBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    private GreetingsBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected GreetingsBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new GreetingsBlockingStub(channel, callOptions);
    }

    /**
     * This method blocks until the single reply arrives; a failed call surfaces as
     * StatusRuntimeException.
     */
    public example.grpc.common.GreetingId create(example.grpc.common.GreetingRequest request) {
      return blockingUnaryCall(
          getChannel(), METHOD_CREATE, getCallOptions(), request);
    }

    public example.grpc.common.GreetingResponse get(example.grpc.common.GreetingId request) {
      return blockingUnaryCall(
          getChannel(), METHOD_GET, getCallOptions(), request);
    }

    /**
     * The method returns once the call has started. Each hasNext or next may then block while
     * waiting for the next message, and a failed call is thrown as StatusRuntimeException from the
     * iterator rather than from this method.
     */
    public java.util.Iterator<example.grpc.common.GreetingResponse> list(
        com.google.protobuf.Empty request) {
      return blockingServerStreamingCall(
          getChannel(), METHOD_LIST, getCallOptions(), request);
    }

    public com.google.protobuf.Empty remove(example.grpc.common.GreetingId request) {
      return blockingUnaryCall(
          getChannel(), METHOD_REMOVE, getCallOptions(), request);
    }

    public com.google.protobuf.Empty update(example.grpc.common.GreetingRequest request) {
      return blockingUnaryCall(
          getChannel(), METHOD_UPDATE, getCallOptions(), request);
    }
  }

  public static final class GreetingsFutureStub extends io.grpc.stub.AbstractStub<GreetingsFutureStub> {
    private GreetingsFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    private GreetingsFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected GreetingsFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new GreetingsFutureStub(channel, callOptions);
    }

    /**
     * The future completes with the single reply or fails with the call's status error, and
     * cancelling the future cancels the RPC.
     */
    public com.google.common.util.concurrent.ListenableFuture<example.grpc.common.GreetingId> create(
        example.grpc.common.GreetingRequest request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_CREATE, getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<example.grpc.common.GreetingResponse> get(
        example.grpc.common.GreetingId request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_GET, getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.google.protobuf.Empty> remove(
        example.grpc.common.GreetingId request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_REMOVE, getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.google.protobuf.Empty> update(
        example.grpc.common.GreetingRequest request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_UPDATE, getCallOptions()), request);
    }
  }

  /**
   * These dispatch ids are passed to MethodHandlers by bindService and matched by the switch in
   * invoke. Each must be unique and tied to the same descriptor in both places.
   */
  private static final int METHODID_CREATE = 0;
  private static final int METHODID_GET = 1;
  private static final int METHODID_LIST = 2;
  private static final int METHODID_REMOVE = 3;
  private static final int METHODID_UPDATE = 4;

  /**
   * One class serves as every handler kind the server API can ask for. Because the type parameters
   * are erased, invoke recovers the concrete request and observer types by casting according to
   * methodId.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final GreetingsImplBase serviceImpl;
    private final int methodId;

    MethodHandlers(GreetingsImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The unchecked casts hold because bindService builds each handler with the id of the
      // descriptor whose marshaller decoded the request. For example, id 1 (METHODID_GET) only
      // ever receives GreetingId requests and an observer of GreetingResponse.
      switch (methodId) {
        case METHODID_CREATE:
          serviceImpl.create((example.grpc.common.GreetingRequest) request,
              (io.grpc.stub.StreamObserver<example.grpc.common.GreetingId>) responseObserver);
          break;
        case METHODID_GET:
          serviceImpl.get((example.grpc.common.GreetingId) request,
              (io.grpc.stub.StreamObserver<example.grpc.common.GreetingResponse>) responseObserver);
          break;
        case METHODID_LIST:
          serviceImpl.list((com.google.protobuf.Empty) request,
              (io.grpc.stub.StreamObserver<example.grpc.common.GreetingResponse>) responseObserver);
          break;
        case METHODID_REMOVE:
          serviceImpl.remove((example.grpc.common.GreetingId) request,
              (io.grpc.stub.StreamObserver<com.google.protobuf.Empty>) responseObserver);
          break;
        case METHODID_UPDATE:
          serviceImpl.update((example.grpc.common.GreetingRequest) request,
              (io.grpc.stub.StreamObserver<com.google.protobuf.Empty>) responseObserver);
          break;
        default:
          // This branch is reached only with an id outside 0 to 4, and bindService passes none.
          throw new AssertionError();
      }
    }

    /**
     * This is the client-streaming and bidirectional entry point. No call in this service has
     * either type and bindService registers none this way, so every id falls to the default and
     * throws.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * This class supplies protobuf schema objects for reflection on demand. Nothing is cached here;
   * each getter looks the value up again through GreetingsOuterClass.getDescriptor.
   */
  private static abstract class GreetingsBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    GreetingsBaseDescriptorSupplier() {}

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      return example.grpc.GreetingsOuterClass.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      // The lookup uses the short service name within the proto file, while wire names use
      // SERVICE_NAME; protobuf returns null if the file has no service by that name.
      return getFileDescriptor().findServiceByName("Greetings");
    }
  }

  /**
   * This supplier is attached to the whole ServiceDescriptor in getServiceDescriptor. It adds
   * nothing to the base class but is a distinct type from the per-method supplier.
   */
  private static final class GreetingsFileDescriptorSupplier
      extends GreetingsBaseDescriptorSupplier {
    GreetingsFileDescriptorSupplier() {}
  }

  /**
   * This supplier is attached to each MethodDescriptor. The stored name, for example "get", is
   * resolved to the proto method inside the Greetings service every time getMethodDescriptor runs.
   */
  private static final class GreetingsMethodDescriptorSupplier
      extends GreetingsBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    private final String methodName;

    GreetingsMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * The descriptor is built lazily and published through this volatile field, so other threads
   * never see a partly built descriptor.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Double-checked locking: once the field is set, the first read skips the lock. Inside the lock
   * the field is read again, so two racing first callers build it only once. The local result
   * avoids a second volatile read on the fast path. bindService calls this for every service
   * instance, so all instances share one descriptor.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (GreetingsGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new GreetingsFileDescriptorSupplier())
              .addMethod(METHOD_CREATE)
              .addMethod(METHOD_GET)
              .addMethod(METHOD_LIST)
              .addMethod(METHOD_REMOVE)
              .addMethod(METHOD_UPDATE)
              .build();
        }
      }
    }
    return result;
  }
}
