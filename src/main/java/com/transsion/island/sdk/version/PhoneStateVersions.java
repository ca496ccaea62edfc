/*
 * Builds a lookup from the name in each @Version annotation on PhoneState's declared fields to
 * that field's minimum version, and logs the result. Unannotated fields are skipped, and a
 * repeated name keeps whichever entry was put last.
 */
package com.transsion.island.sdk.version;

import android.util.Log;

import com.transsion.island.sdk.annotation.Version;
import com.transsion.island.sdk.bean.PhoneState;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * {@link PhoneState} 的对应版本。
 */
public final class PhoneStateVersions {
    /**
     * Keyed by the annotation's name, which need not match the Java field name.
     */
    public final HashMap<String, Integer> fieldsVersionMap = new HashMap<>();
    public volatile static PhoneStateVersions instance;


    public PhoneStateVersions() {
        // The map is always empty in a fresh instance, so each construction repeats the scan.
        if (fieldsVersionMap.isEmpty()) {
            Field[] fields = PhoneState.class.getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {
                Field field = fields[i];
                Version version = field.getAnnotation(Version.class);
                if (version != null) {
                    fieldsVersionMap.put(version.name(), version.minVersion());
                }
            }
            Log.println(Log.INFO,"PhoneStateVersion", "initVersions mFieldsVersionMap " + fieldsVersionMap.toString());
        }
    }
}
