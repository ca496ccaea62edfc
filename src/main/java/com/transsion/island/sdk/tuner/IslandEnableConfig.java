/*
 * Reads the island feature switches from Settings.Global and tells registered Tunable listeners
 * when a watched key changes. addTunable files each listener under its keys; on the first listener
 * for a key it also maps that key's Settings URI back to the key and registers the shared Observer
 * for that URI. Observer.onChange runs on the main looper and passes every changed URI to
 * dispatchTuningChange, which re-reads the value and hands it to all listeners of that key. The
 * isEnable getters read one switch each on demand, and isOsDynamicBarSupport reads a system
 * property through a cached reflective Method.
 */
package com.transsion.island.sdk.tuner;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemProperties;
import android.provider.Settings;
import android.util.ArrayMap;
import android.util.ArraySet;
import android.util.Log;

import androidx.annotation.NonNull;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class IslandEnableConfig {

    // 总开关
    public static final String KEY_ISLAND_SWITCH = "os_island_switch";

    public static final String KEY_ISLAND_TIPS = "os_island_play_card_switch";

    // 有声录音
    public static final String KEY_ISLAND_SOUND_RECORDING = "os_island_recorder_switch";

    // 媒体开关
    public static final String KEY_ISLAND_MEDIA = "os_island_media_switch";

    // 人脸通知
    public static final String KEY_ISLAND_FACE_UNLOCK_SWITCH = "os_island_face_unlock_switch";

    // 消息开关 推送
    public static final String KEY_ISLAND_MESSAGE = "os_island_message_switch";

    // NFC开关
    public static final String KEY_ISLAND_NFC = "os_island_nfc_switch";

    // 游戏倒计时提醒
    public static final String KEY_ISLAND_GAME_COUNTDOWN = "os_island_game_countdown_switch";

    // 充电动画开关
    public static final String KEY_ISLAND_CHARGE_SWITCH = "os_island_charge_switch";

    // 背景来电开关
    public static final String KEY_ISLAND_BACKGROUND_CALL_SWITCH = "os_island_background_call_switch";

    /**
     * System property name, read by isOsDynamicBarSupport rather than through Settings.Global.
     */
    public static final String KEY_OS_DYNAMIC_BAR_SUPPORT = "ro.os_dynamicbar_support";

    /**
     * The values "1" and "2" of the property above are the two that make isOsDynamicBarSupport
     * return true.
     */
    public static final String CUTOUT_HOLD = "1";

    public static final String CUTOUT_DROP = "2";

    public final ContentResolver resolver;

    /**
     * Reverse lookup from a Settings URI to its key, so a change callback that carries only the
     * URI can find which listeners to call. Each key is added once, when it is first registered.
     */
    public final ArrayMap<Uri, String> uriToKeys = new ArrayMap<>();

    /**
     * Listener sets per key; the map itself is also the monitor that addTunable and removeTunable
     * lock on.
     */
    public final ConcurrentHashMap<String, Set<Tunable>> keyToTunables = new ConcurrentHashMap<>();

    /**
     * One observer instance serves every registered URI; dispatch tells keys apart through
     * uriToKeys.
     */
    public final Observer observer = new Observer();

    /**
     * Filled lazily by isOsDynamicBarSupport on its first call and reused afterwards.
     */
    public Method getPropertyMethod;
    public Class propertiesClass;


    public IslandEnableConfig(Context context) {
        // Uses the application context's resolver, so the instance does not keep the passed-in
        // context.
        resolver = context.getApplicationContext().getContentResolver();
    }


    /**
     * A null or empty key list registers nothing. Adding the same listener twice for a key has no
     * effect, because ArraySet keeps one copy.
     */
    public void addTunable(Tunable tunable, String... keys) {
        if (keys != null && keys.length > 0) {
            for (String key : keys) {
                // Holding the lock keeps creating a key's set and registering its URI together, so
                // two callers cannot both register an observer for the same key.
                synchronized (keyToTunables) {
                    if (!keyToTunables.containsKey(key)) {
                        keyToTunables.put(key, new ArraySet<>());
                    }
                    Set<Tunable> tunables = keyToTunables.get(key);
                    tunables.add(tunable);
                    Uri uri = Settings.Global.getUriFor(key);
                    // Only the first registration of a key adds a content observer; later
                    // listeners for that key just join the set.
                    if (!uriToKeys.containsKey(uri)) {
                        uriToKeys.put(uri, key);
                        resolver.registerContentObserver(uri, false, observer);
                    }
                }
            }
        }
    }

    /**
     * Removes the listener from every key's set but keeps the keys, URI map and observer
     * registration. Later changes still reach dispatchTuningChange, which then finds an empty set
     * and calls no one.
     */
    public void removeTunable(Tunable tunable) {
        synchronized (keyToTunables) {
            if (!keyToTunables.isEmpty()) {
                for (Set<Tunable> tunables : keyToTunables.values()) {
                    if (tunables != null && !tunables.isEmpty()) {
                        tunables.remove(tunable);
                    }
                }
            }
        }
    }


    /**
     * Static helper that takes the config explicitly. It resolves URI to key to listener set, then
     * passes each listener the current value and the key it was registered under.
     */
    public static void dispatchTuningChange(IslandEnableConfig config, Uri uri) {
        final String key = config.uriToKeys.get(uri);
        final Set<Tunable> tunables = config.keyToTunables.get(key);
        if (tunables != null) {
            // The value is read at dispatch time, so listeners get whatever the setting holds now,
            // not a snapshot taken when the change happened.
            final String value = Settings.Global.getString(config.resolver, key);
            for (Tunable tunable : tunables) {
                tunable.onTuningChanged(key, value);
            }
        }
    }

    public class Observer extends ContentObserver {

        public Observer() {
            // Binding the handler to the main looper makes every listener callback run on the main
            // thread.
            super(new Handler(Looper.getMainLooper()));
        }

        @Override
        public void onChange(boolean selfChange, @NonNull Collection<Uri> uris, int flags) {
            for (Uri uri : uris) {
                dispatchTuningChange(IslandEnableConfig.this, uri);
            }
        }
    }


    /**
     * Returns true only when the dynamic bar property is "1" or "2". SystemProperties.get is found
     * by reflection on the first call and cached in the two fields above.
     */
    public boolean isOsDynamicBarSupport() {
        boolean isCutout = false;
        String propertyValue = "0";
        try {
            if (this.propertiesClass == null) {
                this.propertiesClass = SystemProperties.class;
            }

            if (this.getPropertyMethod == null) {
                this.getPropertyMethod = this.propertiesClass.getMethod("get", String.class, String.class);
            }
            // get is static, so the Class passed as the receiver is ignored; the default "0" comes
            // back when the property is unset.
            propertyValue = ((String) this.getPropertyMethod.invoke(this.propertiesClass, KEY_OS_DYNAMIC_BAR_SUPPORT, "0"));
            Log.println(Log.INFO, "IslandEnable", "getProperty: key= " + KEY_OS_DYNAMIC_BAR_SUPPORT + " value = " + propertyValue);
        } catch (Exception e) {
            Log.println(Log.ERROR, "IslandEnable", "getProperty: " + e.getMessage());
        } catch (Throwable t) {
            // Errors are swallowed; the value read so far is kept
        }
        if (Objects.equals(propertyValue, "1") || Objects.equals(propertyValue, "2")){
            isCutout = true;
        }
        return isCutout;
    }

    /** 总开关 */
    public boolean isEnableIsland() {
        // Each switch defaults to 1, so a setting that was never written counts as on. Any stored
        // value other than 1 turns the feature off; for example, 0 or 2 both give false.
        return Settings.Global.getInt(resolver, KEY_ISLAND_SWITCH, 1) == 1;
    }

    public boolean isEnableTips() {
        return Settings.Global.getInt(resolver, KEY_ISLAND_TIPS, 1) == 1;
    }

    /** 有声录音开关 */
    public boolean isEnableSoundRecording() {
        return Settings.Global.getInt(resolver, KEY_ISLAND_SOUND_RECORDING, 1) == 1;
    }

    /** 媒体开关 */
    public boolean isEnableMedia() {
        return Settings.Global.getInt(resolver, KEY_ISLAND_MEDIA, 1) == 1;
    }

    /** 人脸通知开关 */
    public boolean isEnableFaceUnlock() {
        return Settings.Global.getInt(resolver, KEY_ISLAND_FACE_UNLOCK_SWITCH, 1) == 1;
    }

    /** 消息开关 推送 */
    public boolean isEnableMessage() {
        return Settings.Global.getInt(resolver, KEY_ISLAND_MESSAGE, 1) == 1;
    }

    /** NFC开关 */
    public boolean isEnableNfc() {
        return Settings.Global.getInt(resolver, KEY_ISLAND_NFC, 1) == 1;
    }

    /** 游戏倒计时开关 */
    public boolean isEnableGameCountdown() {
        return Settings.Global.getInt(resolver, KEY_ISLAND_GAME_COUNTDOWN, 1) == 1;
    }

    /** 充电动画开关 */
    public boolean isEnableCharging() {
        return Settings.Global.getInt(resolver, KEY_ISLAND_CHARGE_SWITCH, 1) == 1;
    }

    /** 背景来电开关 */
    public boolean isEnableBackgroundCall() {
        return Settings.Global.getInt(resolver, KEY_ISLAND_BACKGROUND_CALL_SWITCH, 1) == 1;
    }
}
