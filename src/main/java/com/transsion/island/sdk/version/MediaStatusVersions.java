/*
 * Builds a lookup from the name in each @Version annotation on MediaStatus's declared fields to
 * that field's minimum version, and logs the result. getInstance creates the shared instance
 * lazily, so the reflective scan normally runs once.
 */
package com.transsion.island.sdk.version;

import android.util.Log;

import com.transsion.island.sdk.annotation.Version;
import com.transsion.island.sdk.bean.MediaStatus;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * {@link MediaStatus} 的对应版本。
 */
public final class MediaStatusVersions {
    /**
     * Keyed by the annotation's name; fields without the annotation never appear.
     */
    public final HashMap<String, Integer> fieldsVersionMap = new HashMap<>();
    public volatile static MediaStatusVersions instance;

    /**
     * The volatile field and the second null check inside the lock keep racing callers on one
     * instance.
     */
    public static MediaStatusVersions getInstance() {
        if (instance == null) {
            synchronized (MediaStatusVersions.class) {
                if(instance == null){
                    instance = new MediaStatusVersions();
                }
            }
        }
        return instance;
    }


    /**
     * A repeated annotation name keeps whichever entry was put last.
     */
    public MediaStatusVersions() {
        if (fieldsVersionMap.isEmpty()) {
            Field[] fields = MediaStatus.class.getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {
                Field field = fields[i];
                Version version = field.getAnnotation(Version.class);
                if (version != null) {
                    fieldsVersionMap.put(version.name(), version.minVersion());
                }
            }
            Log.println(Log.INFO,"MediaStatusVersion", "initVersions mFieldsVersionMap " + fieldsVersionMap.toString());
        }
    }
}
