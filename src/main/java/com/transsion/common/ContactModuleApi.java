/*
 * One-method interface that returns a Uri for a given subid.
 */
package com.transsion.common;

import android.net.Uri;

public interface ContactModuleApi {
    Uri getIccProviderUri(int subid);
}
