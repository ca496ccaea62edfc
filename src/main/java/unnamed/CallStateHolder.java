/*
 * Wraps one CallModel so it can be served through CallProvider, reports isEnabled as always false,
 * and uses Object's identity form for toString.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class CallStateHolder implements CallProvider {

    @NotNull
    public final CallModel call;

    public CallStateHolder(@NotNull CallModel call) {
        this.call = call;
    }

    @Override
    @NotNull
    public CallModel getCall() {
        return this.call;
    }

    @Override
    @NotNull
    public String toString() {
        return super.toString();
    }


    @Override
    public boolean isEnabled() {
        return false;
    }
}
