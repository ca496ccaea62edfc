/*
 * Implements kotlinx.coroutines.flow.b; both static time getters throw NullPointerException every
 * time, as throw null does.
 */
package unnamed;

import kotlinx.coroutines.flow.b;

public final class StubFlowCollector implements b {
    public static final long getStartTime(StubFlowCollector stubFlowCollector) {
        throw null;
    }

    public static final long getEndTime(StubFlowCollector stubFlowCollector) {
        throw null;
    }
}
