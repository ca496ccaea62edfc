package com.torbedex.identifynum.sdk.ui.feedback

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.torbedex.identifynum.sdk.R
import com.transsion.dialer.aegis.ThemeUtils
import unnamed.AppContextHolder

public open class FeedbackActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        AppContextHolder.setContext(this)
        // The theme is set before super.onCreate so that it applies to the window and to the views
        // inflated afterwards.
        setTheme(ThemeUtils.getThemeResId(this))
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dialog)
        // On recreation, the fragment manager restores the dialog itself. Showing it again would
        // stack a second one.
        if (savedInstanceState != null) return

        FeedbackDialogFragment.show(
            fragmentManager = supportFragmentManager,
            num = intent.getStringExtra("num") ?: "",
        )
    }
}
