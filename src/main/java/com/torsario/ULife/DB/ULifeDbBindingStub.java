package com.torsario.ULife.DB;

import android.content.Context;

public class ULifeDbBindingStub implements ULifeDbBindings {

    private ULifeDbHelper uLifeDbHelper;
    @Override
    public ULifeDbHelper getULifeDbHelper(Context context) {
        if (uLifeDbHelper == null) {
            uLifeDbHelper = new ULifeDbHelper(context, "ulife.db", 10);
        }
        return uLifeDbHelper;
    }
}
