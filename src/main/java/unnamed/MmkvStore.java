/*
 * Process-wide key-value store over MMKV's default instance. The eagerly built singleton
 * initialises MMKV when the class loads, and every getter and setter then reads or writes the
 * static instance field.
 */
package unnamed;

import android.text.TextUtils;

import com.torsario.base.BaseApplication;
import com.tencent.mmkv.MMKV;

public class MmkvStore {

    public static final MmkvStore INSTANCE = new MmkvStore();

    public static MMKV instance;

    public MmkvStore() {
        // An empty root directory means MMKV has not been initialised yet; the device-protected
        // storage context places its files where they can be read before the user unlocks the
        // device, and BaseApplication.instance must already be set when this class loads.
        if (TextUtils.isEmpty(MMKV.getRootDir())) {
            MMKV.initialize(BaseApplication.instance.getApplicationContext().createDeviceProtectedStorageContext());
        }
        instance = MMKV.defaultMMKV();
    }

    public static MmkvStore getInstance() {
        return INSTANCE;
    }


    public boolean getBoolean(String key) {
        // Missing keys read as false.
        return instance.decodeBool(key, false);
    }


    public boolean getBooleanWithDefault(String key, boolean defaultV) {
        return instance.decodeBool(key, defaultV);
    }

    public int getInt(String key, int defaultValue) {
        return instance.decodeInt(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return instance.decodeString(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return instance.decodeLong(key, defaultValue);
    }

    public void putInt(String key, int value) {
        instance.encode(key, value);
    }

    public void putLong(String key, long value) {
        instance.encode(key, value);
    }

    public void putString(String key, String value) {
        instance.encode(key, value);
    }


    public void putBoolean(String key, boolean value) {
        instance.encode(key, value);
    }


}
