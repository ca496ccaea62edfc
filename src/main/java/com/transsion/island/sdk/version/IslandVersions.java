/*
 * Builds a lookup from the name in each @Version annotation on Island's declared fields to that
 * field's minimum version. isSupported and isSupportedAtVersion check a name against a version.
 * getInstance builds the shared instance lazily, so the reflective scan normally runs once.
 */
package com.transsion.island.sdk.version;

import android.util.Log;

import com.transsion.island.sdk.annotation.Version;
import com.transsion.island.sdk.bean.Island;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * {@link Island} 的对应版本。
 */
public final class IslandVersions {

    public final HashMap<String, Integer> fieldsVersionMap = new HashMap<>();

    public volatile static IslandVersions instance;

    /**
     * Double-checked locking: the volatile read skips the lock once the instance is built, and the
     * inner check stops a second build by a racing thread.
     */
    public static IslandVersions getInstance() {
        if (instance == null) {
            synchronized (IslandVersions.class) {
                if (instance == null) {
                    instance = new IslandVersions();
                }
            }
        }
        return instance;
    }

    public IslandVersions() {
        if (fieldsVersionMap.isEmpty()) {
            Field[] fields = Island.class.getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {
                Field field = fields[i];
                Version version = field.getAnnotation(Version.class);
                if (version != null) {
                    fieldsVersionMap.put(version.name(), version.minVersion());
                }
            }
            Log.println(Log.INFO,"IslandVersion", "initVersions mFieldsVersionMap " + fieldsVersionMap.toString());
        }
    }

    /**
     * Same test as isSupportedAtVersion, with CurrentVersion.version as the version.
     */
    public final boolean isSupported(String fieldName) {
        return fieldsVersionMap.containsKey(fieldName)
                && ((int) fieldsVersionMap.get(fieldName)) <= CurrentVersion.version;
    }

    /**
     * A name with no entry is unsupported at any version. Otherwise the stored minimum must be at
     * or below the given version: a minimum of 4 passes at 4 and fails at 3. containsKey runs
     * first, so the unboxing cast never meets null.
     */
    public final boolean isSupportedAtVersion(String fieldName, int version) {
        return fieldsVersionMap.containsKey(fieldName)
                && ((int) fieldsVersionMap.get(fieldName)) <= version;
    }
}
