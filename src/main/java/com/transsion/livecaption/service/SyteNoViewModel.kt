/*
 * Keeps a separate caption list for each phone number during in-call translation and feeds
 * translation results into whichever list belongs to the current call. A forever observer on
 * PhoneViewModel's phone state picks the current number, empties the lists of numbers no longer in
 * any call, swaps curList and tells the ResultListener. It also stops translation when no calls
 * remain. registerTranslationList registers up and down callbacks on a pool thread. Each callback
 * parses its JSON into a TransBean and passes it to updateCaption on the main executor, and the
 * session start it records is later read by postSyteNoEvent.
 */
package com.transsion.livecaption.service

import android.content.Context
import android.media.AudioManager
import android.os.SystemClock
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syteno.baselib.base.BaseApp
import com.syteno.baselib.base.BaseViewModel
import com.syteno.baselib.utils.Executors
import com.syteno.baselib.utils.LogUtils
import com.syteno.baselib.utils.SpUtils
import com.transsion.livecaption.R
import com.transsion.syteno.app.bean.CaptionResponse
import com.transsion.syteno.app.ui.SyteNoActivityManager
import com.transsion.livecaption.models.ModelManager
import com.transsion.syteno.statistics.Statistics
import com.transsion.syteno.utils.getString
import com.trans.phone.extuitls.util.AppUtils
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale

class SyteNoViewModel : BaseViewModel() {

    var resultListener: ResultListener? = null
    private var isMyLanguage = false
    var sessionStoppedCallback: (() -> Unit)? = null

    private var startSessionTime: Long = 0

    val phoneViewModel =
        getViewModel(
            PhoneViewModel::class.java
        )
    val phoneState = MutableLiveData<PhoneViewModel.PhoneState>()


    /**
     * Keys are phone numbers. When a number leaves the calls, the observer empties its list but
     * keeps the key, so switching back to that number shows an empty list.
     */
    private val resultListMap = hashMapOf<String, MutableList<CaptionResponse>>()

    /**
     * Holds a standalone list until the first phone switch. After that it is the same object as
     * one of the map's lists, so appends and removals also change the cached list.
     */
    var curList: MutableList<CaptionResponse> = ArrayList()
        private set

    /**
     * Each observed number is compared with this one, so the list is swapped only when the chosen
     * number actually changes.
     */
    private var lastActivePhoneNum = ""

    private var startSessionCurrentTime = ""

    override fun onCleared() {
        super.onCleared()
        phoneViewModel.phoneState.removeObserver(phoneStateObserver)
    }

    /**
     * Empties the visible list and every cached list, then asks the listener to redraw with the
     * now-empty list.
     */
    fun clear() {
        curList.clear()
        resultListMap.clear()
        resultListener?.onPhoneChanged(curList)
    }

    fun isMyLanguage(): Boolean = isMyLanguage

    fun setIsMyLanguage(isMyLanguage: Boolean) {
        this.isMyLanguage = isMyLanguage
    }

    /**
     * Picks the number in a fixed priority order: dialing first, then active, then incoming, then
     * held.
     */
    private val phoneStateObserver =
        Observer<PhoneViewModel.PhoneState> { state ->
            val number = phoneViewModel.getDialingPhoneNum()
                ?: phoneViewModel.activePhoneNum
                ?: phoneViewModel.getIncomingCallNum()
                ?: phoneViewModel.getHoldCallNum()
            LogUtils.d("number = $number ，call = ${state.calls}")
            // Drop cached captions of numbers that are no longer in any call
            for (phone in resultListMap.keys) {
                var isExist = false
                for (call in state.calls) {
                    if (phoneViewModel.getPhoneNumber(call) == phone) {
                        isExist = true
                    }
                }
                if (!isExist) {
                    LogUtils.d("clear cache  phone = $phone")
                    resultListMap[phone]?.clear()
                }
            }
            // Before switching, only the final entry of the outgoing list is closed. An earlier
            // unfinished entry from the other speaker stays open.
            if (number != null&& lastActivePhoneNum != number) {
                if (curList.isNotEmpty()) {
                    curList[curList.size - 1].endSentence = true
                }
                lastActivePhoneNum = number
                if (resultListMap[number] == null) {
                    resultListMap[number] = ArrayList()
                }
                // This lookup cannot be null, because the entry was created just above when it was
                // missing.
                curList = resultListMap[number]!!
                resultListener?.onPhoneChanged(curList)
            }
            // postValue delivers asynchronously, so phoneState observers see the new state after
            // the list swap and listener call have already happened.
            phoneState.postValue(state)

            if (state.calls.isEmpty()) {
                LogUtils.d("calls is empty,stopSession")
                AITranslationRes.getInstance().stopTranslation()
                isCallEmpty = true
                SyteNoActivityManager.getInstance().finishSyteNoActivity()
            } else {
                isCallEmpty = false
            }
            // Matches a switch between calls: the current list is empty, there is more than one
            // call, one call is active, and none is incoming or dialing. For example, if A has 3
            // captions on hold and B is active with none, a tip is appended to B's list. B's list
            // is then no longer empty, so the tip is not added again.
            if (curList.isEmpty() && state.calls.size > 1 && phoneViewModel.activeCall != null && phoneViewModel.getIncomingCall() == null && phoneViewModel.getDialingCall() == null) {
                var isAllEmpty = true
                for (list in resultListMap.values) {
                    if (list.isNotEmpty()) {
                        isAllEmpty = false
                    }
                }
                // Switched to a call without captions while another call already has some
                if (!isAllEmpty) {
                    showTips()
                    AITranslationRes.getInstance().playAITranslationTips()
                    resultListener?.onPhoneChanged(curList)
                }

            }
        }

    /**
     * observeForever is used because a ViewModel has no lifecycle owner, and onCleared removes the
     * observer. Kotlin runs initializers in text order, so phoneStateObserver is already assigned
     * at this point.
     */
    init {
        phoneViewModel.phoneState.observeForever(phoneStateObserver)
    }

    /**
     * Scans from the end and returns the index of the newest entry whose mine flag matches, or -1
     * if there is none. For example, with [mine, other, mine] and mine=false, the result is 1.
     */
    fun findMSG(mine: Boolean, list: List<CaptionResponse>) : Int {
        for (i in list.size-1 downTo 0) {
            if (list[i].mine == mine ) {
                return i
            }
        }
        return -1
    }

    /**
     * Uses the same order as the observer but leaves out held calls.
     */
    fun getCurrentNumber () : String? {
        return phoneViewModel.getDialingPhoneNum()
            ?: phoneViewModel.activePhoneNum
            ?: phoneViewModel.getIncomingCallNum()
    }

    fun onSyteNoFinish() {
        resultListener?.onSyteNoFinish()
    }

    /**
     * Sends one statistics event built from locale, app version, both language strings, the saved
     * download language and time, the session length, the audio route and the mute state.
     * downloadInfo becomes an empty JSON object when no download language is stored.
     */
    fun postSyteNoEvent() {
        val language: String = Locale.getDefault().language
        val channel = ""
        val version = AppUtils.getVersionName()
        val sourceLanguage: String? =
            ModelManager.instance.getTargetLanguageStr()
        val targetLanguage: String? =
            ModelManager.instance.getMineLanguageStr()
        val countryCode: String = Locale.getDefault().country
        val mode: String? = SpUtils.instance.getString("downLoadLanguage", "")
        val elapsed_time: Long = SpUtils.instance.getLong("downLoadTime", 0)
        val bundle = HashMap<String, Any>()
        if (mode != null && mode.isNotEmpty()) {
            bundle["language"] = mode
            bundle["duration"] = elapsed_time
        }
        val downloadInfo = Gson().toJson(bundle)
        // Measured from the start time set by registerTranslationList.
        val sessionDurationMs = SystemClock.elapsedRealtime() - startSessionTime
        val previous_page = ""
        val previous_page_title = ""
        val previous_id = ""
        val previous_class = ""
        val am = BaseApp.instance
            .getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val inCall = am.isSpeakerphoneOn
        val inWiredHeadset = am.isWiredHeadsetOn
        // A wired headset takes precedence over speakerphone, so with both on the route is
        // "headset".
        val routeName = if (inWiredHeadset) {
            "headset"
        } else if (inCall) {
            "hands_free"
        } else {
            "hand_held"
        }
        // Integer division truncates, so 61999 ms is reported as 61 seconds.
        val call_duration = (sessionDurationMs / 1000).toInt()
        val mic_status: Boolean =
            ModelManager.instance.mineMute

        Statistics.getInstance().postSyteNoEvent(
            language, channel, version, sourceLanguage, targetLanguage,
            startSessionCurrentTime, countryCode, downloadInfo, call_duration, mic_status,
            routeName, previous_page, previous_page_title, previous_id, previous_class
        )
    }

    /**
     * The tip is marked mine and already finished, so the next mine result from updateCaption
     * starts a new entry instead of overwriting the tip.
     */
    fun showTips(){
        val captionResponse = CaptionResponse()
        captionResponse.newSentence = true
        captionResponse.endSentence = true
        captionResponse.asrResult = R.string.tip_translte.getString(
                BaseApp.instance,
                ModelManager.instance.mineLanguage
            )
        captionResponse.translatedResult = ""
        captionResponse.mine = true
        curList.add(captionResponse)
        resultListener?.onResultAdd(curList)
    }

    /**
     * Registration runs on a pool thread, but each callback posts to the main executor, so curList
     * is changed only there. The start timestamps below are set right away on the calling thread,
     * possibly before registration finishes.
     */
    fun registerTranslationList() {
        Executors.THREAD_POOL_EXECUTOR.execute(){
            AITranslationRes.getInstance().upLine(
                object : AITranslationRes.TranslateCallback {
                    override fun onUp(response :String?) {
                        LogUtils.i("registerTranslationList", "up:$response")
                        val responseList = Gson().fromJson<TransBean>(
                            response,
                            object : TypeToken<TransBean>() {}.type
                        )
                        Executors.MAIN_EXECUTOR.execute {
                            updateCaption(true,responseList)
                        }
                    }

                    override fun onDown(response: String?) {
                    }
                })
            AITranslationRes.getInstance().downLine(
                object : AITranslationRes.TranslateCallback {
                    override fun onDown(response: String?) {
                        LogUtils.i("registerTranslationList", "down:$response")
                        val responseList = Gson().fromJson<TransBean>(
                            response,
                            object : TypeToken<TransBean>() {}.type
                        )
                        Executors.MAIN_EXECUTOR.execute {
                            updateCaption(false,responseList)
                        }
                    }
                    override fun onUp(response: String?) {
                    }
                })
        }
        val date = Date(System.currentTimeMillis())
        val simpleDateFormat: SimpleDateFormat =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        // These two values are the session start used later by postSyteNoEvent for the start
        // timestamp and the call duration.
        startSessionCurrentTime = simpleDateFormat.format(date)
        startSessionTime = SystemClock.elapsedRealtime()
    }

    /**
     * Ignores results with empty original text or with no active call. If the newest entry for
     * this speaker is unfinished, its texts are replaced and its endSentence is set from isOriEnd.
     * Otherwise a new unfinished entry is appended. For example, "hel" followed by "hello" with
     * isOriEnd true updates one entry and closes it, so the next text starts a new entry.
     */
    fun updateCaption(mine:Boolean,bean: TransBean) {
        if (TextUtils.isEmpty(bean.ori_text)) {
            LogUtils.i("updateCaption", "ori null")
            return
        }
        if (phoneViewModel.activeCall == null) {
            LogUtils.i("updateCaption", "activeCall null")
            return
        }
        // findMSG rescans on every call, but the list does not change between these calls, so
        // every call returns the same index.
        if(findMSG(mine,curList) >= 0){
            if(!curList[findMSG(mine,curList)].endSentence) {
                curList[findMSG(mine,curList)].asrResult = bean.ori_text
                curList[findMSG(mine,curList)].translatedResult =  bean.trans_text
                curList[findMSG(mine,curList)].endSentence =  bean.isOriEnd
                resultListener?.onItemChanged(findMSG(mine,curList),curList)

            } else {
                val captionResponse = CaptionResponse()
                captionResponse.newSentence = true
                captionResponse.endSentence = false
                captionResponse.asrResult = bean.ori_text
                captionResponse.translatedResult = bean.trans_text
                captionResponse.mine = mine
                curList.add(captionResponse)
                resultListener?.onResultAdd(curList)
            }
        } else {
            val captionResponse = CaptionResponse()
            captionResponse.newSentence = true
            captionResponse.endSentence = false
            captionResponse.asrResult = bean.ori_text
            captionResponse.translatedResult = bean.trans_text
            captionResponse.mine = mine
            curList.add(captionResponse)
            resultListener?.onResultAdd(curList)
        }

        // Each call appends at most one entry, so removing one oldest entry keeps the size at
        // maxListCount. For example, 1001 entries become 1000. The trim happens after the listener
        // has already been notified.
        if (curList.size > maxListCount) {
            curList.removeAt(0)
        }

    }

    /**
     * The observer and the main executor both call these methods. onItemChanged receives the index
     * of the updated entry within the list it is given.
     */
    interface ResultListener {
        fun onResultAdd(list: List<CaptionResponse>)
        fun onItemChanged(index: Int,list: List<CaptionResponse>)
        fun onPhoneChanged(list: List<CaptionResponse>)
        fun onSyteNoFinish()
    }

    companion object {
        /**
         * Shared by every instance. It starts true and is rewritten on every phone state change.
         */
        @Volatile
        var isCallEmpty: Boolean = true
        const val maxListCount = 1000
    }
}
