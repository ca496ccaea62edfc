/*
 * Hands out one ULifeDbBindings shared by all callers, built as a ULifeDbBindingStub on the first
 * call and reused after that.
 */
package com.torsario.ULife.DB;

import android.content.Context;

public class ULifeDatabase {
    private static ULifeDbBindings dbBindings;
    public static ULifeDbBindings get(Context context) {
        if (dbBindings != null) {
            return dbBindings;
        }
        context.getApplicationContext();
        if (dbBindings == null) {
            dbBindings = new  ULifeDbBindingStub();
        }
        return dbBindings;
    }

}
