/*
 * Keeps the state of ongoing telecom calls and audio routing for the caption UI, and turns UI
 * actions into call operations. The list of calls in phoneState is the shared source: each lookup
 * scans it for the first call in a given state and reads the number from that call's handle.
 * click() sends Answer, Route and Refresh through clickEvent for an observer to act on, and
 * handles SwapCall and EndCall here. Route icons and switchOther() branch on the size of
 * routeList: fewer than two routes does nothing, exactly two toggles between them, and more uses
 * the route the caller picked.
 */
package com.transsion.livecaption.service

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.telecom.Call
import androidx.lifecycle.MutableLiveData
import com.syteno.baselib.base.BaseViewModel
import com.syteno.baselib.utils.LogUtils
import com.transsion.livecaption.R
import com.transsion.syteno.utils.ImageUtil

class PhoneViewModel : BaseViewModel() {
    companion object {
        /**
         * These are distinct bit values 1, 2, 4 and 8, equal to the android.telecom.CallAudioState
         * route constants, so they can be compared with platform route values.
         */
        const val ROUTE_EARPIECE = 1
        const val ROUTE_BLUETOOTH = 2
        const val ROUTE_WIRED_HEADSET = 4
        const val ROUTE_SPEAKER = 8

        val viewModel: PhoneViewModel
            get() = BaseViewModel.getViewModel(PhoneViewModel::class.java)
    }

    /**
     * type is a mutable field on a shared enum constant, so a value written to it stays until the
     * next write; switchOther() puts the target route in Event.Route.type before posting, and -1
     * means nothing has been set.
     */
    enum class Event(var type: Int = -1) {
        Mute, SwapCall, EndCall, Route, Answer, Refresh
    }

    val phoneState = MutableLiveData<PhoneState>()
    val clickEvent = MutableLiveData<Event?>()
    val route = MutableLiveData<Int?>()
    val routeList = MutableLiveData<List<Int>?>() // 当前通话可切换的声音设备列表

    var onVideoCallStart: (() -> Unit)? = null

    var phoneType = MutableLiveData<String?>()   // 插入的通话类型

    var isIncomingCall = MutableLiveData<Boolean>()

    /**
     * Returns true only when routeList contains ROUTE_WIRED_HEADSET, and false when the list is
     * null or empty.
     */
    private fun isHaveROUTEWIREDHEADSET() :Boolean {
        routeList.value?.let {
            for (i in it){
                if (i == ROUTE_WIRED_HEADSET)
                    return true
            }
        }
        return false
    }

    /**
     * With fewer than two calls there is nothing to swap; otherwise it unholds the first held call
     * it finds and leaves the other call's state to the telecom side.
     */
    private fun swapCall() {
        try {
            if (callsNum < 2) {
                return
            }
            phoneState.value?.calls?.let {
                for (call in it) {
                    if (call.state == Call.STATE_HOLDING) {
                        call.unhold()
                        break
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.d(Unit.toString())
        }
    }

    fun answer(call: Call?) {
        try {
            // Video state 0 is VideoProfile.STATE_AUDIO_ONLY, so the call is answered as audio
            // only; a null call does nothing.
            call?.answer(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun calling(): Boolean {
        // Is false when there is no state yet or the list is empty.
        return phoneState.value?.calls?.any() == true
    }

    fun click(event: Event, call: Call? = null) {
        when (event) {
            // These are only posted, so the observer of clickEvent does the actual work; Refresh
            // carries no action here.
            Event.Answer, Event.Route, Event.Refresh ->
                clickEvent.postValue(event)
            Event.SwapCall -> swapCall()
            Event.EndCall -> endCall(call)
            else -> {}
        }
    }

    fun endCall(call: Call?){
        try {
            call?.disconnect()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Takes the first call in STATE_ACTIVE; any exception gives null instead.
     */
    val activeCall: Call?
        get() = try {
            phoneState.value?.calls?.find { it.state == Call.STATE_ACTIVE }
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.d(Unit.toString())
            null
        }

    val activePhoneNum: String?
        get() = try {
            // The number is the scheme-specific part of the handle URI, so "tel:12345" gives
            // "12345".
            activeCall?.let { it.details.handle.schemeSpecificPart }
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.d(Unit.toString())
            null
        }

    /**
     * Gives 0 when no state has been set, which makes swapCall() return early.
     */
    val callsNum
        get() = try {
            phoneState.value?.calls?.size ?: 0
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.d(Unit.toString())
            0
        }     // 当前通话数量

    /**
     * 当前主动的通话，相应窗口主要显示
     */
    fun getCurrentVisiblePhoneNum(): String? {
        try {
            // Priority is active, then dialing or connecting, then ringing, so the window shows a
            // ringing number only when no other call is in progress.
            activeCall?.let { return it.details.handle.schemeSpecificPart }
            getDialingCall()?.let { return it.details.handle.schemeSpecificPart }
            getIncomingCall()?.let { return it.details.handle.schemeSpecificPart }
            return null
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.d(Unit.toString())
            return null
        }
    }

    fun getDialingCall(): Call? {
        try {
            // CONNECTING counts as dialing, so an outgoing call is found before it reaches
            // DIALING.
            return phoneState.value?.calls?.find { it.state == Call.STATE_DIALING || it.state == Call.STATE_CONNECTING }
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.d(Unit.toString())
            return null
        }
    }

    fun getDialingPhoneNum(): String? {
        try {
            return getDialingCall()?.let { it.details.handle.schemeSpecificPart }
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.d(Unit.toString())
            return null
        }
    }

    fun getHoldingCall(): Call? {
        try {
            return phoneState.value?.calls?.find { it.state == Call.STATE_HOLDING }
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.d(Unit.toString())
            return null
        }
    }

    fun getHoldCallNum(): String? {
        try {
            return getHoldingCall()?.let { it.details.handle.schemeSpecificPart }
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.d(Unit.toString())
            return null
        }
    }

    fun getIncomingCall(): Call? {
        try {
            return phoneState.value?.calls?.find { it.state == Call.STATE_RINGING }
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.d(Unit.toString())
            return null
        }
    }

    fun getIncomingCallNum(): String? {
        try {
            return getIncomingCall()?.let { it.details.handle.schemeSpecificPart }
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.d(Unit.toString())
            return null
        }
    }

    fun getPhoneNumber(call: Call?): String? {
        try {
            return call?.let { it.details.handle.schemeSpecificPart }
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.d(Unit.toString())
            return null
        }
    }

    /**
     * routeType defaults to route.value as it is when the method is called. With two routes the
     * background is tinted white80 on speaker and with color otherwise; with more than two an
     * untinted background is returned and color is ignored.
     */
    fun getSpeakerTypeBgDrawable(
        context: Context,
        routeType: Int? = route.value,
        color: Int = context.getColor(R.color.white10)
    ): Drawable? {
        var speakerBgColor = color
        if ((routeList.value?.size ?: 0) < 2) {
            return null
        }
        var speakerBgDrawable: Drawable? = null
        if (routeList.value?.size == 2) {
            if (routeType == ROUTE_SPEAKER)
                speakerBgColor = context.getColor(R.color.white80)
            val tintBg = context.getDrawable(R.drawable.bg_speaker_img)
            tintBg?.let {
                ImageUtil.INSTANCE.svgColorChange(it, speakerBgColor)
                speakerBgDrawable = tintBg
            }
        } else {
            speakerBgDrawable = context.getDrawable(R.drawable.speaker_img_bg)
        }
        return speakerBgDrawable
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun getSpeakerTypeDrawable(
        context: Context,
        routeType: Int? = route.value,
        color: Int = Color.WHITE
    ): Drawable? {
        // With exactly two routes the icon is always the speaker, tinted black80 while on speaker,
        // which marks it as a speaker toggle.
        var speakerTypeColor = color
        if ((routeList.value?.size ?: 0) < 2) {
            return null
        }
        var speakerTypeDrawable: Drawable? = null
        if (routeList.value?.size == 2) {
            if (routeType == ROUTE_SPEAKER) speakerTypeColor = context.getColor(R.color.black80)
            val tint = context.getDrawable(R.drawable.ic_speaker)
            tint?.let {
                ImageUtil.INSTANCE.svgColorChange(it, speakerTypeColor)
                speakerTypeDrawable = tint
            }
            return speakerTypeDrawable
        }

        // With more than two routes the icon follows the current route; a null or unknown route
        // falls back to the speaker icon.
        val tint = when (routeType) {
            ROUTE_EARPIECE -> context.getDrawable(R.drawable.ic_telephone)
            ROUTE_BLUETOOTH -> context.getDrawable(R.drawable.ic_bluetooth_headset)
            ROUTE_WIRED_HEADSET -> context.getDrawable(R.drawable.ic_headset_hios_28dp)
            ROUTE_SPEAKER -> context.getDrawable(R.drawable.ic_speaker)
            else -> context.getDrawable(R.drawable.ic_speaker)
        }
        tint?.let {
            ImageUtil.INSTANCE.svgColorChange(it, speakerTypeColor)
            speakerTypeDrawable = tint
        }

        return speakerTypeDrawable
    }

    fun invokeOnVideoCallStart() {
        onVideoCallStart?.invoke()
    }

    fun isHaveBluetooth(): Boolean {
        // Is false when routeList is null.
        return routeList.value?.any { it == ROUTE_BLUETOOTH } ?: false
    }

    fun setIncomingPhoneType(type: String) {
        // postValue can be called from any thread; observers get the value later on the main
        // thread.
        phoneType.postValue(type)
    }

    data class PhoneState(val calls: List<Call>)

    /**
     * With routes [1, 8] and route 1, the target is 8; if the current route is neither entry, the
     * first entry is chosen. integer is used only with more than two routes.
     */
    fun switchOther(integer: Int?  = null) {
            if ((routeList.value?.size ?: 0) < 2) {
                return
            }
            if (routeList.value?.size == 2) {
                val type =
                    if (route.value == routeList.value?.get(0)) {
                        routeList.value?.get(1)
                    } else {
                        routeList.value?.get(0)
                    }
                type?.let {
                    Event.Route.type = it
                    click(Event.Route)
                }
                return
            }
                /**
                 * A null integer returns here without posting any event.
                 */
                Event.Route.type = integer ?: return
                click(Event.Route)
    }
}
