/*
 * Runs the live-caption screen shown during a phone call. It lists caption entries (speech text
 * plus translation) pushed by the shared SyteNoViewModel, offers call controls driven by
 * PhoneViewModel state, lets the user pick the two caption languages from a bottom sheet, and
 * paints a blurred wallpaper or cached bitmap behind everything. The view-model callbacks are
 * attached while the activity is being constructed and detached in onDestroy. dataList backs the
 * RecyclerView adapter and is only changed inside coroutines on the main dispatcher. One Handler
 * carries three delayed messages: the one-second call-timer tick, the end of a touch pause, and a
 * deferred incoming-call popup.
 */
package com.transsion.livecaption.app.ui

import unnamed.DebugFlags
import unnamed.DensityUtil
import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.WallpaperManager
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import android.telecom.Call
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.syteno.baselib.base.BaseApp
import com.syteno.baselib.base.BaseViewModel
import com.syteno.baselib.lang.LangInfo
import com.syteno.baselib.lang.LanguageManager
import com.syteno.baselib.recyclerview.CommonAdapter
import com.syteno.baselib.recyclerview.CommonViewHolder
import com.syteno.baselib.utils.DisplayUtil
import com.syteno.baselib.utils.Executors
import com.syteno.baselib.utils.LogUtils
import com.syteno.baselib.utils.ToastUtil
import com.transsion.livecaption.R
import com.transsion.livecaption.app.base.SyteNoBaseActivity
import com.transsion.syteno.app.bean.CaptionResponse
import com.transsion.syteno.app.utils.AnimUtil
import com.transsion.syteno.app.utils.LiveSystemBarUtils
import com.transsion.syteno.app.utils.UtilClick
import com.transsion.livecaption.app.views.IncomingCallPopupWindow
import com.transsion.livecaption.databinding.ActivitySyteNoBinding
import com.transsion.livecaption.databinding.ItemResultBinding
import com.transsion.livecaption.models.ModelManager
import com.transsion.livecaption.service.AITranslationRes
import com.transsion.livecaption.service.SyteNoApiHelper
import com.transsion.livecaption.service.SyteNoViewModel
import com.transsion.livecaption.service.PhoneService
import com.transsion.livecaption.service.PhoneViewModel
import com.transsion.syteno.utils.FastBlurUtil
import com.transsion.syteno.utils.ImageUtil
import com.transsion.syteno.utils.SystemUtil
import com.transsion.syteno.utils.DoubleClickUtilKt.isFastDoubleClick
import com.transsion.syteno.app.ui.SyteNoActivityManager
import com.transsion.syteno.statistics.Statistics

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import unnamed.OsSkinUtils
import unnamed.DebugLog

class SyteNoActivity : SyteNoBaseActivity<ActivitySyteNoBinding>() {

    /**
     * When true, the adapter fades in translation text on bind instead of showing it at once.
     * Incremental updates set it and full reloads clear it.
     */
    private var showAnim = false
    /**
     * Backing list handed to the adapter, so every change here must be followed by the matching
     * notify call. onResultAdd caps it at 1000 entries.
     */
    private var dataList = mutableListOf<CaptionResponse>()
    /**
     * Assigned in the init block below. Nulled in onDestroy so that late posts through handler?.
     * become no-ops.
     */
    private var handler: Handler?

    private val syteNoViewModel =
        ModelManager.instance.syteNoViewModel.apply {
            resultListener = object : SyteNoViewModel.ResultListener {
                // Full replacement of the transcript. showAnim is cleared so rebound rows appear
                // without fading. The scroll is posted so that it runs after the adapter has laid
                // out the new rows.
                override fun onPhoneChanged(list: List<CaptionResponse>) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        dataList.clear()
                        dataList.addAll(list)
                        showAnim = false
                        mBinding.rvResultUplink.adapter?.notifyDataSetChanged()
                        if (dataList.isNotEmpty()) {
                            mBinding.rvResultUplink.post {
                                mBinding.rvResultUplink.scrollToPosition(dataList.size - 1)
                            }
                        }
                    }
                }

                // Only the last entry of the incoming list is appended, so each call is treated as
                // adding one new entry. At 1000 entries the oldest row is dropped first; with 1000
                // rows, one add removes index 0 and inserts at index 999, keeping the size at
                // 1000.
                override fun onResultAdd(list: List<CaptionResponse>) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        if (dataList.size >= 1000) {
                            dataList.removeAt(0)
                            mBinding.rvResultUplink.adapter?.notifyItemRemoved(0)
                        }
                        if (list.isNotEmpty()) {
                            dataList.add(list.last())
                            showAnim = true
                            mBinding.rvResultUplink.adapter?.notifyItemInserted(dataList.size - 1)
                            // While the user is touching or has just touched the list (see the
                            // touch listener and MSG_TOUCH), new rows do not yank the view to the
                            // bottom.
                            if (!onTouching) {
                                mBinding.rvResultUplink.post {
                                    mBinding.rvResultUplink.scrollToPosition(dataList.size - 1)
                                }
                            }
                        }
                    }
                }

                override fun onItemChanged(i: Int, list: List<CaptionResponse>) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        // Both lists end with the same latest entry, so the row is matched from
                        // the end. Rows outside either list are skipped.
                        val j = dataList.size - (list.size - i)
                        if (list.isNotEmpty() && i in list.indices && j in dataList.indices) {
                            dataList[j] = list[i]
                            showAnim = true
                            itemDataChanged(j)
                            if (!onTouching) {
                                mBinding.rvResultUplink.post {
                                    mBinding.rvResultUplink.scrollToPosition(dataList.size - 1)
                                }
                            }
                        }
                    }
                }

                // Removes this task from the recents list before closing, so the screen does not
                // linger there after the session ends.
                override fun onSyteNoFinish() {
                    setExcludeFromRecents(true)
                    finish()
                }
            }
            // An empty call list is only logged. Otherwise the call controls are recomputed and
            // the call timer restarts.
            phoneState.observe(this@SyteNoActivity) {
                if (it.calls.isEmpty()) {
                    LogUtils.d("calls isEmpty")
                } else {
                    setViewsData()
                    startShowTime()
                }
            }
            sessionStoppedCallback = {
                finish()
            }
            // The finish is dispatched onto the main thread through lifecycleScope instead of
            // being called straight from the callback.
            phoneViewModel.onVideoCallStart = {
                lifecycleScope.launch(Dispatchers.Main) {
                    finish()
                }
            }
        }

    /**
     * Every finish path, including the view-model callbacks and the stop button, goes through here
     * and so gets the same exit transition.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(
            R.anim.ai_translate_in,
            R.anim.ai_translate_out
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_live_caption
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only large screens allow rotation (see initViews), so only they resize the start button:
        // 237 dp wide in landscape and 202 dp in portrait.
        if (DebugFlags.isLargeScreen(this)) {
            val layoutParams = mBinding.startBtn.layoutParams
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                layoutParams.width = DensityUtil.dpToPx(this, 237f)
            } else {
                layoutParams.width = DensityUtil.dpToPx(this, 202f)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils.d("onCreate")
        // Starts the phone service and the shared model, statistics and translation list before
        // the background is chosen, in that order.
        PhoneService.start(this)
        ModelManager.instance.init()
        Statistics.getInstance().init(this)
        syteNoViewModel.registerTranslationList()
        SyteNoActivityManager.getInstance().setActivity(this)
        SyteNoApiHelper.getInstance().createAudioRoutePopupMenu(this)
        // A cached in-call background is used when one exists. Only when there is none does
        // bkgThread load and blur the wallpaper. Either way FLAG_SHOW_WALLPAPER is cleared once an
        // opaque background has been set.
        val bitmap = SyteNoApiHelper.getInstance().inCallBG
        if (bitmap != null) {
            mBinding.voiceBkg.setImageDrawable(bitmap)
            window.clearFlags(WindowManager.LayoutParams.FLAG_SHOW_WALLPAPER)
        } else {
            bkgThread.start()
        }
    }

    override fun onResume() {
        // The translation-show flag is raised before showOrDismissIncomingPopw runs at the end of
        // this method. showIncomingCallPopupWindow refuses to show anything while the flag is
        // false.
        AITranslationRes.getInstance().setIsTranslationShow(true)
        SyteNoApiHelper.getInstance().hideNotification()
        super.onResume()
        mBinding.let {
            it.myLanguageHomeTv.text = ModelManager.instance.getMineLanguageStr()
            it.otherLanguageHomeTv.text = ModelManager.instance.getTargetLanguageStr()
        }
        // The 50 ms delay lets the list finish relayout after returning to the foreground before
        // it jumps to the newest row.
        if (dataList.isNotEmpty()) {
            handler?.postDelayed({
                mBinding.rvResultUplink.scrollToPosition(dataList.size - 1)
            }, 50)
        }
        setLanguageHomeSpaceHeight()
        showOrDismissIncomingPopw()
    }

    /**
     * This mirrors onResume: it lowers the show flag and brings back the notification while the
     * screen is not in front.
     */
    override fun onPause() {
        AITranslationRes.getInstance().setIsTranslationShow(false)
        SyteNoApiHelper.getInstance().showNotification()
        super.onPause()
        SyteNoApiHelper.getInstance().hideAudioRoutePopupMenu()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * The view model outlives this activity. Every listener, callback and observer attached to it
     * is removed here so it stops calling into a destroyed screen. Pending handler messages
     * (timer, touch, popup) are dropped too.
     */
    override fun onDestroy() {
        dismissIncomingCallPopupWindow()
        syteNoViewModel.phoneState.removeObservers(this)
        syteNoViewModel.resultListener = null
        syteNoViewModel.sessionStoppedCallback = null
        syteNoViewModel.phoneViewModel.onVideoCallStart = null
        syteNoViewModel.phoneViewModel.phoneType.removeObservers(this)
        syteNoViewModel.phoneViewModel.routeList.removeObservers(this)
        syteNoViewModel.phoneViewModel.route.removeObservers(this)
        handler?.removeCallbacksAndMessages(null)
        handler = null
        super.onDestroy()
        // When no call is left, or a video call took over, the whole task is removed rather than
        // just this activity, and the video-call flag is reset for the next session.
        if (SyteNoViewModel.isCallEmpty || SyteNoActivityManager.isVideoCall) {
            SyteNoActivityManager.isVideoCall = false
            finishAndRemoveTask()
        }
        Log.e("SyteNoActivityManager", "SyteNoActivity onDestroy结束, 并且清空task")
    }

    /**
     * Looks through this app's tasks for the one hosting this activity. A RuntimeException from
     * one task is logged and the loop continues with the next.
     */
    fun setExcludeFromRecents(excludeFromRecents: Boolean) {
        val taskId: Int = getTaskId()
        val manager: ActivityManager =
            this.getSystemService(ActivityManager::class.java)!!
        for (task in manager.appTasks) {
            try {
                if (task.taskInfo.id == taskId) {
                    task.setExcludeFromRecents(excludeFromRecents)
                }
            } catch (e: RuntimeException) {
                LogUtils.e("InCallActivity.setExcludeFromRecents", "RuntimeException:\n%s", e)
            }
        }
    }

    @SuppressLint("RtlHardcoded", "UseCompatLoadingForDrawables")
    override fun initViews() {
        // The decor background is made transparent so the voiceBkg image, or the wallpaper until
        // that image is set, shows through.
        window.decorView.rootView.setBackgroundColor(Color.TRANSPARENT)
        toast = Toast.makeText(this, "", Toast.LENGTH_SHORT)
        LanguageManager.instance
            .searchDownloadedLanguage(this, object : LanguageManager.SearchListener {
                override fun onNeedSearch() {
                    AITranslationRes.getInstance().getTTSVoicesConfig()
                }
            })

        // Phones are locked to portrait; large screens follow the sensor, which is why
        // onConfigurationChanged resizes the start button there.
        if (!DebugFlags.isLargeScreen(this)) { // 横竖屏
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR;
        }

        // Picks one of two icon sets for the decline and answer buttons, depending on the
        // SystemUtil check.
        if (SystemUtil.INSTANCE.isInfinix()) {
            mBinding.callCancal.setImageResource(R.drawable.ic_btn_decline_xos)
            mBinding.callAnswer.setImageResource(R.drawable.ic_btn_answer_xos)
        } else {
            mBinding.callCancal.setImageResource(R.drawable.ic_btn_decline_hios)
            mBinding.callAnswer.setImageResource(R.drawable.ic_btn_answer_hios)
        }

        // Large screens pad the bottom of changeRoot by 20 dp when a taskbar is shown and 30 dp
        // otherwise. Phones pad controllerLl top and bottom by 20 dp with three-button navigation
        // and 30 dp otherwise.
        if (DebugFlags.isLargeScreen(this)) {
            if (SystemUtil.INSTANCE.isShowTaskBar(this)) {
                mBinding.changeRoot.setPadding(0, 0, 0, DensityUtil.dpToPx(this, 20f))
            } else {
                mBinding.changeRoot.setPadding(0, 0, 0, DensityUtil.dpToPx(this, 30f))
            }
        } else {
            if (SystemUtil.INSTANCE.isThreeButtonNavigationEnabled(this)) {
                mBinding.controllerLl?.setPadding(0, DensityUtil.dpToPx(this, 20f), 0, DensityUtil.dpToPx(this, 20f))
            } else {
                mBinding.controllerLl?.setPadding(0, DensityUtil.dpToPx(this, 30f), 0, DensityUtil.dpToPx(this, 30f))
            }
        }

        // This call replaces changeRoot's bottom padding with the navigation bar height, including
        // on large screens where it was set just above.
        mBinding.changeRoot.setPadding(
            0, 0, 0,
            LiveSystemBarUtils.getNavigationBarHeight(this)
        )

        mBinding.bottomSheet?.setPadding(
            0, 0, 0,
            LiveSystemBarUtils.getNavigationBarHeight(this)
        )
        // The transcript is reloaded from the view model's current list before the adapter is
        // attached, so a recreated screen shows the existing conversation.
        dataList.clear()
        dataList.addAll(syteNoViewModel.curList)
        // Null or empty values are ignored, so the last non-empty label stays on screen.
        syteNoViewModel.phoneViewModel.phoneType.observe(this) {
            if (it?.isNotEmpty() == true) {
                mBinding.phoneTv.text = it
            }
        }

        // Both the available routes and the selected route change the speaker icon and its
        // background. The pair is also set once directly below, for the state that exists before
        // either observer fires.
        syteNoViewModel.phoneViewModel.routeList.observe(this) {
            LogUtils.i("syteNo", "routeList : $it")
            mBinding.speakerImg.setImageDrawable(syteNoViewModel.phoneViewModel.getSpeakerTypeDrawable(this))
            mBinding.speakerImgRelative.background =
                syteNoViewModel.phoneViewModel.getSpeakerTypeBgDrawable(this)
        }

        mBinding.speakerImg.setImageDrawable(syteNoViewModel.phoneViewModel.getSpeakerTypeDrawable(this))
        mBinding.speakerImgRelative.background =
            syteNoViewModel.phoneViewModel.getSpeakerTypeBgDrawable(this)

        syteNoViewModel.phoneViewModel.route.observe(this) {
            LogUtils.i("syteNo", " route : $it")
            mBinding.speakerImg.setImageDrawable(syteNoViewModel.phoneViewModel.getSpeakerTypeDrawable(this))
            mBinding.speakerImgRelative.background =
                syteNoViewModel.phoneViewModel.getSpeakerTypeBgDrawable(this)
        }
        mBinding.rvResultUplink.setLayoutManager(LinearLayoutManager(this))
        mBinding.rvResultUplink.adapter =
            object :
                CommonAdapter<CaptionResponse, ItemResultBinding>(this, dataList, R.layout.item_result) {
                // Views are recycled, so both bubble sides and both translation lines are hidden
                // first and only the side for this entry is shown. The user's own entries (mine)
                // go in the right-hand container and the other party's in the left one. A
                // translation is shown only when it is not empty.
                override fun convert(
                    holder: CommonViewHolder<ItemResultBinding>,
                    item: CaptionResponse,
                    i: Int
                ) {
                    holder.dataBinding.linResultLeft.visibility = View.GONE
                    holder.dataBinding.linResultRight.visibility = View.GONE
                    holder.dataBinding.tvResultRightTranslate.visibility = View.GONE
                    holder.dataBinding.tvResultLeftTranslate.visibility = View.GONE
                    if (item.mine) {
                        holder.dataBinding.tvResultRightAsr.text = item.asrResult
                        holder.dataBinding.tvResultRightTranslate.text =
                            item.translatedResult
                        setLinResultRightBackground(holder.dataBinding.linResultRight)

                        holder.dataBinding.linResultRight.visibility = View.VISIBLE
                        if (item.translatedResult.isNotEmpty()) {
                            // With showAnim set, the translation is handed to AnimUtil.alphaAnim
                            // from 0 to 1 instead of being made visible directly.
                            if (showAnim) {
                                AnimUtil.INSTANCE.alphaAnim(
                                    holder.dataBinding.tvResultRightTranslate,
                                    0f,
                                    1f
                                )
                            } else {
                                holder.dataBinding.tvResultRightTranslate.visibility =
                                    View.VISIBLE
                            }
                        }
                    } else {
                        holder.dataBinding.tvResultLeftAsr.text = item.asrResult
                        holder.dataBinding.tvResultLeftTranslate.text = item.translatedResult
                        setLinResultLeftBackground(holder.dataBinding.linResultLeft)
                        holder.dataBinding.linResultLeft.visibility = View.VISIBLE
                        if (item.translatedResult.isNotEmpty()) {
                            if (showAnim) {
                                AnimUtil.INSTANCE.alphaAnim(holder.dataBinding.tvResultLeftTranslate, 0f, 1f)
                            } else {
                                holder.dataBinding.tvResultLeftTranslate.visibility =
                                    View.VISIBLE
                            }
                        }
                    }
                }
            }
        // The cancel button ends whichever call setViewsData last chose as curUseCall.
        mBinding.callCancal.setOnClickListener {
            syteNoViewModel.phoneViewModel.click(
                PhoneViewModel.Event.EndCall,
                curUseCall
            )
        }
        mBinding.imgBack.setOnClickListener { onBackPressed() }
        // Stops translation for the whole session, not just this screen, and tells the user with a
        // toast whose placeholder is filled with the feature title.
        mBinding.startBtn.setOnClickListener {
            ToastUtil.showToast(
                getString(R.string.toast_stop_translation).replace(
                    "%1\$s",
                    getString(R.string.real_time_call_title)
                )
            )
            AITranslationRes.getInstance().stopTranslation()
            finish()
        }
        //号码切换
        mBinding.changeNumber.setOnClickListener {
            syteNoViewModel.phoneViewModel.click(
                PhoneViewModel.Event.SwapCall
            )
        }
        mBinding.callAnswer.setOnClickListener {
            syteNoViewModel.phoneViewModel.click(
                PhoneViewModel.Event.Answer
            )
        }
        // The sheet title follows which side, mine or the other party's, the view model says is
        // being edited.
        mBinding.tvTitle?.text = getString(
            if (syteNoViewModel.isMyLanguage()) R.string.my_language
            else R.string.other_language
        )
        // Marks the user's own language as the one being chosen, refreshes the list so it shows
        // that side's selection, fades in the clView scrim and expands the sheet. isShow stays
        // true until the sheet reports STATE_EXPANDED.
        mBinding.myLanguageHome.setOnClickListener {
            if (!isFastDoubleClick()) {
                mBinding.tvTitle?.text = getString(R.string.my_language)
                syteNoViewModel.setIsMyLanguage(true)
                mBinding.bottomSheetRv?.adapter?.notifyDataSetChanged()
                mBinding.clView?.visibility = View.VISIBLE
                viewAlpha(mBinding.clView!!, true)
                sheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                isShow = true
            }
        }

        // Same as the button above, but for the other party's language.
        mBinding.otherLanguageHome.setOnClickListener {
            if (!isFastDoubleClick()) {
                mBinding.tvTitle?.text = getString(R.string.other_language)
                syteNoViewModel.setIsMyLanguage(false)
                mBinding.bottomSheetRv?.adapter?.notifyDataSetChanged()
                mBinding.clView?.visibility = View.VISIBLE
                viewAlpha(mBinding.clView!!, true)
                sheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                isShow = true
            }
        }

        mBinding.speakerImgRelative.setOnClickListener { // 音频路由设置
            // Taps within 1000 ms of the last one are dropped. With Bluetooth present, a route
            // menu opens at the button's screen position; otherwise the view model's switchOther
            // is called directly.
            if (UtilClick.isFastClick(1000)) return@setOnClickListener
            if (syteNoViewModel.phoneViewModel.isHaveBluetooth()) {
                SyteNoApiHelper.getInstance()
                    .showAudioRoutePopupMenu(
                        this,
                        mBinding.liveRoot,
                        DisplayUtil.getViewLocationX(mBinding.speakerImgRelative).toFloat(),
                        DisplayUtil.getViewLocationY(mBinding.speakerImgRelative).toFloat()
                    )
            } else {
                syteNoViewModel.phoneViewModel.switchOther()
            }
        }

        // While a call is ringing, the route button is disabled and shows the speaker icon tinted
        // a fixed colour. Once it stops, the button is re-enabled and its route icon and
        // background are restored.
        syteNoViewModel.phoneViewModel.isIncomingCall.observe(this) {
            if (it == true) {
                mBinding.speakerImgRelative.isClickable = false
                mBinding.speakerImg.setImageDrawable(getDrawable(R.drawable.ic_speaker)?.apply {
                    ImageUtil.INSTANCE.svgColorChange(this, Color.parseColor("#33FFFFFF"))
                })
            } else {
                mBinding.speakerImgRelative.isClickable = true
                mBinding.speakerImg.setImageDrawable(syteNoViewModel.phoneViewModel.getSpeakerTypeDrawable(this))
                mBinding.speakerImgRelative.background =
                    syteNoViewModel.phoneViewModel.getSpeakerTypeBgDrawable(this)
            }
        }
        setViewsData()
        // Touching the list pauses auto-scroll. Lifting the finger schedules MSG_TOUCH 3000 ms
        // later to clear onTouching; a new touch cancels that pending message. Returning false
        // leaves the RecyclerView's own scrolling untouched.
        mBinding.rvResultUplink.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                handler?.removeMessages(MSG_TOUCH)
                onTouching = true
            } else if (event.action == MotionEvent.ACTION_UP) {
                handler?.sendEmptyMessageDelayed(MSG_TOUCH, 3000)
            }
            false
        }
        //bottom
        sheetBehavior = BottomSheetBehavior.from<View>(findViewById(R.id.bottom_sheet))
        // The sheet starts hidden and is opened only by the two language buttons.
        sheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        // The TTS language list is read on a background pool, copied, and given to the sheet's
        // list on the main executor.
        Executors.THREAD_POOL_EXECUTOR.execute {
            val list = mutableListOf<LangInfo>()
            list.addAll(LanguageManager.instance.getLangConfig().tts)
            Executors.MAIN_EXECUTOR.execute {
                mBinding.bottomSheetRv?.updateList(list)
            }

        }
        mBinding.clView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                sheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            }
        })

        sheetBehavior!!.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // On hide, the list is refreshed, the scrim fades out and the sheet is made
                // hideable again, because the radio callback may have turned hiding off.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    mBinding.bottomSheetRv?.adapter?.notifyDataSetChanged()
                    viewAlpha(mBinding.clView!!, false)
                    sheetBehavior?.setHideable(true)
                }
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    // The sheet has finished opening, so selections are accepted from now on.
                    isShow = false
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
        mBinding.tvTips?.text = getString(R.string.home_changelanguage_title).replace("%1\$s", getString(R.string.real_time_call_title))
        // A selection is ignored while the sheet is still opening (isShow) or not fully expanded;
        // hiding is turned off during the opening phase. If UtilClick.isFastClick(5000) returns
        // true, the change is refused with an error toast and the sheet closes. Otherwise the
        // chosen language goes to the mine or target side of ModelManager, both labels are
        // refreshed, and the sheet closes.
        mBinding.bottomSheetRv?.setRadioBtnCallBackA { model: LangInfo ->
            sheetBehavior?.setHideable(isShow)
            if (isShow) {
                return@setRadioBtnCallBackA
            }
            if (!(sheetBehavior != null && sheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED)) {
                return@setRadioBtnCallBackA
            }
            if (UtilClick.isFastClick(5 * 1000)) {
                if (toast != null) {
                    toast!!.setText(R.string.change_language_error)
                    toast!!.setDuration(Toast.LENGTH_SHORT)
                    toast!!.show()
                }
                sheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
                return@setRadioBtnCallBackA
            }
            if (syteNoViewModel.isMyLanguage()) {
                ModelManager.instance.mineLanguage = model.language
            } else {
                ModelManager.instance.targetLanguage = model.language
            }
            mBinding.myLanguageHomeTv.text = ModelManager.instance.getMineLanguageStr()
            mBinding.otherLanguageHomeTv.text = ModelManager.instance.getTargetLanguageStr()
            sheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    /**
     * super runs first and closes the screen. If translation is still running, the toast tells the
     * user it continues in the background.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (AITranslationRes.getInstance().isTranslated()) {
            ToastUtil.showToast(
                getString(R.string.toast_continue_translation).replace(
                    "%1\$s",
                    getString(R.string.real_time_call_title)
                )
            )
        }
    }


    /**
     * True from the moment a language button opens the sheet until the sheet reports
     * STATE_EXPANDED.
     */
    private var isShow: Boolean = false

    companion object {
        const val TAG = "SyteNoActivity"

        /**
         * Message codes for handler; each one must stay distinct.
         */
        private const val MSG_TIME = 1
        private const val MSG_TOUCH = 2
        private const val MSG_SHOW_Incoming_pop = 3

    }

    private var onTouching = false
    private var sheetBehavior: BottomSheetBehavior<View>? = null
    private var toast: Toast? = null

    init {
        // The Handler(Callback) constructor binds to the looper of the thread that constructs the
        // activity. The callback returns false after handling each message, which lets Handler go
        // on to its own handleMessage.
        handler = Handler { msg ->
            when (msg.what) {
                MSG_TIME -> {
                    startShowTime()
                }

                MSG_TOUCH -> {
                    onTouching = false
                }
                // Checked again when the delay expires, because the popup may have been shown in
                // the meantime or dismissed and set to null.
                MSG_SHOW_Incoming_pop -> {
                    val incomingCallPopupWindow = this.incomingCallPopupWindow
                    if (incomingCallPopupWindow != null && !incomingCallPopupWindow.isShowing) {
                        incomingCallPopupWindow.showAtLocation(
                            mBinding.myLanguageHomeTv,
                            Gravity.TOP, 0, 0,
                            syteNoViewModel.phoneViewModel
                        )
                    }
                }
            }
            false
        }
    }

    /**
     * Rebuilds the call controls from the PhoneViewModel. The swap button appears only when a held
     * and an active call both exist. When at least one call exists, curUseCall is chosen in this
     * order: dialing, active, incoming, held. For example, an active call plus a ringing one
     * yields the active call. With no calls, the buttons stay hidden and curUseCall keeps its
     * previous value.
     */
    private fun setViewsData() {
        if (syteNoViewModel.phoneViewModel.getHoldingCall() != null
            && syteNoViewModel.phoneViewModel.activeCall != null
        ) {
            mBinding.changeNumber.visibility = View.VISIBLE
        } else {
            mBinding.changeNumber.visibility = View.GONE
        }
        mBinding.callCancal.visibility = View.GONE
        mBinding.callAnswer.visibility = View.GONE
        mBinding.contentTitleRelative.visibility = View.GONE
        if (syteNoViewModel.phoneViewModel.callsNum > 0) {
            var activeCall: Call? = syteNoViewModel.phoneViewModel.activeCall;

            val dialingCall: Call? = syteNoViewModel.phoneViewModel.getDialingCall();
            val incomingCall: Call? = syteNoViewModel.phoneViewModel.getIncomingCall();
            val holdingCall: Call? = syteNoViewModel.phoneViewModel.getHoldingCall();

            mBinding.callCancal.visibility = View.VISIBLE
            if (dialingCall != null) {
                activeCall = dialingCall;
                mBinding.contentTitleRelative.visibility = View.VISIBLE
                mBinding.phoneTime.text = resources.getText(R.string.calling)
                mBinding.phoneTime.visibility = View.VISIBLE
            } else if (activeCall != null) {
                // postValue delivers asynchronously, so the isIncomingCall observer in initViews
                // updates the route button on a later main-thread pass.
                syteNoViewModel.phoneViewModel.isIncomingCall.postValue(false)
                startShowTime()
            } else if (incomingCall != null) {
                syteNoViewModel.phoneViewModel.isIncomingCall.postValue(true)
                activeCall = incomingCall
                mBinding.callAnswer.visibility = View.VISIBLE
                mBinding.contentTitleRelative.visibility = View.VISIBLE
                mBinding.phoneTime.text = ""
                mBinding.phoneTime.visibility = View.GONE
            } else if (holdingCall != null) {
                activeCall = holdingCall;
            }
            curUseCall = activeCall
        }
        mBinding.phoneTv.isSelected = true
        mBinding.phoneTv.requestFocus()
        showOrDismissIncomingPopw()

    }

    /**
     * Empties the transcript and shows the title row.
     */
    private fun showIncoming() {
        dataList.clear()
        mBinding.rvResultUplink.adapter?.notifyDataSetChanged()
        mBinding.contentTitleRelative.visibility = View.VISIBLE
    }

    private var incomingCallPopupWindow: IncomingCallPopupWindow? = null
    private var curUseCall: Call? = null

    /**
     * Does nothing when the popup is already up or the caption screen is not in front. The window
     * is created lazily, and the actual show goes through MSG_SHOW_Incoming_pop 100 ms later,
     * replacing any show already pending.
     */
    private fun showIncomingCallPopupWindow() {
        if (incomingCallPopupWindow?.isShowing == true) {
            return
        }
        if (!AITranslationRes.getInstance().isTranslationShow()) return;
        if (incomingCallPopupWindow == null) {
            incomingCallPopupWindow = IncomingCallPopupWindow(this)
        }
        handler?.removeMessages(MSG_SHOW_Incoming_pop)
        handler?.sendEmptyMessageDelayed(MSG_SHOW_Incoming_pop,100)
    }

    /**
     * The popup is for a second call ringing while another exists: more than one call in the phone
     * state and an incoming call present. Anything else dismisses it.
     */
    private fun showOrDismissIncomingPopw() {
        if ((syteNoViewModel.phoneViewModel.phoneState.value?.calls?.size ?: 0) > 1 && syteNoViewModel.phoneViewModel.getIncomingCall() != null) {
            showIncomingCallPopupWindow()
        } else {
            dismissIncomingCallPopupWindow()
        }
    }

    /**
     * A pending delayed show is cancelled first, so a dismiss cannot be followed by the popup
     * reappearing. The window is dropped only if it was showing; a created but unshown instance is
     * kept for reuse.
     */
    private fun dismissIncomingCallPopupWindow() {
        handler?.removeMessages(MSG_SHOW_Incoming_pop)
        if (incomingCallPopupWindow?.isShowing == true) {
            incomingCallPopupWindow?.dismiss()
            incomingCallPopupWindow = null
        }
    }

    /**
     * Takes seconds. Under a minute it gives 00:ss, under an hour mm:ss, and beyond that h:mm:ss.
     * For example, 45 gives 00:45, 75 gives 01:15, and 3725 gives 01:02:05 (3725/3600 = 1, 125/60
     * = 2, remainder 5).
     */
    private fun computeTime(time: Long): String {
        return if (time < 60) {
            String.format("%02d:%02d", 0L, time)
        } else if (time < 60 * 60) {
            String.format("%02d:%02d", time / 60, time % 60)
        } else {
            String.format("%02d:%02d:%02d", time / 3600, (time % 3600) / 60, time % 60)
        }
    }

    private fun showTime() {
        syteNoViewModel.phoneViewModel.activeCall?.let {
            // Elapsed whole seconds since the active call connected, computed from wall-clock
            // time.
            val time = (System.currentTimeMillis() - it.details.connectTimeMillis) / 1000
            mBinding.phoneTime.text = computeTime(time)
            mBinding.phoneTime.visibility = View.VISIBLE
        }
    }

    /**
     * Each tick cancels any pending tick, redraws the time and schedules the next one 1000 ms
     * later through MSG_TIME, which calls back here. The chain stops once there is no active call.
     */
    private fun startShowTime() {
        handler?.removeMessages(MSG_TIME)
        syteNoViewModel.phoneViewModel.activeCall?.let {
            showTime()
            handler?.sendEmptyMessageDelayed(MSG_TIME, 1000)
        }
    }

    /**
     * If row i is on screen, its text views are updated in place and the translation fades in,
     * which avoids rebinding the whole row. If the row is off screen, or any lookup fails, the
     * adapter is told instead; in the failure case only when i is still in range.
     */
    fun itemDataChanged(i: Int) {
        try {
            val layoutManager = mBinding.rvResultUplink.layoutManager as LinearLayoutManager
            val view = layoutManager.findViewByPosition(i)
            if (view == null) {
                mBinding.rvResultUplink.adapter?.notifyItemChanged(i)
                return
            }
            val entity = dataList[i]
            if (entity.mine) {
                view.findViewById<TextView>(R.id.tv_result_right_asr)!!.text =
                    entity.asrResult
                if (entity.translatedResult.isNotEmpty()) {
                    val tvResultRightTranslate = view.findViewById<TextView>(R.id.tv_result_right_translate)!!
                    tvResultRightTranslate.text = entity.translatedResult
                    AnimUtil.INSTANCE.alphaAnim(tvResultRightTranslate, 0f, 1f)
                }
            } else {
                view.findViewById<TextView>(R.id.tv_result_left_asr)!!.text =
                    entity.asrResult
                if (entity.translatedResult.isNotEmpty()) {
                    val tvResultLeftTranslate = view.findViewById<TextView>(R.id.tv_result_left_translate)!!
                    tvResultLeftTranslate.text = entity.translatedResult
                    AnimUtil.INSTANCE.alphaAnim(tvResultLeftTranslate, 0f, 1f)
                }
            }
        } catch (e: Exception) {
            if (dataList.size > i) mBinding.rvResultUplink.adapter?.notifyItemChanged(i)
        }
    }

    /**
     * Fades from 0 to 1 when state is true and from 1 to 0 otherwise, over 200 ms, and sets
     * visibility only when the fade ends. Callers that fade in make the view visible beforehand,
     * so the fade can be seen.
     */
    private fun viewAlpha(view: View, state: Boolean) {
        val valueAnimator = ObjectAnimator.ofFloat(
            view,
            "alpha",
            if (state) 0f else 1f,
            if (state) 1f else 0f
        )
        valueAnimator.duration = 200
        valueAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                if (state) {
                    view.visibility = View.VISIBLE
                } else {
                    view.visibility = View.GONE
                }
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        valueAnimator.start()
    }

    /**
     * Only views whose layout params support margins are changed; others, and null, are left as
     * they are.
     */
    fun setMargins(view: View?, left: Int, top: Int, right: Int, bottom: Int) {
        if (view == null) return
        if (view.layoutParams is ViewGroup.MarginLayoutParams) {
            val p = view.layoutParams as ViewGroup.MarginLayoutParams
            p.setMargins(left, top, right, bottom)
            view.requestLayout()
        }
    }

    /**
     * The user's bubble normally uses the right-hand art. Under an RTL layout the left and right
     * drawables swap so the art follows the mirrored side. The padding is reapplied because
     * setting a background resource can replace the view's padding.
     */
    private fun setLinResultRightBackground(view: LinearLayout?) {
        val isRtl: Boolean =
            resources?.configuration?.layoutDirection == View.LAYOUT_DIRECTION_RTL;
        if (isRtl) {
            view?.setBackgroundResource(R.drawable.iv_left_bg9)
        } else {
            view?.setBackgroundResource(R.drawable.iv_right_bg9)
        }
        val padding =
            resources?.getDimensionPixelSize(R.dimen.translate_background_padding);
        if (padding != null) {
            view?.setPadding(padding, padding, padding, padding)
        }
    }

    /**
     * Same as above for the other party's bubble, with the drawables the other way round.
     */
    private fun setLinResultLeftBackground(view: LinearLayout?) {
        val isRtl: Boolean =
            resources?.configuration?.layoutDirection == View.LAYOUT_DIRECTION_RTL;
        if (isRtl) {
            view?.setBackgroundResource(R.drawable.iv_right_bg9)
        } else {
            view?.setBackgroundResource(R.drawable.iv_left_bg9)
        }
        val padding =
            resources?.getDimensionPixelSize(R.dimen.translate_background_padding);
        if (padding != null) {
            view?.setPadding(padding, padding, padding, padding)
        }
    }

    @SuppressLint("MissingPermission")
    private val bkgThread = Thread {
        BaseApp.instance.baseContext?.let {
            try {
                val wpm = WallpaperManager.getInstance(it)
                val wallpaperInfo = wpm.wallpaperInfo
                val bitmapDrawable = if (wallpaperInfo != null) {
                    wallpaperInfo.loadThumbnail(it.packageManager) as BitmapDrawable
                } else {
                    wpm.drawable as BitmapDrawable?
                }
                if (bitmapDrawable != null) {
                    val blurredDrawable = BitmapDrawable(
                        it.resources,
                        FastBlurUtil.toBlur(bitmapDrawable.bitmap, 10, 25)
                    )
                    lifecycleScope.launch(Dispatchers.Main) {
                        mBinding.voiceBkg.setImageDrawable(blurredDrawable)
                        // 背景已设置，不再显示系统壁纸
                        window.clearFlags(WindowManager.LayoutParams.FLAG_SHOW_WALLPAPER)
                    }
                }
                wpm.forgetLoadedWallpaper()

            } catch (e: Exception) {
                DebugLog.e("InCall", "GET WALL PAPER FAIL!!")
                e.printStackTrace()
            }

        }
    }

    /**
     * Posted so that both views have been measured. The spacer takes otherPerson's height, and its
     * layout is only changed when the two heights differ.
     */
    private fun setLanguageHomeSpaceHeight() {
        mBinding.languageHomeSpace?.post {
            var params = mBinding.languageHomeSpace?.getLayoutParams()
            if (mBinding.languageHomeSpace?.height != mBinding.otherPerson?.height) {
                params?.height = mBinding.otherPerson?.height!!
                mBinding.languageHomeSpace?.setLayoutParams(params)
            }
        }
    }

}
