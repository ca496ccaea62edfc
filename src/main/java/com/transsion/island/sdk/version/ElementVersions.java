/*
 * Builds a lookup from the name in each @Version annotation on Element's declared fields to that
 * field's minimum version. isSupported and isSupportedAtVersion compare an entry against a given
 * version. getInstance builds the shared instance lazily, so the reflective scan normally runs
 * once.
 */
package com.transsion.island.sdk.version;

import android.util.Log;

import com.transsion.island.sdk.annotation.Version;
import com.transsion.island.sdk.bean.Element;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * {@link Element} 的对应版本。
 */
public final class ElementVersions {
    public final HashMap<String, Integer> fieldsVersionMap = new HashMap<>();
    public volatile static ElementVersions instance;

    public ElementVersions() {
        if (fieldsVersionMap.isEmpty()) {
            Field[] fields = Element.class.getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {
                Field field = fields[i];
                Version version = field.getAnnotation(Version.class);
                if (version != null) {
                    fieldsVersionMap.put(version.name(), version.minVersion());
                }
            }
        Log.println(Log.INFO,"ElementVersion", "initVersions mFieldsVersionMap " + fieldsVersionMap.toString());
        }
    }

    /**
     * Double-checked locking on a volatile field; the inner null check stops two racing callers
     * from creating two instances.
     */
    public static ElementVersions getInstance() {
        if (instance == null) {
            synchronized (ElementVersions.class) {
                if(instance == null){
                    instance = new ElementVersions();
                }
            }
        }
        return instance;
    }

    /**
     * Same test as isSupportedAtVersion, with CurrentVersion.version as the version.
     */
    public final boolean isSupported(String fieldName) {
        return fieldsVersionMap.containsKey(fieldName)
                && ((int) fieldsVersionMap.get(fieldName)) <= CurrentVersion.version;
    }

    /**
     * A name with no annotation entry is unsupported at every version. Otherwise the stored
     * minimum must not exceed the given version: minimum 3 passes at 3 or 5 and fails at 2. The
     * containsKey check runs first, so the unboxing cast never sees null.
     */
    public final boolean isSupportedAtVersion(String fieldName, int version) {
        return fieldsVersionMap.containsKey(fieldName)
                && ((int) fieldsVersionMap.get(fieldName)) <= version;
    }
}
