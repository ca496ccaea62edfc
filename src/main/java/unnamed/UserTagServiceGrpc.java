/*
 * gRPC client code for one unary call, UserTagInfo, which sends a SignedRequest and returns a
 * StatusResponse. getUserTagInfoMethod builds the method descriptor once, with protobuf lite
 * marshallers, and caches it. newBlockingStub wraps a channel in a blocking stub, and each
 * userTagInfo call on that stub uses the cached descriptor.
 */
package unnamed;

@io.grpc.stub.annotations.GrpcGenerated
public final class UserTagServiceGrpc {

  /**
   * Cached descriptor that stays null until the first getUserTagInfoMethod call; volatile, so
   * other threads see it once it is published.
   */
  public static volatile io.grpc.MethodDescriptor<SignedRequest,
      StatusResponse> getUserTagInfoMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "com.chuanglan.fy.servicegateway.api.server.grpc.service.UserTagService/UserTagInfo",
      requestType = SignedRequest.class,
      responseType = StatusResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<SignedRequest,
      StatusResponse> getUserTagInfoMethod() {
    io.grpc.MethodDescriptor<SignedRequest, StatusResponse> getUserTagInfoMethod;
    // Double-checked locking: the unlocked read covers later calls, and the second check under the
    // class lock makes sure only one descriptor is built.
    if ((getUserTagInfoMethod = UserTagServiceGrpc.getUserTagInfoMethod) == null) {
      synchronized (UserTagServiceGrpc.class) {
        if ((getUserTagInfoMethod = UserTagServiceGrpc.getUserTagInfoMethod) == null) {
          // Unary call; request and response use protobuf lite marshallers built from the default
          // instances of SignedRequest and StatusResponse.
          UserTagServiceGrpc.getUserTagInfoMethod = getUserTagInfoMethod =
              io.grpc.MethodDescriptor.<SignedRequest, StatusResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "com.chuanglan.fy.servicegateway.api.server.grpc.service.UserTagService", "UserTagInfo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  SignedRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  StatusResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getUserTagInfoMethod;
  }

  /**
   * Creates a new blocking-style stub that supports all types of calls on the service
   */
  public static UserTagServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // The factory lets AbstractBlockingStub create the stub on the given channel with default call
    // options.
    return io.grpc.stub.AbstractBlockingStub.newStub(
        new io.grpc.stub.AbstractStub.StubFactory<UserTagServiceBlockingStub>() {
          @java.lang.Override
          public UserTagServiceBlockingStub newStub(io.grpc.Channel channel,
              io.grpc.CallOptions callOptions) {
            return new UserTagServiceBlockingStub(channel, callOptions);
          }
        }, channel);
  }

  public static final class UserTagServiceBlockingStub
      extends io.grpc.stub.AbstractBlockingStub<UserTagServiceBlockingStub> {
    public UserTagServiceBlockingStub(
        io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public UserTagServiceBlockingStub build(
        io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      // Used by the stub's with-methods to copy it with a new channel or new call options.
      return new UserTagServiceBlockingStub(channel, callOptions);
    }

    public StatusResponse userTagInfo(SignedRequest request) {
      // Blocks the calling thread until the response arrives; a failed call throws a
      // StatusRuntimeException instead of returning.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getUserTagInfoMethod(), getCallOptions(), request);
    }
  }
}
