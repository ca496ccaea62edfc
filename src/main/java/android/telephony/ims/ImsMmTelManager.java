package android.telephony.ims;

import android.annotation.NonNull;

import java.util.concurrent.Executor;

/**
* Provides APIs for IMS services, including registering for MmTel capability status callbacks.
*/
public class ImsMmTelManager implements RegistrationManager {
    // Loading this class always fails.
    static {
        // The if wrapper is required because Java rejects a static initializer that cannot
        // complete normally, so a bare throw would not compile.
        if (true) {
            // As an Error, this propagates unwrapped rather than as ExceptionInInitializerError,
            // and every later use of the class also fails.
            throw new NoClassDefFoundError();
        }
    }

    /**
     * Register a listener to receive capability changes that are currently active for the specified
     * subscription.
     * @param executor The Executor that will be used to call {@link ImsMmTelManager$CapabilityCallback}
     * @param c The {@link ImsMmTelManager$CapabilityCallback} that will be used by the framework to notify the
     * manager about capability status changes.
     * @throws ImsException if the callback could not be registered.
     */
    public native void registerMmTelCapabilityCallback(@NonNull Executor executor,
            @NonNull ImsMmTelManager$CapabilityCallback c)
            throws ImsException;
    /**
     * Remove a listener that was registered by the framework for the specified subscription.
     * @param c The {@link ImsMmTelManager$CapabilityCallback} that was previously registered.
     */
    public native void unregisterMmTelCapabilityCallback(@NonNull ImsMmTelManager$CapabilityCallback c);
}
