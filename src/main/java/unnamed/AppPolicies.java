/*
 * Builds StrictMode VM and thread policies that detect every check StrictMode offers, log each
 * violation, then kill the process; the injectable constructor holds no state.
 */
package unnamed;

import android.os.StrictMode;

import javax.inject.Inject;

public final class AppPolicies {
    public static final StrictMode.VmPolicy vmPolicy = new StrictMode.VmPolicy.Builder()
        .detectAll()
        .penaltyLog()
        .penaltyDeath()
        .build();

    public static final StrictMode.ThreadPolicy threadPolicy = new StrictMode.ThreadPolicy.Builder()
        .detectAll()
        .penaltyLog()
        .penaltyDeath()
        .build();

    @Inject
    public AppPolicies() {
    }
}
