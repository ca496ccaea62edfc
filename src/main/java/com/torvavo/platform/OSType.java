/*
 * Source-retained int codes for the OS flavour; PlatformSelector maps property strings onto them.
 */
package com.torvavo.platform;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface OSType {
     int OS_HIOS = 0;
     int OS_XOS = 1;
     int OS_ITEL = 2;
     int OS_OTHER = 3;
}
