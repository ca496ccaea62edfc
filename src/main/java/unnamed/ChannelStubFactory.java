/*
 * A gRPC AbstractStub.StubFactory implementation whose stubs are typed as plain Object.
 */
package unnamed;

import io.grpc.stub.AbstractStub;

public class ChannelStubFactory implements AbstractStub.StubFactory<Object> {
}
