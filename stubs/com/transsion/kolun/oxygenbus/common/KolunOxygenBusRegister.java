// Stand-in for the vendor cross-device bus SDK (com.transsion.kolun "oxygen bus", which connects
// to a system service of the device image): no bus service exists here, so there is nothing to
// connect to.
package com.transsion.kolun.oxygenbus.common;

import android.content.Context;

public final class KolunOxygenBusRegister {
    private KolunOxygenBusRegister() {
    }

    public static void initClient(Context context) {
    }
}
