/*
 * Entry activity for number feedback. It sets the app context and theme before super.onCreate, so
 * the window is built with that theme. It then either forwards the intent to
 * FeedbackDialogActivity or shows FeedbackDialogFragment with the "num" extra.
 */
package com.torbedex.identifynum.sdk.ui.feedback

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.torbedex.identifynum.sdk.R
import com.transsion.dialer.aegis.ThemeUtils
import unnamed.AppContextHolder
import unnamed.DebugFlags

public open class FeedbackActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        AppContextHolder.setContext(this)
        setTheme(ThemeUtils.getThemeResId(this))
        super.onCreate(savedInstanceState)
        // Under 360dp the floating dialog has no room: the bottom sheet, full width, takes the number.
        if (DebugFlags.isCompactLayout(this)) {
            // Intent(intent) copies the action and all extras, "num" included, so the bottom sheet
            // gets the same input; setClass only changes the target.
            startActivity(Intent(intent).setClass(this, FeedbackDialogActivity::class.java))
            finish()
            return
        }
        setContentView(R.layout.activity_dialog)
        // After recreation the fragment manager restores the dialog fragment itself, so showing it
        // again would add a second copy.
        if (savedInstanceState != null) return

        FeedbackDialogFragment.show(
            fragmentManager = supportFragmentManager,
            num = intent.getStringExtra("num") ?: "",
        )
    }
}
