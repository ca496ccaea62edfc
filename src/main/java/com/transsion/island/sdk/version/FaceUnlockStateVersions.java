/*
 * Builds a lookup from the name in each @Version annotation on FaceUnlockState's declared fields
 * to that field's minimum version, and logs the result. Unannotated fields are left out, and a
 * repeated name keeps whichever entry was put last.
 */
package com.transsion.island.sdk.version;

import android.util.Log;

import com.transsion.island.sdk.annotation.Version;
import com.transsion.island.sdk.bean.FaceUnlockState;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * {@link FaceUnlockState} 的对应版本。
 */
public final class FaceUnlockStateVersions {
    /**
     * Keyed by the annotation's name, which need not match the Java field name.
     */
    public final HashMap<String, Integer> fieldsVersionMap = new HashMap<>();
    public volatile static FaceUnlockStateVersions instance;


    public FaceUnlockStateVersions() {
        // The map is always empty in a new instance, so every construction repeats the reflective
        // scan.
        if (fieldsVersionMap.isEmpty()) {
            Field[] fields = FaceUnlockState.class.getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {
                Field field = fields[i];
                Version version = field.getAnnotation(Version.class);
                if (version != null) {
                    fieldsVersionMap.put(version.name(), version.minVersion());
                }
            }
            Log.println(Log.INFO,"FaceUnlockStateVersion", "initVersions mFieldsVersionMap " + fieldsVersionMap.toString());
        }
    }
}
