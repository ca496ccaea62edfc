package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.telecom.PhoneAccountHandle;

import androidx.annotation.Nullable;

import com.torsario.base.utils.Assert;

/**
 * Manages SharedPreferences in which the keys can be different if the key is dependent on the
 * PhoneAccount. Keys are prefixed and scoped with the phone account id.
 */
public class PhoneAccountPrefs {
    /**
     * Key prefix used by the three-argument constructor.
     */
    private static final String DEFAULT_PREF_NAME = "phone_account_dependent_";

    public final PhoneAccountHandle account;

    public final SharedPreferences prefs;

    // prefix of key
    public final String keyPrefix;

    /**
     * The context is not stored, and keys get the default prefix.
     */
    public PhoneAccountPrefs(Context context, PhoneAccountHandle account, SharedPreferences prefs) {
        this.prefs = prefs;
        this.account = account;
        this.keyPrefix = DEFAULT_PREF_NAME;
    }

    /** Uses the given key prefix, which must be the visual voicemail prefix. */
    public PhoneAccountPrefs(
            Context context, PhoneAccountHandle account, SharedPreferences prefs, String name) {
        Assert.checkArgument("visual_voicemail_".equals(name));
        this.prefs = prefs;
        this.account = account;
        this.keyPrefix = name;
    }

    /** Generates a key that is scoped to the phone account. */
    public final String scopedKey(String key) {
        // For example, prefix "phone_account_dependent_", key "x" and account id "7" give
        // "phone_account_dependent_x_7". Each account id gets separate keys, so accounts never
        // share values.
        return keyPrefix + key + "_" + account.getId();
    }

    public boolean contains(String key) {
        return prefs.contains(scopedKey(key));
    }

    /**
     * The cast is unchecked. A stored value of another type fails with ClassCastException at the
     * caller, not here. For getBoolean the failure happens when the value is unboxed.
     */
    public final <T> T getValue(String key, T def) {
        if (!contains(key)) {
            return def;
        }
        T value = (T) prefs.getAll().get(scopedKey(key));
        // A key that is present but maps to null still returns def.
        if (value == null) {
            return def;
        }
        return value;
    }

    @Nullable
    public String getString(String key) {
        return getValue(key, null);
    }

    public String getStringWithDefault(String key, String def) {
        return getValue(key, def);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return getValue(key, defValue);
    }

    public class Editor {
        /**
         * Each Editor wraps its own SharedPreferences.Editor. Nothing is written until apply().
         */
        public final SharedPreferences.Editor editor = prefs.edit();

        public void apply() {
            editor.apply();
        }

        /**
         * Writes use the same scopedKey as reads, so get and put address the same entry.
         */
        public Editor putBoolean(String key, boolean value) {
            editor.putBoolean(scopedKey(key), value);
            return this;
        }

        public Editor putString(String key, String value) {
            editor.putString(scopedKey(key), value);
            return this;
        }
    }

    public Editor edit() {
        return new Editor();
    }
}
