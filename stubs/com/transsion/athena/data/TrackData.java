// Stand-in for the vendor analytics SDK (Athena, com.transsion.athena): one event's key/values.
// Shrunk names in callers: D(key, String), y(key, Bundle) and G(key, List<Bundle>) = add(...).
package com.transsion.athena.data;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class TrackData {
    private final Bundle values = new Bundle();

    public TrackData add(String key, String value) {
        values.putString(key, value);
        return this;
    }

    public TrackData add(String key, Bundle value) {
        values.putBundle(key, value);
        return this;
    }

    public TrackData add(String key, List<Bundle> value) {
        values.putParcelableArrayList(key, new ArrayList<>(value));
        return this;
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
