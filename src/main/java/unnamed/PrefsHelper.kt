package unnamed

import android.content.Context

/** String values in the caller-ID engine's own preferences file. */
object PrefsHelper {
    private fun prefs() = AppContextHolder.get().getSharedPreferences("identify_num_prefs", Context.MODE_PRIVATE)

    @JvmStatic
    fun get(key: String): String? = prefs().getString(key, null)

    @JvmStatic
    fun put(key: String, value: String, commit: Boolean) {
        val editor = prefs().edit().putString(key, value)
        if (commit) editor.commit() else editor.apply()
    }
}
