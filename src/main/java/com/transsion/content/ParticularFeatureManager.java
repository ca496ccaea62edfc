/*
 * Declares the surface of a feature-query system service, together with its service name and the
 * permission needed to query it. Every constructor and method body throws
 * RuntimeException("Stub!"), so any call made against this class fails at runtime.
 */
package com.transsion.content;

import android.content.Context;
import android.os.IBinder;

public class ParticularFeatureManager {
    public static final String TAG = "ParticularFeatureManager";

    /**
    * ParticularFeatureManager service name
    */
    public static final String SERVICE_NAME = "particular_feature";

    /**
    * permission to query features
    */
    public static final String PERMISSION_QUERY_FEATURE = "com.transsion.os.feature_query";
    public ParticularFeatureManager() {
        throw new RuntimeException("Stub!");
    }
    public static ParticularFeatureManager get(Context context) {
        throw new RuntimeException("Stub!");
    }
    public static void invalidateHasFeatureCache() {
        throw new RuntimeException("Stub!");
    }
    public IBinder getFeature(String feature) {
        throw new RuntimeException("Stub!");
    }
    public boolean hasFeature(String feature) {
        throw new RuntimeException("Stub!");
    }
}
