/*
 * Shows a number-marking card as a dialog-style activity. onCreate themes the window, reports a
 * display event and, on compact screens, hides the card and shows MarkDialogFragment in its place.
 * initViews passes the intent's type, num and operType to the MarkLayout and wires its close
 * callback, and onResume sizes and places the card each time the activity resumes. Taps outside
 * the card, the back key and the card's close callback all go through animateClose, and its
 * closing flag lets the fade-out run only once before finish applies the exit transition.
 */
package com.torbedex.identifynum.sdk.ui.mark

import unnamed.DebugFlags
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.torbedex.identifynum.sdk.R
import com.transsion.dialer.aegis.ThemeUtils
import unnamed.AppContextHolder
import unnamed.OsSkinUtils
import unnamed.DensityUtil
import unnamed.OsVersionReporter

class MarkDialogActivity : AppCompatActivity() {

    private var layout: MarkLayout? = null
    private var closing = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Both theme calls run before super.onCreate and setContentView, so the views are inflated
        // with the chosen theme.
        AppContextHolder.setContext(this)
        OsSkinUtils.applyTheme(
            this,
            R.style.AEGIS_HIOS_AppCompat,
            R.style.AEGIS_XOS_AppCompat,
            R.style.AEGIS_ITEL_AppCompat,
            false
        )
        ThemeUtils.applyTheme(this)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dialog)

        val type: Int = getIntent().getIntExtra("type", 0)
        val extras = HashMap<String, String>()
        // The scene extra carries the intent's type as text and falls back to 0 when the extra is
        // absent.
        extras["scene"] = type.toString()
        OsVersionReporter.reportEvent(101460000393L, "aegis_mpop", extras)

        val root = findViewById<FrameLayout?>(R.id.root)
        root?.setOnClickListener { v: View? -> onRootClick(v) }

        initViews()
        // The card is 328dp wide and does not fit a screen under 360dp: there the tag dialog
        // (a grid that follows the window's width) takes its place, with the same extras.
        if (DebugFlags.isCompactLayout(this)) {
            layout?.visibility = View.GONE
            // After recreation the FragmentManager restores the shown fragment itself, so the
            // fragment is added only on a fresh start and a second copy never stacks on top.
            if (savedInstanceState == null) {
                MarkDialogFragment().apply { arguments = intent.extras }.show(supportFragmentManager, "MarkDialogFragment")
            }
        }
    }

    public override fun onResume() {
        super.onResume()
        val cfg = getResources().getConfiguration()

        val layout = findViewById<MarkLayout>(R.id.markLayout)!!

        // Worked cases: a smallest width of 400dp with no expand extra gives large, and 400dp with
        // expand false gives compact. At 700dp the card is large whatever the extra says, since
        // any width above 600 overrides it.
        var large =
            getIntent()!!.getBooleanExtra("expand", true) && cfg.smallestScreenWidthDp > 360
        if (cfg.smallestScreenWidthDp > 600) {
            large = true
        }

        layout.setExpand(large)

        val lp = layout.getLayoutParams() as FrameLayout.LayoutParams
        if (large) {
            lp.gravity = Gravity.CENTER
            layout.getLayoutParams().width = DensityUtil.dpToPx(360f)
        } else {
            // The compact card sits at the bottom, lifted 54dp on screens DebugFlags reports as
            // large and 10dp otherwise.
            lp.gravity = Gravity.BOTTOM or Gravity.CENTER
            if (DebugFlags.isLargeScreen(this)) {
                lp.bottomMargin = DensityUtil.dpToPx(54f)
            } else {
                lp.bottomMargin = DensityUtil.dpToPx(10f)
            }
            layout.getLayoutParams().width = DensityUtil.dpToPx(328f)
        }
    }


    fun onRootClick(v: View?) {
        animateClose()
    }


    fun onLayoutClick(v: View?) {
    }

    fun initViews() {
        layout = findViewById<MarkLayout?>(R.id.markLayout)
        // type falls back to -1 here, unlike the 0 used for the analytics scene in onCreate.
        layout?.type = getIntent()!!.getIntExtra("type", -1)
        layout?.num = getIntent()!!.getStringExtra("num") ?: ""

        val operType = getIntent()!!.getIntExtra("operType", 0)
        layout?.operType = operType

        layout?.onCloseListener = { animateClose() }
        // Making the card clickable lets it consume its own taps, so only taps on the surrounding
        // root reach onRootClick and close the dialog.
        layout?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onLayoutClick(v)
            }
        })
    }

    override fun finish() {
        super.finish()
        // This runs after super.finish, so these animations replace the default exit transition.
        overridePendingTransition(R.anim.aegis_anim_alpha_enter, R.anim.os_alert_dialog_enter_anim)
    }

    private fun animateClose() {
        // The flag is never reset, so repeated taps or back presses during the 200ms animation
        // start no second animation and call finish only once.
        if (!closing) {
            closing = true
            val alpha = ObjectAnimator.ofFloat(layout as ViewGroup, "alpha", 1f, 0f)
            val scaleX = ObjectAnimator.ofFloat(layout as ViewGroup, "scaleX", 1f, 0.8f)
            val scaleY = ObjectAnimator.ofFloat(layout as ViewGroup, "scaleY", 1f, 0.8f)
            val set = AnimatorSet()
            set.playTogether(alpha, scaleX, scaleY)
            set.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    finish()
                }
            })
            set.duration = 200
            set.start()
        }
    }

    public override fun onBackPressed() {

        animateClose()
    }

    companion object
}
