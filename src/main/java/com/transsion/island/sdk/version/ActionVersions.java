/*
 * Builds a lookup from the name in each @Version annotation on Action's declared fields to that
 * field's minimum version, and logs the result. Fields without the annotation are skipped, and if
 * two annotations share a name, whichever is put last wins.
 */
package com.transsion.island.sdk.version;

import android.util.Log;

import com.transsion.island.sdk.annotation.Version;
import com.transsion.island.sdk.bean.Action;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * {@link Action} 的对应版本。
 */
public final class ActionVersions {
    /**
     * Keyed by the annotation's name, which need not match the Java field name.
     */
    public final HashMap<String, Integer> fieldsVersionMap = new HashMap<>();
    public volatile static ActionVersions instance;

    public ActionVersions() {
        // A new instance always starts with an empty map, so the reflective scan runs once per
        // construction.
        if (fieldsVersionMap.isEmpty()) {
            Field[] fields = Action.class.getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {
                Field field = fields[i];
                Version version = field.getAnnotation(Version.class);
                if (version != null) {
                    fieldsVersionMap.put(version.name(), version.minVersion());
                }
            }
        Log.println(Log.INFO,"ActionVersion", "initVersions mFieldsVersionMap " + fieldsVersionMap.toString());
        }
    }

}
