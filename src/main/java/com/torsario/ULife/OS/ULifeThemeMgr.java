/*
 * Resolves theme resources: it turns a theme attribute into the resource ID it points to, and
 * chooses style IDs from the OS type that OSOption reports.
 */
package com.torsario.ULife.OS;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import com.torsario.ulife.R;

public class ULifeThemeMgr {
    public static int getResID(int attr, Context context) {
        TypedValue value = obtainTypedValue(attr, context);
        // Returns 0 when the context has no theme; an attribute that fails to resolve also leaves
        // resourceId at its default of 0.
        return value == null ? 0 : value.resourceId;
    }

    private static TypedValue obtainTypedValue(int attr, Context context) {
        Resources.Theme theme = context.getTheme();
        if (theme == null) {
            return null;
        }
        TypedValue typedValue = new TypedValue();
        try {
            theme.resolveAttribute(attr, typedValue, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return typedValue;
    }

    public static int getHasActionBarThemeRes() {
        String type = OSOption.getOSType();
        // ITEL, HIOS and XOS each get their own app-compat theme; any other type falls through to
        // the generic theme below.
        switch (type) {
            case OSOption.OsType.ITEL:
                return R.style.ULife_Theme_ITEL_AppCompat;
            case OSOption.OsType.HIOS:
                return R.style.ULife_Theme_HIOS_AppCompat;
            case OSOption.OsType.XOS:
                return R.style.ULife_Theme_XOS_AppCompat;
        }

        return R.style.AppTheme3Rd;

    }

    /*********************** Dialog theme ***********************/

    public static int getDialogActivityThemeRes() {
        String type = OSOption.getOSType();
        // Only XOS gets its own dialog style; every other type, ITEL included, uses the HIOS one.
        if (OSOption.OsType.XOS.equals(type)) {
            return R.style.ULFE_DIALOG_ACTIVITY_XOS;
        } else {
            return R.style.ULFE_DIALOG_ACTIVITY_HIOS;
        }
    }


}
