package com.transsion.livecaption.service

import android.content.Context
import android.telecom.CallAudioState
import androidx.lifecycle.Observer
import com.android.incallui.InCallPresenter
import com.android.incallui.call.CallManager
import unnamed.AudioRouteManager
import unnamed.AudioStateProvider

/**
 * Feeds PhoneViewModel from the in-call core: the telecom calls on every call-list change, the
 * audio route and the routes the call may use; and carries out the screen's answer and route
 * clicks. Started once per process by the translation screen.
 */
object PhoneService {
    private var started = false

    private val routeBits = listOf(
        PhoneViewModel.ROUTE_EARPIECE, PhoneViewModel.ROUTE_BLUETOOTH,
        PhoneViewModel.ROUTE_WIRED_HEADSET, PhoneViewModel.ROUTE_SPEAKER
    )

    private val stateListener = InCallPresenter.InCallStateListener { _, _, callManager ->
        publishCalls(callManager)
    }

    private val audioListener = AudioStateProvider.GestureCallListener { publishAudio(it) }

    private val clickObserver = Observer<PhoneViewModel.Event?> { event ->
        val viewModel = PhoneViewModel.viewModel
        when (event) {
            PhoneViewModel.Event.Answer -> viewModel.answer(viewModel.getIncomingCall())
            PhoneViewModel.Event.Route -> AudioRouteManager.getInstance().setAudioRoute(event.type)
            PhoneViewModel.Event.Refresh -> publishCalls(CallManager.getInstance())
            else -> {}
        }
    }

    /** Must run on the main thread (it observes LiveData). Later calls only refresh the state. */
    @JvmStatic
    fun start(context: Context) {
        if (!started) {
            started = true
            InCallPresenter.getInstance().addListener(stateListener)
            AudioStateProvider.getInstance().addListener(audioListener)
            PhoneViewModel.viewModel.clickEvent.observeForever(clickObserver)
        }
        publishCalls(CallManager.getInstance())
    }

    private fun publishCalls(callManager: CallManager) {
        val calls = callManager.allCalls.mapNotNull { it.telecomCall }
        PhoneViewModel.viewModel.phoneState.postValue(PhoneViewModel.PhoneState(calls))
    }

    private fun publishAudio(audioState: CallAudioState) {
        val viewModel = PhoneViewModel.viewModel
        viewModel.routeList.postValue(routeBits.filter { audioState.supportedRouteMask and it != 0 })
        viewModel.route.postValue(audioState.route)
    }
}
