package unnamed

import android.content.Context

/** Int values in the caller-ID engine's preferences file (shared with PrefsHelper). */
object Prefs {
    private fun prefs() = AppContextHolder.get().getSharedPreferences("identify_num_prefs", Context.MODE_PRIVATE)

    @JvmStatic
    fun put(key: String, value: Int) {
        prefs().edit().putInt(key, value).apply()
    }

    @JvmStatic
    fun getInt(key: String, defaultValue: Int): Int = prefs().getInt(key, defaultValue)
}
