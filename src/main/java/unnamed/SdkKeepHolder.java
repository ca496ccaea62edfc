/*
 * Empty class with no members that carries only the KeepForSdk annotation.
 */
package unnamed;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public class SdkKeepHolder {}
