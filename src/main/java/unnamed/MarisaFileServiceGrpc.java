package unnamed;

// gRPC client stub (generated-code form) of the identification server's MarisaFileService.

@io.grpc.stub.annotations.GrpcGenerated
public final class MarisaFileServiceGrpc {

  /**
   * Volatile so the double-checked lazy init below publishes a fully built descriptor to other
   * threads.
   */
  public static volatile io.grpc.MethodDescriptor<SignedRequest,
      StatusReply> getQueryMarisaFileInfoMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "com.chuanglan.fy.servicegateway.api.server.grpc.service.MarisaFileService/QueryMarisaFileInfo",
      requestType = SignedRequest.class,
      responseType = StatusReply.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<SignedRequest,
      StatusReply> getQueryMarisaFileInfoMethod() {
    io.grpc.MethodDescriptor<SignedRequest, StatusReply> getQueryMarisaFileInfoMethod;
    // Double-checked locking: the descriptor is built once, and later calls skip the lock.
    if ((getQueryMarisaFileInfoMethod = MarisaFileServiceGrpc.getQueryMarisaFileInfoMethod) == null) {
      synchronized (MarisaFileServiceGrpc.class) {
        if ((getQueryMarisaFileInfoMethod = MarisaFileServiceGrpc.getQueryMarisaFileInfoMethod) == null) {
          // Unary call; request and response use protobuf lite marshallers built from the default
          // instances of SignedRequest and StatusReply.
          MarisaFileServiceGrpc.getQueryMarisaFileInfoMethod = getQueryMarisaFileInfoMethod =
              io.grpc.MethodDescriptor.<SignedRequest, StatusReply>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "com.chuanglan.fy.servicegateway.api.server.grpc.service.MarisaFileService", "QueryMarisaFileInfo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  SignedRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  StatusReply.getDefaultInstance()))
              .build();
        }
      }
    }
    return getQueryMarisaFileInfoMethod;
  }

  /**
   * Creates a new blocking-style stub that supports all types of calls on the service
   */
  public static MarisaFileServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // The factory lets gRPC create copies of the stub when call options change.
    return io.grpc.stub.AbstractBlockingStub.newStub(
        new io.grpc.stub.AbstractStub.StubFactory<MarisaFileServiceBlockingStub>() {
          @java.lang.Override
          public MarisaFileServiceBlockingStub newStub(io.grpc.Channel channel,
              io.grpc.CallOptions callOptions) {
            return new MarisaFileServiceBlockingStub(channel, callOptions);
          }
        }, channel);
  }

  public static final class MarisaFileServiceBlockingStub
      extends io.grpc.stub.AbstractBlockingStub<MarisaFileServiceBlockingStub> {
    public MarisaFileServiceBlockingStub(
        io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public MarisaFileServiceBlockingStub build(
        io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      // Called by gRPC when options such as deadlines are applied, returning a new stub and
      // leaving this one unchanged.
      return new MarisaFileServiceBlockingStub(channel, callOptions);
    }

    public StatusReply queryMarisaFileInfo(SignedRequest request) {
      // Blocks the calling thread until the response arrives; failures surface as
      // StatusRuntimeException.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getQueryMarisaFileInfoMethod(), getCallOptions(), request);
    }
  }
}
