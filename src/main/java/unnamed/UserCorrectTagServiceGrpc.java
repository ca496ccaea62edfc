/*
 * gRPC client code for a single unary call. getUserCorrectTagInfoMethod builds the method
 * descriptor once and caches it, and the blocking stub sends a SignedPayload over a channel and
 * waits for a ResponseStatus. A stub is not changed in place: build makes a new stub with the same
 * channel and different call options.
 */
package unnamed;

import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.annotations.GrpcGenerated;
import io.grpc.stub.annotations.RpcMethod;

@GrpcGenerated
public final class UserCorrectTagServiceGrpc {

  /**
   * Volatile, so the double-checked locking below publishes a fully built descriptor to other
   * threads.
   */
  public static volatile io.grpc.MethodDescriptor<SignedPayload,
      ResponseStatus> userCorrectTagInfoMethod;

  @RpcMethod(fullMethodName = "com.chuanglan.fy.servicegateway.api.server.grpc.service.UserCorrectTagService/UserCorrectTagInfo",
      requestType = SignedPayload.class,
      responseType = ResponseStatus.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<SignedPayload,
      ResponseStatus> getUserCorrectTagInfoMethod() {
    MethodDescriptor<SignedPayload, ResponseStatus> getUserCorrectTagInfoMethod;
    // The first check runs without the lock, so calls after setup stay cheap; the second check
    // inside the lock keeps two threads from both building the descriptor.
    if ((getUserCorrectTagInfoMethod = UserCorrectTagServiceGrpc.userCorrectTagInfoMethod) == null) {
      synchronized (UserCorrectTagServiceGrpc.class) {
        if ((getUserCorrectTagInfoMethod = UserCorrectTagServiceGrpc.userCorrectTagInfoMethod) == null) {
          // Messages are marshalled with protobuf lite, using each type's default instance as the
          // parsing template. The full name joins the service name and the method name with a
          // slash.
          UserCorrectTagServiceGrpc.userCorrectTagInfoMethod = getUserCorrectTagInfoMethod =
              MethodDescriptor.<SignedPayload, ResponseStatus>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "com.chuanglan.fy.servicegateway.api.server.grpc.service.UserCorrectTagService", "UserCorrectTagInfo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  SignedPayload.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  ResponseStatus.getDefaultInstance()))
              .build();
        }
      }
    }
    return getUserCorrectTagInfoMethod;
  }

  /**
   * Creates a new blocking-style stub for the service.
   */
  public static UserCorrectTagServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // The base class calls this factory with the channel and default call options to make the
    // first stub.
    return UserCorrectTagServiceBlockingStub.newStub(new io.grpc.stub.AbstractStub.StubFactory<UserCorrectTagServiceBlockingStub>() {
        @Override
        public UserCorrectTagServiceBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new UserCorrectTagServiceBlockingStub(channel, callOptions);
        }
      }, channel);
  }

  /**
   * A stub to allow clients to do synchronous rpc calls to service UserCorrectTagService.
   */
  public static final class UserCorrectTagServiceBlockingStub

      extends io.grpc.stub.AbstractBlockingStub<UserCorrectTagServiceBlockingStub> {
    public UserCorrectTagServiceBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    public UserCorrectTagServiceBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new UserCorrectTagServiceBlockingStub(channel, callOptions);
    }

    /**
     * Blocks the calling thread until the server replies; a non-OK status reaches the caller as a
     * StatusRuntimeException.
     */
    public ResponseStatus userCorrectTagInfo(SignedPayload request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), UserCorrectTagServiceGrpc.getUserCorrectTagInfoMethod(), getCallOptions(), request);
    }
  }
}
