/*
 * Shows the live-caption call settings screen and keeps its rows in step with shared state in
 * ModelManager, the phone call state and the power-saving mode. initViews binds the static rows,
 * registers a language broadcast receiver and an activity-result launcher, and schedules the guide
 * animation. onResume then calls refreshSettings, which reloads row text and installs the main
 * switch listener. Every change to the main switch, the call state or a resume ends in
 * enabledView, which turns the dependent rows on or off. Language picks come back either as an
 * activity result or as a broadcast, and both write the language chosen by the mineSelectLanguage
 * flag that onClick sets before launching.
 */
package com.transsion.livecaption.app.ui

import unnamed.DebugFlags
import unnamed.DensityUtil
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import com.syteno.baselib.base.BaseViewModel
import com.syteno.baselib.lang.LanguageManager
import com.syteno.baselib.utils.LogUtils
import com.transsion.effectengine.bounceeffect.OverScrollDecorHelper
import com.transsion.livecaption.R
import com.transsion.livecaption.app.base.BaseActivity
import com.transsion.livecaption.app.base.Utils
import com.transsion.syteno.app.utils.SyteNoUtils
import com.transsion.livecaption.app.viewmodel.SettingsViewModel
import com.transsion.livecaption.databinding.ActivitySettingsBinding
import com.transsion.livecaption.models.ModelManager
import com.transsion.livecaption.service.AITranslationRes
import com.transsion.livecaption.service.PhoneViewModel
import com.transsion.widgetslistitemlayout.OSListItemView
import java.util.Locale
import unnamed.OsSkinUtils
import com.syteno.baselib.utils.ToastUtil

class SettingsActivity : BaseActivity<ActivitySettingsBinding?>() {
    override fun getLayoutId(): Int = R.layout.activity_settings

    /**
     * Resolved on first use from the shared PhoneViewModel instance, so this screen watches the
     * same call state as the rest of the app.
     */
    private val phoneViewModel: PhoneViewModel by lazy { PhoneViewModel.viewModel }
    /**
     * The callback only runs later, when the dialog reports a choice, so mBinding is set by then;
     * onDestroy clears it so the view model stops holding this activity.
     */
    private val mViewModel: SettingsViewModel = BaseViewModel.getViewModel(
        SettingsViewModel::class.java
    ).apply {
        setAutoDateUpdateCallBack { autoUpDate: String ->
            mBinding!!.automaticallyUpdateData.viewDescribeTitle?.setText(
                autoUpDate
            )
        }
    }
    /**
     * Stays null until initViews registers the launcher, so onClick must not run before initViews.
     */
    private var activityResult: ActivityResultLauncher<Int?>? = null

    /**
     * Both asset paths are assigned only in setGuideAnim; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var lottieFileName: String
    lateinit var lottieFileFolder: String
    override fun initViews() {
        LogUtils.d("getLangSystemName systemLang = " + Locale.getDefault())
        setSupportActionBar(mBinding!!.baseToolbar)
        // The receiver listens for the language broadcast and is registered as exported so another
        // app can reach it; onDestroy unregisters it.
        val filter = IntentFilter()
        filter.addAction(ACTION)
        registerReceiver(
            receiver,
            filter, Context.RECEIVER_EXPORTED
        )
        mBinding!!.tvSettingTitle.text = getString(R.string.real_time_call_title)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // typeList is indexed directly by the stored update type, so the type must be 0, 1 or 2 or
        // this throws IndexOutOfBoundsException.
        val update =
            typeList[SettingsViewModel.getAutomaticUpdateType()]
        mBinding!!.automaticallyUpdateData.viewDescribeTitle?.setText(update)

        // The state is set before the listener is attached, so this initial load does not write
        // back to ModelManager.
        mBinding!!.switchMuteVoice.switch?.setChecked(
            ModelManager.instance.mineMute
        )

        mBinding!!.switchMuteVoice.switch?.setOnCheckedChangeListener { _, isChecked: Boolean ->
            ModelManager.instance.mineMute = isChecked
        }
        // Re-evaluates the enabled rows on each phone state change; the direct call below covers
        // the state as it is now, before any change arrives.
        phoneViewModel.phoneState.observe(this) { enabledView(phoneViewModel.calling()) }
        enabledView(phoneViewModel.calling())
        // Russian uses the message text as it is, while other locales replace the literal "%1$s"
        // placeholder with the feature title.
        if (Locale.getDefault().language == "ru") {
            mBinding!!.tvDesc.setText(getString(R.string.home_phone_message))
        } else {
            mBinding!!.tvDesc.setText(
                getString(R.string.home_phone_message)
                    .replace("%1\$s", getString(R.string.real_time_call_title))
            )
        }
        // For one device family only: dividers are shown, outer padding is removed and the text
        // rows get 24 dp side padding plus top margins.
        if (SyteNoUtils.INSTANCE.isInfinix()) {
            mBinding!!.divideView1.setVisibility(View.VISIBLE)
            mBinding!!.divideView2.setVisibility(View.VISIBLE)
            mBinding!!.divideView3.setVisibility(View.VISIBLE)
            mBinding!!.rootLl.setPadding(
                0,
                0,
                0,
                0
            )
            mBinding!!.tvDesc.setPadding(
                DensityUtil.dpToPx(this, 16f),
                0,
                DensityUtil.dpToPx(this, 24f),
                0
            )

            mBinding!!.tvMy.setPadding(
                DensityUtil.dpToPx(this, 24f),
                0,
                DensityUtil.dpToPx(this, 24f),
                0
            )
            setLayoutMarginTop(mBinding!!.tvMy, 10)
            mBinding!!.tvYou.setPadding(
                DensityUtil.dpToPx(this, 24f),
                0,
                DensityUtil.dpToPx(this, 24f),
                0
            )
            setLayoutMarginTop(mBinding!!.tvYou, 10)
            setLayoutMarginTop(mBinding!!.automaticallyUpdateData, 0)
        }


        // Runs 50 ms later on the main looper, so the animation starts after this setup has
        // finished.
        Handler().postDelayed({ setGuideAnim() }, 50)

        ModelManager.instance.init()
        // The launcher input picks the language slot: 0 means the user's own language, and any
        // other value, null included, means the other party's.
        activityResult = registerForActivityResult<Int?, String?>(
            object : ActivityResultContract<Int?, String?>() {
                override fun createIntent(
                    context: Context,
                    input: Int?
                ): Intent {
                    val lanKey =
                        if (input != null && input == 0) ModelManager.instance
                            .mineLanguage else ModelManager.instance.targetLanguage
                    val title =
                        if (input != null && input == 0) R.string.editinglanguage_Choose_title else R.string.language_other_title
                    val subTitle =
                        if (input != null && input == 0) R.string.my_language else R.string.other_language
                    // The intent targets a deep link handled outside this app; if nothing resolves
                    // it, launch throws, and onClick catches that.
                    val uri =
                        Uri.parse("tran://ai.core.main/language/manager")
                    val intent =
                        Intent(Intent.ACTION_VIEW, uri)
                    intent.putExtra(
                        "package_name",
                        "com.sh.smart.caller"
                    )
                    intent.putExtra("current_language", lanKey)
                    intent.putExtra("title", getString(subTitle))
                    intent.putExtra("subtitle", getString(title))
                    return intent
                }

                override fun parseResult(
                    resultCode: Int,
                    intent: Intent?
                ): String? {
                    // resultCode is ignored, so a cancelled pick with no data gives null, and the
                    // callback below then changes nothing.
                    return intent?.getStringExtra("selected_language")
                }
            }
        ) { result: String? ->
            if (ModelManager.instance.mineSelectLanguage) {
                // Null or empty results are dropped, so a cancelled pick keeps the current
                // language.
                result?.let {
                    if (!TextUtils.isEmpty(it)) {
                        ModelManager.instance.mineLanguage = it
                    }
                }
            } else {
                result?.let {
                    if (!TextUtils.isEmpty(it)) {
                        ModelManager.instance.targetLanguage = it
                    }
                }
            }
        }
        val scrollView = findViewById<ScrollView>(R.id.scrollView)
        OverScrollDecorHelper.setUpOverScroll(scrollView)
    }

    /**
     * Example: during a call with the feature on, the main switch and its row are disabled and the
     * title fades to 0.25; with power saving on, the switch is disabled and faded, but the row
     * itself stays enabled.
     */
    private fun enabledView(isCalling: Boolean) {
        LogUtils.d("enabledView calling:" + isCalling)
        mBinding!!.switchRealTime.switch?.setEnabled(
            (!isCalling || !ModelManager.instance.syteNoSwitchButtonOn) && !ModelManager.instance
                .getSuperPowerSavingModeOn(this)
        )

        mBinding!!.switchRealTime.isEnabled =
            !(isCalling && ModelManager.instance.syteNoSwitchButtonOn)
        mBinding!!.switchRealTime.viewTitle?.setAlpha(
            if ((isCalling && ModelManager.instance.syteNoSwitchButtonOn) || ModelManager.instance
                    .getSuperPowerSavingModeOn(this)
            ) 0.25f else 1f
        )

        // The mute switch and the detail rows depend only on the feature being on and power saving
        // being off, not on the call state.
        muteSetting(
                ModelManager.instance.syteNoSwitchButtonOn && !ModelManager.instance
                    .getSuperPowerSavingModeOn(this)
        )
        moreSetting(
                !ModelManager.instance.getSuperPowerSavingModeOn(this) && ModelManager.instance
                    .syteNoSwitchButtonOn

        )
    }

    /**
     * Applies one enabled state and fade to all five detail rows together.
     */
    private fun moreSetting(enable: Boolean) {
        setOSListItemViewEnabled(mBinding!!.automaticallyUpdateData, enable)
        setOSListItemViewEnabled(mBinding!!.myLanguage, enable)
        setOSListItemViewEnabled(mBinding!!.languageOfOther, enable)
        setOSListItemViewEnabled(mBinding!!.myVoice, enable)
        setOSListItemViewEnabled(mBinding!!.voiceOfOther, enable)
    }

    private fun muteSetting(enable: Boolean) {
        mBinding!!.switchMuteVoice.isEnabled=enable
        mBinding!!.switchMuteVoice.switch?.setEnabled(enable)
        mBinding!!.switchMuteVoice.viewTitle?.setAlpha(if (enable) 1f else 0.25f)
        // Subtitles fade to 0.5 and titles to 0.25, matching setOSListItemViewEnabled.
        mBinding!!.switchMuteVoice.viewSubtitle?.setAlpha(if (enable) 1f else 0.5f)
    }

    /**
     * Dispatches on view id; the two language rows first set mineSelectLanguage, so the result
     * callback and the receiver know which language to write.
     */
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    fun onClick(view: View) {
        val id = view.id
        if (id == R.id.my_language) {
            ModelManager.instance.mineSelectLanguage = true
            try {
                activityResult!!.launch(0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (id == R.id.switch_Real_time) {
            // Only flips the switch; the checked-change listener installed in refreshSettings
            // applies and reverts the change.
            mBinding!!.switchRealTime.switch?.setChecked(!mBinding!!.switchRealTime.switch!!.isChecked())
        } else if (id == R.id.switch_mute_voice) {
            mBinding!!.switchMuteVoice.switch?.setChecked(!mBinding!!.switchMuteVoice.switch!!.isChecked())
        } else if (id == R.id.my_voice) {
            val intent = Intent(this, VoiceActivity::class.java)
            intent.putExtra(flag_mine, true)
            startActivity(intent)
        } else if (id == R.id.automatically_update_data) {
            // Passes the same typeList, so the dialog's choices line up with the indices used in
            // initViews.
            mViewModel.showDataDialog(this, typeList)
        } else if (id == R.id.voice_of_other) {
            val otherVoiceIntent = Intent(this, VoiceActivity::class.java)
            otherVoiceIntent.putExtra(flag_mine, false)
            startActivity(otherVoiceIntent)
        } else if (id == R.id.language_of_other) {
            ModelManager.instance.mineSelectLanguage = false
            try {
                activityResult!!.launch(1)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private var downLoadStartTime: Long = 0

    /**
     * Called from each onResume, so values changed on other screens appear when the user comes
     * back.
     */
    private fun refreshSettings() {
        LanguageManager.instance.searchDownloadedLanguage(
            this,
            object : LanguageManager.SearchListener {
                override fun onNeedSearch() {
                    AITranslationRes.getInstance().getTTSVoicesConfig()
                }
            })

        // Status 0 means on and any other value means off; power saving always shows the switch as
        // off.
        mBinding!!.switchRealTime.switch?.setChecked(
            ModelManager.instance
                .syteNoSwitchButtonStatus == 0 && !ModelManager.instance
                .getSuperPowerSavingModeOn(this)
        )
        // Each resume installs a new listener in place of the old one; on the first resume none
        // exists yet, so the setChecked call above triggers nothing.
        mBinding!!.switchRealTime.switch?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (ModelManager.instance.getSuperPowerSavingModeOn(this)) {
                ToastUtil.showToast(resources.getString(R.string.disable_ultra_power_saving))
                mBinding!!.switchRealTime.switch?.setChecked(false)
                return@setOnCheckedChangeListener
            }
            // While a call is active and the feature is on, the switch cannot be turned off and
            // snaps back to on.
            if (phoneViewModel.calling() && ModelManager.instance
                    .syteNoSwitchButtonOn
            ) {
                mBinding!!.switchRealTime.switch?.setChecked(true)
                return@setOnCheckedChangeListener
            }
            // Stores the inverse mapping of the setChecked call above: checked becomes 0 and
            // unchecked becomes 1.
            if (isChecked) {
                ModelManager.instance.syteNoSwitchButtonStatus = 0
            } else {
                ModelManager.instance.syteNoSwitchButtonStatus = 1
            }
            enabledView(phoneViewModel.calling())
        }
        // Shows the display strings of the stored language keys, so a language picked on the other
        // screen appears here on resume.
        mBinding!!.myLanguage.viewDescribeTitle?.setText(ModelManager.instance
            .getMineLanguageStr())
        mBinding!!.languageOfOther.viewDescribeTitle?.setText(ModelManager.instance
            .getTargetLanguageStr())
        if (ModelManager.instance.targetVoiceIndex == 0) {
            mBinding!!.myVoice.viewDescribeTitle?.setText(getString(R.string.male_voice))
        } else {
            mBinding!!.myVoice.viewDescribeTitle?.setText(getString(R.string.female_voice))
        }
        if (ModelManager.instance.mineVoiceIndex == 0) {
            mBinding!!.voiceOfOther.viewDescribeTitle?.setText(getString(R.string.male_voice))
        } else {
            mBinding!!.voiceOfOther.viewDescribeTitle?.setText(getString(R.string.female_voice))
        }
        // Runs last, so the enabled states use the switch status loaded above.
        enabledView(phoneViewModel.calling())
    }

    /**
     * Undoes the registrations made in initViews and by the view model field, so nothing keeps a
     * reference to the destroyed activity.
     */
    public override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(receiver)
        mViewModel.dismissDialog()
        mViewModel.setAutoDateUpdateCallBack(null)
    }

    private val ACTION = "com.transsion.aicore.main.action.LANGUAGE_SELECTED"
    private val receiver = MyReceiver()

    /**
     * Inner class so it can reach the activity; it applies the same rules as the activity-result
     * callback for broadcasts that carry a language pick.
     */
    inner class MyReceiver : BroadcastReceiver() {
        override fun onReceive(
            context: Context,
            intent: Intent
        ) {
            // A missing extra becomes empty, which the checks below then ignore.
            val selectLanguage = intent.getStringExtra("selected_language") ?: ""
            LogUtils.i("selectLanguageReceive", selectLanguage)

            if (ModelManager.instance.mineSelectLanguage) {
                if (!TextUtils.isEmpty(selectLanguage)) {
                    ModelManager.instance.mineLanguage = selectLanguage
                }
            } else {
                if (!TextUtils.isEmpty(selectLanguage)) {
                    ModelManager.instance.targetLanguage = selectLanguage
                }
            }
        }
    }

    /**
     * Disables the row and fades title to 0.25, description and arrow to 0.5; when enabled, all of
     * them return to full opacity.
     */
    private fun setOSListItemViewEnabled(osListItemView: OSListItemView, isEnabled: Boolean) {
        osListItemView.isEnabled = isEnabled
        osListItemView.viewTitle?.setAlpha(if (isEnabled) 1f else 0.25f)
        osListItemView.viewDescribeTitle?.setAlpha(if (isEnabled) 1f else 0.5f)
        osListItemView.rightImageView?.alpha = if (isEnabled) 1f else 0.5f
    }
    /**
     * top is in dp, so 10 becomes dpToPx(10f) pixels. A null view or params that are not
     * MarginLayoutParams make the cast throw, and the error is only logged.
     */
    private fun setLayoutMarginTop(view: View?, top: Int) {
        try {
            val params = view?.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = DensityUtil.dpToPx(this, top.toFloat())
            view.layoutParams = params
        } catch (e: Exception) {
            Log.e("SettingsActivity","setLayoutMarginTop Exception $e")
        }
    }

    /**
     * The order matters: the stored update type is used as an index into this list, both here and
     * in the view model's dialog.
     */
    private val typeList = arrayListOf(
        Utils.INSTANCE.getString(R.string.net_wlan),
        Utils.INSTANCE.getString(R.string.net_all),
        Utils.INSTANCE.getString(R.string.close)
    )

    /**
     * Picks one of four asset sets by device family and by fold or non-fold form; each set is a
     * JSON file plus an images folder.
     */
    private fun setGuideAnim() {
        if (SyteNoUtils.INSTANCE.isInfinix()) {
            if (DebugFlags.isFoldDevice(this)) {
                //xos fold
                lottieFileName = "guide_fold/xos/data.json"
                lottieFileFolder = "guide_fold/xos/images"

            } else {
                //xos non-fold
                lottieFileName = "guide/xos/data.json"
                lottieFileFolder = "guide/xos/images"
            }

        } else {
            if (DebugFlags.isFoldDevice(this)) {
                //hios fold
                lottieFileName = "guide_fold/hios/data.json"
                lottieFileFolder = "guide_fold/hios/images"
            } else {
                //hios non-fold
                lottieFileName = "guide/hios/data.json"
                lottieFileFolder = "guide/hios/images"
            }
        }
        // The images folder is set before the animation is loaded, so image references in the JSON
        // resolve against it.
        mBinding!!.lottieView.setImageAssetsFolder(lottieFileFolder)
        mBinding!!.lottieView.setAnimation(lottieFileName)
        mBinding!!.lottieView.playAnimation()

    }

    /**
     * Refreshes on every resume rather than once in initViews, so state changed while the screen
     * was in the background appears here.
     */
    override fun onResume() {
        super.onResume()
        refreshSettings()
    }

    companion object {
        const val TAG = "SettingsActivity"

        /**
         * Extra key read by VoiceActivity: true opens the user's own voice setting and false opens
         * the other party's.
         */
        const val flag_mine = "flag_mine"

        const val REQUEST_DATA_EDITING: Int = 3000
    }
}
