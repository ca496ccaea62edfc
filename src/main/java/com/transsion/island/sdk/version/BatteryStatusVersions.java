/*
 * Builds a lookup from the name in each @Version annotation on BatteryStatus's declared fields to
 * that field's minimum version, and logs the result. getInstance builds the shared instance
 * lazily, so the scan normally runs once.
 */
package com.transsion.island.sdk.version;

import android.util.Log;

import com.transsion.island.sdk.annotation.Version;
import com.transsion.island.sdk.bean.BatteryStatus;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * {@link BatteryStatus} 的对应版本。
 */
public final class BatteryStatusVersions {
    /**
     * Keyed by the annotation's name; unannotated fields never appear here.
     */
    public final HashMap<String, Integer> fieldsVersionMap = new HashMap<>();
    public volatile static BatteryStatusVersions instance;

    public BatteryStatusVersions() {
        if (fieldsVersionMap.isEmpty()) {
            Field[] fields = BatteryStatus.class.getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {
                Field field = fields[i];
                Version version = field.getAnnotation(Version.class);
                if (version != null) {
                    fieldsVersionMap.put(version.name(), version.minVersion());
                }
            }
        Log.println(Log.INFO,"BatteryStatusVersion", "initVersions mFieldsVersionMap " + fieldsVersionMap.toString());
        }
    }

    /**
     * Double-checked locking: the volatile field lets the first unlocked check skip the lock once
     * the instance exists. The check inside the lock stops two threads that both saw null from
     * building two instances.
     */
    public static BatteryStatusVersions getInstance() {
        if (instance == null) {
            synchronized (BatteryStatusVersions.class) {
                if(instance == null){
                    instance = new BatteryStatusVersions();
                }
            }
        }
        return instance;
    }
}
