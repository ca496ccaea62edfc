/*
 * Declares the one call that supplies the app's SQLite helper for a context.
 */
package com.torsario.ULife.DB;

import android.content.Context;

public interface ULifeDbBindings {
    public ULifeDbHelper getULifeDbHelper(Context context);
}
