/*
 * Client binding for a gRPC service with one unary method, which sends a SignedRequest and returns
 * a StatusMessage. The method descriptor is built lazily and cached in a volatile static.
 * newBlockingStub wraps a channel in a stub whose userReportNumInfo call uses that descriptor with
 * the stub's own channel and call options.
 */
package unnamed;

@io.grpc.stub.annotations.GrpcGenerated
public final class UserReportNumServiceGrpc {

private static final String SERVICE_NAME = "com.chuanglan.fy.servicegateway.api.server.grpc.service.UserReportNumService";

/**
 * Null until getUserReportNumInfoMethod first runs, then holds the one shared descriptor.
 */
public static volatile io.grpc.MethodDescriptor<SignedRequest,
    StatusMessage> userReportNumInfoMethod;

@io.grpc.stub.annotations.RpcMethod(
    fullMethodName = SERVICE_NAME + '/' + "UserReportNumInfo",
    requestType = SignedRequest.class,
    responseType = StatusMessage.class,
    methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
public static io.grpc.MethodDescriptor<SignedRequest,
    StatusMessage> getUserReportNumInfoMethod() {
    io.grpc.MethodDescriptor<SignedRequest, StatusMessage> userReportNumInfoMethod;
    // Double-checked locking: the volatile field is read once into a local, and the check is
    // repeated under the class lock. Racing threads therefore build at most one descriptor, and
    // readers see it fully built.
    if ((userReportNumInfoMethod = UserReportNumServiceGrpc.userReportNumInfoMethod) == null) {
        synchronized (UserReportNumServiceGrpc.class) {
            if ((userReportNumInfoMethod = UserReportNumServiceGrpc.userReportNumInfoMethod) == null) {
                // Both marshallers are derived from protobuf-lite default instances of the request
                // and response types.
                UserReportNumServiceGrpc.userReportNumInfoMethod = userReportNumInfoMethod =
                    io.grpc.MethodDescriptor.<SignedRequest, StatusMessage>newBuilder()
                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                    .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "UserReportNumInfo"))
                    .setSampledToLocalTracing(true)
                    .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                        SignedRequest.getDefaultInstance()))
                    .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                        StatusMessage.getDefaultInstance()))
                    .build();
            }
        }
    }
    return userReportNumInfoMethod;
}

/**
 * Creates a new blocking-style stub that supports all types of calls on the service
 */
public static UserReportNumInfoBlockingStub newBlockingStub(
    io.grpc.Channel channel) {
    return io.grpc.stub.AbstractBlockingStub.newStub(new io.grpc.stub.AbstractStub.StubFactory<UserReportNumInfoBlockingStub>() {
@java.lang.Override
public UserReportNumInfoBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions options) {
        return new UserReportNumInfoBlockingStub(channel, options);
        }
        }, channel);
}

public static final class UserReportNumInfoBlockingStub extends io.grpc.stub.AbstractBlockingStub<UserReportNumInfoBlockingStub> {
public UserReportNumInfoBlockingStub(
        io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
        super(channel, callOptions);
        }

/**
 * AbstractStub calls this when options change, e.g. withDeadline, to get a copy carrying the new
 * options.
 */
@java.lang.Override
public UserReportNumInfoBlockingStub build(
        io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
        return new UserReportNumInfoBlockingStub(channel, callOptions);
        }

/**
 * This blocks the calling thread until the reply arrives, and call failures surface as a
 * StatusRuntimeException.
 */
public StatusMessage userReportNumInfo(SignedRequest request) {
        return io.grpc.stub.ClientCalls.blockingUnaryCall(
        getChannel(), getUserReportNumInfoMethod(), getCallOptions(), request);
        }
        }

        }
