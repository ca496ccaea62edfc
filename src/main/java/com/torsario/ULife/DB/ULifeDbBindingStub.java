/*
 * Implements ULifeDbBindings by building one ULifeDbHelper on the first request, named and
 * versioned from ULifeConstants, and returning that same helper afterwards.
 */
package com.torsario.ULife.DB;

import android.content.Context;

import com.torsario.ULife.util.ULifeConstants;

public class ULifeDbBindingStub implements ULifeDbBindings {

    private ULifeDbHelper uLifeDbHelper;
    @Override
    public ULifeDbHelper getULifeDbHelper(Context context) {
        // Once the helper exists, the context passed on later calls is not used.
        if (uLifeDbHelper == null) {
            uLifeDbHelper = new ULifeDbHelper(context, ULifeConstants.DATABASE_NAME, ULifeConstants.DATABASE_VERSION);
        }
        return uLifeDbHelper;
    }
}
