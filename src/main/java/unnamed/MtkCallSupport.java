/*
 * Reports whether InCallService declares a doMtkAction(Bundle) method, checked by reflection.
 */
package unnamed;

import android.os.Bundle;

public class MtkCallSupport {
    public static boolean supportsMtkDoAction() {
        return ReflectionUtils.hasMethod("android.telecom.InCallService", "doMtkAction", Bundle.class);
    }
}
