/*
 * Builds a lookup from the name in each @Version annotation on ExpandIsland's declared fields to
 * that field's minimum version. isSupported then checks a name against CurrentVersion.version.
 * getInstance builds the shared instance lazily, so the reflective scan normally runs once.
 */
package com.transsion.island.sdk.version;

import android.util.Log;

import com.transsion.island.sdk.annotation.Version;
import com.transsion.island.sdk.bean.ExpandIsland;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * {@link ExpandIsland} 的对应版本。
 */
public final class ExpandIslandVersions {
    public final HashMap<String, Integer> fieldsVersionMap = new HashMap<>();
    /**
     * Not read by isSupported, which compares against CurrentVersion.version instead.
     */
    public int version = 200020016;
    public volatile static ExpandIslandVersions instance;

    /**
     * The volatile field plus the second null check inside the lock keep racing callers on one
     * instance.
     */
    public static ExpandIslandVersions getInstance() {
        if (instance == null) {
            synchronized (ExpandIslandVersions.class) {
                if(instance == null){
                    instance = new ExpandIslandVersions();
                }
            }
        }
        return instance;
    }


    public ExpandIslandVersions() {
        if (fieldsVersionMap.isEmpty()) {
            Field[] fields = ExpandIsland.class.getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {
                Field field = fields[i];
                Version version = field.getAnnotation(Version.class);
                if (version != null) {
                    fieldsVersionMap.put(version.name(), version.minVersion());
                }
            }
            Log.println(Log.INFO,"ExpandIslandVersion", "initVersions mFieldsVersionMap " + fieldsVersionMap.toString());
        }
    }


    /**
     * False for a name without an entry; otherwise true when its minimum version is at or below
     * CurrentVersion.version. For example, a minimum of 2 passes when the current version is 2 or
     * higher.
     */
    public final boolean isSupported(String fieldName) {
        return fieldsVersionMap.containsKey(fieldName)
                && ((int) fieldsVersionMap.get(fieldName)) <= CurrentVersion.version;
    }
}
