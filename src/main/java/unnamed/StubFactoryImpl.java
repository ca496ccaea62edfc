/*
 * gRPC stub factory whose newStub ignores the channel and call options and returns null.
 */
package unnamed;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.stub.AbstractStub;

public class StubFactoryImpl implements AbstractStub.StubFactory<Object> {
    @Override // io.grpc.stub.AbstractStub.StubFactory
    public Object newStub(Channel channel, CallOptions callOptions) {
        return null;
    }
}
