/*
 * Asks the platform whether a number is a local emergency number for a subscription by calling
 * PhoneNumberUtils.isLocalEmergencyNumber(Context, int, String) through reflection.
 */
package unnamed;

import android.content.Context;
import android.telephony.PhoneNumberUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class EmergencyNumberChecker {
    public static boolean isLocalEmergencyNumber(Context context, int subscriptionId, String number) {
        try {
            Class<?> c = PhoneNumberUtils.class;
            Method m = c.getMethod("isLocalEmergencyNumber", new Class[]{Context.class, Integer.TYPE, String.class});
            // Invoked with a null receiver because the method is static; the boxed Boolean result
            // is unboxed on return.
            return (Boolean) m.invoke(null, new Object[]{context, subscriptionId, number});
        }
        catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            // Any reflection failure, including the method being absent, becomes an unchecked
            // RuntimeException.
            throw new RuntimeException(e);
        }
    }
}
