/*
 * Implements an incoming-call answer method that delegates input to a MyInCommingWidget. The
 * widget reports answer, decline and reject-with-text events through
 * MyInCommingWidgetAnswerListener, and answer and decline both converge on onMoveFinish, which
 * hides the answer hint and tells the parent to answer or reject. A FalsingManager is registered
 * in onStart and unregistered in onStop. The chosen icon style is kept in gestureViewShow so
 * onResume can reapply it. Rejecting with text either hands the message to the parent
 * AnswerFragmentOs or opens the SMS composer, dismissing the keyguard first when it is locked.
 */
package com.torvavo.answer;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.incallui.answer.impl.answermethod.FlingUpDownTouchHandler;
import com.torvavo.answer.listener.MyInCommingWidgetAnswerListener;
import com.torvavo.answer.view.MyInCommingWidget;
import com.sh.smart.caller.R;

import unnamed.AnswerHint;
import unnamed.AnswerMethod;
import unnamed.Analytics;
import unnamed.EventTracker;
import unnamed.FalsingManager;
import unnamed.FoldStateManager;
import unnamed.HintFactory;
import unnamed.IntentExtras;
import unnamed.AppLogger;
import unnamed.PrimaryInfo;

/** The fling up/down answer method. */
@SuppressLint("ClickableViewAccessibility")
public class FlingUpDownMethodOs extends AnswerMethod implements FlingUpDownTouchHandler.OnProgressChangedListener, MyInCommingWidgetAnswerListener {

    /**
     * Timing values passed to HintFactory when the answer hint is created in onCreateView; nothing
     * else in this class reads them.
     */
    private static final long ANIMATE_DURATION_LONG_MILLIS = 1_500;
    private static final long BOUNCE_ANIMATION_DELAY = 167;

    /**
     * Created in onCreate, then registered in onStart and unregistered in onStop, so those calls
     * depend on onCreate having run.
     */
    private FalsingManager falsingManager;
    private AnswerHint answerHint;
    /**
     * Set in onCreateView; onResume, onStop and onDestroyView use it without a null check, so they
     * depend on the view having been created.
     */
    private MyInCommingWidget mInCommingWidget;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        falsingManager = new FalsingManager(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The compact layout is used only when the device is folded and FoldStateManager.verbose
        // is set. Both layouts must contain R.id.myincommingwidget.
        int layoutId = R.layout.swipe_up_down_method_hios;
        if (FoldStateManager.isFolded && FoldStateManager.verbose) {
            layoutId = R.layout.swipe_up_down_method_hios_mini;
        }
        View view = inflater.inflate(layoutId, container, false);
        mInCommingWidget = view.findViewById(R.id.myincommingwidget);
        // Makes this fragment the widget's listener so widget events reach the listener methods
        // below; onDestroyView clears it again.
        mInCommingWidget.setAnswerListener(this);
        answerHint =
                new HintFactory().create(getContext(), ANIMATE_DURATION_LONG_MILLIS, BOUNCE_ANIMATION_DELAY);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onVideoVoiceAnswerClicked() {
        // The cast assumes this method is hosted inside an AnswerFragmentOs; any other parent type
        // throws ClassCastException.
        AnswerFragmentOs parentFragment = (AnswerFragmentOs) getParentFragment();
        parentFragment.acceptCallByUser(true);
    }

    @Override
    public boolean shouldUseFalsing(@NonNull MotionEvent event) {
        // Returning true asks for falsing checks on every motion event.
        return true;
    }

    @Override
    public void onTrackingStart() {
    }

    @Override
    public void onTrackingStopped() {
    }

    @Override
    public void onProgressChanged(@FloatRange(from = -1f, to = 1f) float progressOneDirection) {
    }

    /**
     * Shared exit point for gestures and widget buttons: true answers, false rejects, and the hint
     * is dismissed first in either case.
     */
    @Override
    public void onMoveFinish(boolean leftAnswer) {
        answerHint.dismiss();
        if (leftAnswer) {
            performAccept();
        } else {
            performReject();
        }
    }

    @Override
    public void onMoveReset(boolean moveToLeft) {
        // An aborted move in either direction only resets the parent's answer progress and neither
        // answers nor rejects.
        getParent().resetAnswerProgress();
    }

    @Override
    public void onRejectTextClicked(boolean withSms, String smsText) {

        AnswerFragmentOs parentFragment = (AnswerFragmentOs) getParentFragment();
        if (withSms) {
            if (parentFragment!=null) {
                parentFragment.smsSelected(smsText);
            }
        } else {
            EventTracker.getInstance().record(1);
            PrimaryInfo primaryInfo = parentFragment.primaryInfo;
            // The keyguard service needs a context; without one the method returns before opening
            // the composer or rejecting.
            if (getContext() == null) return;
            KeyguardManager km = (KeyguardManager) getContext().getSystemService(Context.KEYGUARD_SERVICE);
            // When locked, opening the composer and rejecting both wait for a successful keyguard
            // dismissal; if dismissal does not succeed, or the activity is null, neither happens.
            if (km.isKeyguardLocked()) {
                if (parentFragment.getActivity() !=null) {
                    // ask to dismiss the keyguard before opening the SMS screen
                    km.requestDismissKeyguard(parentFragment.getActivity(),new KeyguardManager.KeyguardDismissCallback() {
                        @Override
                        public void onDismissSucceeded() {
                            super.onDismissSucceeded();
                            if (primaryInfo!=null && primaryInfo.getNumber() !=null) {
                                try {
                                    // For the number 123 the URI is smsto:123; launch errors are
                                    // only printed, so the reject below still runs.
                                    Intent smsIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + primaryInfo.getNumber()));
                                    IntentExtras.addExtras(smsIntent);
                                    startActivity(smsIntent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                           // Rejects even when no number was available to text.
                           onMoveFinish(false);
                        }
                    });
                }
            }else{
                if (primaryInfo!=null && primaryInfo.getNumber() !=null) {
                    try {
                        Intent smsIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + primaryInfo.getNumber()));
                        IntentExtras.addExtras(smsIntent);
                        startActivity(smsIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Same reject as in the locked path, run at once because no dismissal is needed.
                onMoveFinish(false);
            }

        }
    }

    @Override
    public void setContactPhoto(Drawable drawable) {
    }

    @Override
    public void setHintText(@Nullable CharSequence contentDescription) {
    }

    @Override
    public void setGestureAnswerIcon(boolean answerIcon) {
        // Stored so onResume can reapply the same icon choice; the widget is updated right away
        // only if it already exists.
        gestureViewShow = answerIcon;
        if (mInCommingWidget!=null) {
            if (gestureViewShow) {
                mInCommingWidget.showGestureAnswerIcon();
            }else{
                mInCommingWidget.showNormalAnswerIcon();
            }
        }
    }
    private boolean gestureViewShow=false;

    @Override
    public void setShowIncomingWillDisconnect(boolean shouldShow) {
    }

    /**
     * Both perform methods log and then pass the decision to the parent answer screen; only accept
     * also sends an analytics event.
     */
    private void performReject() {
        AppLogger.log("FlingUpDownMethod.performReject",null);
        getParent().rejectFromMethod();
    }

    private void performAccept() {
        AppLogger.log("FlingUpDownMethod.performAccept",null);
        getParent().answerFromMethod();
        Analytics.sendEvent(101460000186L, "incall_answer_cl", Pair.create("way", "normal"));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (gestureViewShow) {
            mInCommingWidget.showGestureAnswerIcon();
        }else{
            mInCommingWidget.showNormalAnswerIcon();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        falsingManager.register();
        if (getView() != null) {
            mInCommingWidget.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStop() {
        falsingManager.unregister();
        mInCommingWidget.setSlidingDrawerCloseOrOpen(false);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the listener so the widget cannot call back into this fragment after its view
        // is gone.
        mInCommingWidget.setAnswerListener(null);
    }

    /**
     * Widget buttons reuse the gesture path: answer maps to onMoveFinish(true) and decline to
     * onMoveFinish(false).
     */
    @Override
    public void onAnswerMy() {
        onMoveFinish(true);
    }

    @Override
    public void onDeclineMy() {
        onMoveFinish(false);
    }
}
