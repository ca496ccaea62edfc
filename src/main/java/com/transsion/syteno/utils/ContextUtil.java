/*
 * Checks through PackageManager whether any installed service can handle a given Intent.
 */
package com.transsion.syteno.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class ContextUtil {

    public static boolean serviceIntentAvailable(
            final Context context, final Intent intent) {
        // The method returns true only when the query finds at least one matching service.
        return !context.getPackageManager().queryIntentServices(intent, PackageManager.GET_SERVICES).isEmpty();
    }

}
