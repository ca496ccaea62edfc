/*
 * Lets the user pick a male or female voice and a speech speed for one of two ModelManager voice
 * settings, chosen by the "flag_mine" intent extra. initViews sets the titles, turns row clicks
 * into radio checks, and turns radio checks into ModelManager setter calls. It also loads the
 * saved speed into the seekbar, which writes a new speed back only when tracking stops. onResume
 * re-checks the radio that matches the stored voice index. The mine flag routes every read and
 * write: when true, the target-voice accessors are used, otherwise the mine-voice ones.
 */
package com.transsion.livecaption.app.ui

import unnamed.DensityUtil
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.Log
import android.view.View
import android.view.ViewGroup

import com.transsion.effectengine.bounceeffect.OverScrollDecorHelper
import com.transsion.livecaption.R
import com.transsion.livecaption.app.base.BaseActivity
import com.transsion.syteno.app.utils.SyteNoUtils
import com.transsion.livecaption.databinding.ActivityVoiceBinding
import com.transsion.livecaption.models.ModelManager
import com.transsion.syteno.utils.OSConfig
import com.transsion.syteno.utils.SystemUtil
import com.transsion.widgetslib.widget.seekbar.OSSeekbar

import unnamed.OsSkinUtils

class VoiceActivity: BaseActivity<ActivityVoiceBinding>() {
    /**
     * Set in initViews from the "flag_mine" extra, and read again by every listener and by
     * onResume, so it must be set before any of them run.
     */
    private var mine = true

    override fun getLayoutId(): Int {
        return R.layout.activity_voice
    }

    override fun initViews() {
        setSupportActionBar(mBinding.baseToolbar)

        // A missing extra yields true, which selects the my-voice titles and the target-voice
        // accessors.
        mine = intent.getBooleanExtra("flag_mine", true)
        if (mine) {
            mBinding.tvTips.text = getString(R.string.voice_my_title)
            mBinding.tvSettingTitle.text = getString(R.string.my_voice)
        } else {
            mBinding.tvTips.text = getString(R.string.voice_other_title)
            mBinding.tvSettingTitle.text = getString(R.string.other_voice)
        }
        // Non-null here because the toolbar was installed as the support action bar just above.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // Radio buttons ignore direct taps, and the row click listeners below check them instead,
        // so each whole row acts as one touch target.
        mBinding.itemMale.radioButton?.isClickable = false
        mBinding.itemFemale.radioButton?.isClickable = false
        mBinding.itemMale.setOnClickListener {
            mBinding.itemMale.radioButton?.isChecked = true
        }
        mBinding.itemFemale.setOnClickListener {
            mBinding.itemFemale.radioButton?.isChecked = true
        }

        mBinding.listItemSpeed.isEnabled = false
        if (SyteNoUtils.INSTANCE.isInfinix()) {
            val normal = GradientDrawable().apply {
                setColor(resources.getColor(R.color.caller_list_item_bg_color))
            }

            val pres = GradientDrawable().apply {
                setColor(resources.getColor(R.color.os_press_primary_color))
            }

            // The pressed entry is added first because StateListDrawable uses the first matching
            // entry, and the empty state set matches every state.
            val selector = StateListDrawable().apply {
                addState(intArrayOf(android.R.attr.state_pressed), pres)
                addState(intArrayOf(), normal)
            }
            mBinding.listItemSpeed.background = selector
        }
        // Only a newly checked button acts: it unchecks the other, which keeps exactly one voice
        // selected, and saves index 0 for male to the setting picked by mine.
        mBinding.itemMale.radioButton?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                mBinding.itemFemale.radioButton?.isChecked = false
                if (mine) {
                    ModelManager.instance.setTargetVoice(0, true)
                } else {
                    ModelManager.instance.setMineVoice(0, true)
                }
            }
        }

        // Mirrors the male listener but saves index 1.
        mBinding.itemFemale.radioButton?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                mBinding.itemMale.radioButton?.isChecked = false
                if (mine) {
                    ModelManager.instance.setTargetVoice(1, true)
                } else {
                    ModelManager.instance.setMineVoice(1, true)
                }
            }
        }

        // Seekbar range 0..100 maps to speech speed 0..2
        mBinding.itemSpeechSpeed?.setProgress(
            ((if (mine) {
                // Reads the same speed that the release handler writes for this flag; for example,
                // a stored speed of 1.0 becomes 1.0 / 2 * 100 = 50.
                ModelManager.instance.getTargetVoiceSpeed()
            } else {
                ModelManager.instance.getMineVoiceSpeed()
            } / 2.0f) * 100f))

        mBinding.itemSpeechSpeed?.setOnProgressChangedListener(object :
            OSSeekbar.ProgressChangedListener {
            // Left empty, so the speed is saved once per drag when the finger lifts, not on every
            // step.
            override fun onProgressChanged(
                seekbar: OSSeekbar?,
                progressValue: Int,
                progress: Float,
                fromUser: Boolean
            ) {
            }

            override fun onStartTrackingTouch(seekbar: OSSeekbar?) {}

            override fun onStopTrackingTouch(seekbar: OSSeekbar?) {
                seekbar?.let {
                    val pro = it.getProgress()
                    // Progress 0 is raised to 1 so the stored speed is never zero: 0 gives 1 / 100
                    // * 2 = 0.02, 50 gives 1.0, and 100 gives 2.0.
                    val p = if (pro == 0) {
                        1
                    } else {
                        pro
                    }
                    val realProgress = (p.toFloat() / 100f)
                    if (mine) {
                        ModelManager.instance.setTargetVoiceSpeed(realProgress * 2.0f)
                    } else {
                        ModelManager.instance.setMineVoiceSpeed(realProgress * 2.0f)
                    }
                }
            }
        })
        if (SystemUtil.INSTANCE.isInfinix()) {
            mBinding.divideView.visibility = View.VISIBLE
            mBinding.voiceRoot.setPadding(0, 0, 0, 0)
        }
        if (OSConfig.INSTANCE.isXOS()) {
            // On XOS, the scroll layout's side margins are cleared and the tip texts take their
            // padding from XOS-specific dimensions instead.
            val titleParams = mBinding.rScrollLayout.layoutParams as ViewGroup.MarginLayoutParams
            titleParams.marginStart = 0
            titleParams.marginEnd = 0
            mBinding.rScrollLayout.layoutParams = titleParams

            val resource = resources
            if (resource != null) {
                val padding = resource.getDimensionPixelSize(R.dimen.translate_voice_title_padding_xos_value)
                val topPadding = resource.getDimensionPixelSize(R.dimen.translate_voice_title_padding_top)
                val bottomPadding = resource.getDimensionPixelSize(R.dimen.translate_voice_title_padding_bottom)
                val subTitleTopPadding = resource.getDimensionPixelSize(R.dimen.translate_voice_sub_title_padding_top)
                mBinding.tvTips.setPadding(padding,topPadding,padding,bottomPadding)
                mBinding.tvTipsOther.setPadding(padding,0,padding,0)
                // The value 10 is in dp and is converted to pixels inside setLayoutMarginTop.
                setLayoutMarginTop(mBinding.tvTipsOther,10)
            }
        }
        OverScrollDecorHelper.setUpOverScroll(mBinding.scrollView)
    }


    /**
     * Restores the radio state each time the screen resumes: index 0 checks male, and any other
     * value checks female. If this changes the checked state, the listeners above write the same
     * index back.
     */
    override fun onResume() {
        super.onResume()
        if (mine) {
            if (ModelManager.instance.targetVoiceIndex == 0) {
                mBinding.itemMale.radioButton?.isChecked = true
            } else {
                mBinding.itemFemale.radioButton?.isChecked = true
            }
        } else {
            if (ModelManager.instance.mineVoiceIndex == 0) {
                mBinding.itemMale.radioButton?.isChecked = true
            } else {
                mBinding.itemFemale.radioButton?.isChecked = true
            }
        }
    }

    /**
     * A null view, or layout params that are not MarginLayoutParams, makes the cast throw. That
     * exception is caught and only logged, and the view is left unchanged.
     */
    private fun setLayoutMarginTop(view: View?, marginTop: Int) {
        try {
            val params = view?.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = DensityUtil.dpToPx(this, marginTop.toFloat())
            view.layoutParams = params
        } catch (exc: Exception) {
            Log.e("VoiceActivity", "setLayoutMarginTop Exception $exc")
        }
    }
}
