/*
 * Builds the incoming-call answer panel once its layout is inflated. It finds its child views and
 * wraps the answer view in an IncallViewConfig, whose indicator and center drawables depend on the
 * platform and on whether the call is video or has a video upgrade pending. It also sets up a
 * sliding drawer that holds a list of quick reject messages. The listener passed to
 * setAnswerListener is shared with the message adapter, the answer view and the call control view,
 * and doIncomingCall turns the answer view's touch flags into answer or decline callbacks.
 */
package com.torvavo.answer.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.incallui.InCallPresenter;
import com.android.incallui.call.DialerCall;
import com.android.incallui.call.CallManager;
import com.torvavo.answer.IncallStatus;
import com.torvavo.answer.IncallViewConfig;
import com.torvavo.answer.MyAdapterForRejectMessage;
import com.torvavo.answer.listener.MyInCommingWidgetAnswerListener;
import com.torvavo.platform.PlatformSelector;
import com.sh.smart.caller.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.DebugFlags;
import unnamed.FoldStateManager;
import unnamed.DebugLogger;

public class MyInCommingWidget extends FrameLayout implements View.OnClickListener,
        View.OnLongClickListener {
    public IncallViewConfig incallViewConfig;
    public CallControlView callControlView;
    public TextView textHandle;
    public MyImageView incallView;
    public TextView mPromptView;
    public MyInCommingWidgetAnswerListener mAnswerListener;
    public SlidingDrawer mSlidingDrawer;
    public RecyclerView mListview;
    private ImageView mIVHandle;
    public static final String LOG_TAG = "MyInCommingWidget";
    private List<String> allQuickTexts = new ArrayList();
    private MyAdapterForRejectMessage adapter;
    private Context mContext;
    /**
     * Read once, when the widget is constructed, so a later change to PlatformSelector.osType does
     * not switch the drawable set.
     */
    private boolean isXOS = PlatformSelector.osType == 1;
    private String[] default_quick_texts;

    public MyInCommingWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    /**
     * The order matters. The quick-text flag is forced to true first so that initListView, which
     * runs last, fills the list on every inflation. initView must run before anything that reads
     * incallViewConfig or the child views, and initialRejectMessageView must come before
     * initListView because it looks up mListview.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        setInitQuickText(true);
        initView();
        initialRejectMessageView();
        initListView();
    }

    /**
     * incallViewConfig is built before initDrawableRes runs, because that method applies nothing
     * while the config is null; swapping these steps would leave the answer view without its
     * icons. The voice-answer button is shown only when an incoming call exists and is a video
     * call.
     */
    private void initView() {
        textHandle = (TextView) findViewById(R.id.handleText);
        mIVHandle = (ImageView) findViewById(R.id.handle);
        mPromptView = (TextView) findViewById(R.id.incoming_call_prompt_view);
        incallView = (MyImageView) findViewById(R.id.answer_call);

        callControlView = (CallControlView) findViewById(R.id.callControlView);
        incallViewConfig = new IncallViewConfig(incallView);
        final float topHeight = getResources().getDimensionPixelOffset(R.dimen.hios_call_card_height);
        initDrawableRes();
        incallViewConfig.setIncallStatus(IncallStatus.INCALLING);
        incallViewConfig.setMarginTopDim(topHeight);
        if (CallManager.getInstance().getIncomingCall() != null
                && CallManager.getInstance().getIncomingCall().isVideoCall()) {
            Button button = (Button) findViewById(R.id.voicecall_answer);
            button.setOnClickListener(this);
            button.setVisibility(VISIBLE);
        }
    }

    /**
     * 设置动画相关的资源
     */
    private void initDrawableRes() {
        // On both platforms a video call uses the same answer indicator and differs only in the
        // white center icon, while the decline icons depend on the platform alone.
        // showNormalAnswerIcon also calls this method to restore these icons after the gesture
        // set.
        Drawable answerIndicator;
        Drawable answerCenter;
        Drawable declineIndicator;
        Drawable declineCenter;
        // A pending video upgrade in either direction also gets the video answer icon.
        if (isXOS) {
            if (isVideoCall() || isVideoUpgrade()) {
                answerIndicator = getResources().getDrawable(R.drawable.ic_incall_video_answer_xos);
                answerCenter = getResources().getDrawable(R.drawable.ic_incall_video_answer_white_xos);
            } else {
                answerIndicator = getResources().getDrawable(R.drawable.ic_answer_xos12);
                answerCenter = getResources().getDrawable(R.drawable.ic_answerwhite_xos12);
            }
            declineIndicator = getResources().getDrawable(R.drawable.ic_phonered_xos12);
            declineCenter = getResources().getDrawable(R.drawable.ic_phonewhite_xos12);
        } else {
            if (isVideoCall() || isVideoUpgrade()) {
                answerIndicator = getResources().getDrawable(R.drawable.ic_incall_video_answer_xos);
                answerCenter = getResources().getDrawable(R.drawable.ic_incall_video_answer_white_hios);
            } else {
                answerIndicator = getResources().getDrawable(R.drawable.ic_answer_hios);
                answerCenter = getResources().getDrawable(R.drawable.ic_answer_white_hios);
            }
            declineIndicator = getResources().getDrawable(R.drawable.ic_decline_hios);
            declineCenter = getResources().getDrawable(R.drawable.ic_decline_white_hios);
        }

        if (incallViewConfig != null) {
            incallViewConfig.setIndicatorDrawable(answerIndicator, declineIndicator);
            incallViewConfig.setAnswerCenterDrawable(answerCenter);
            incallViewConfig.setRefuseCenterDrawable(declineCenter);
        }
    }


    /**
     * The drawer starts closed. Opening it hides the handle label; closing it shows the label
     * again and resets the handle image to the reject-message icon. The whole drawer is shown or
     * removed from layout according to InCallPresenter's showRejectMessage flag, which is read
     * only here.
     */
    private void initialRejectMessageView() {
        mSlidingDrawer = (SlidingDrawer) findViewById(R.id.slidingdrawer);
        Activity context = ((Activity) mContext);
        mSlidingDrawer.setOnDrawerOpenListener(new SlidingDrawer.OnDrawerOpenListener() {
            @Override
            public void onDrawerOpened() {
                textHandle.setVisibility(View.INVISIBLE);
            }
        });
        mSlidingDrawer.setOnDrawerCloseListener(new SlidingDrawer.OnDrawerCloseListener() {
            @Override
            public void onDrawerClosed() {
                textHandle.setVisibility(View.VISIBLE);
                mIVHandle.setImageResource(R.drawable.message_reject);
            }
        });
        mSlidingDrawer.close();
        mListview = (RecyclerView) findViewById(R.id.listview);
        if (InCallPresenter.getInstance().showRejectMessage) {
            mSlidingDrawer.setVisibility(View.VISIBLE);
        } else {
            mSlidingDrawer.setVisibility(View.GONE);
        }

    }

    /**
     * True only when CallManager has a video upgrade request call that has received or sent an
     * upgrade request.
     */
    private boolean isVideoUpgrade() {
        boolean result = false;
        DialerCall call = CallManager.getInstance().getVideoUpgradeRequestCall();
        if (call != null) {
            result = call.hasReceivedVideoUpgradeRequest() || call.hasSentVideoUpgradeRequest();
        }
        return result;
    }

    //改变导航栏颜色
    private static void setNavigationBarColor(Activity activity, int colorResId) {
        // A null activity is ignored. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added first because the
        // window paints the navigation bar color only when it draws the system bar backgrounds
        // itself.
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //设置导航栏颜色
        window.setNavigationBarColor(activity.getResources().getColor(colorResId));
    }


    /**
     * Passes one listener to every component that reports user actions. The adapter is updated
     * only if initListView has already created it. incallView and callControlView are dereferenced
     * directly, so initView must have run.
     */
    public void setAnswerListener(MyInCommingWidgetAnswerListener listener) {
        mAnswerListener = listener;
        if (adapter != null) {
            adapter.setRejectListener(listener);
        }
        incallView.mAnswerListener = listener;
        callControlView.mAnswerListener = listener;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // This is the voice-answer button that initView wires up only for video calls.
            case R.id.voicecall_answer:
                if (mAnswerListener != null) {
                    mAnswerListener.onVideoVoiceAnswerClicked();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onLongClick(View arg0) {
        return false;
    }

    public void doIncomingCall() {
        // Acts only after the answer view has recorded a touch release (touchUpEventTime above
        // zero) and a listener is set. Each dispatched event resets touchUpEventTime to -1, so the
        // same release is not reported again on a later call. The answer and reject flags are
        // checked independently.
        if (incallView.touchUpEventTime > 0 && mAnswerListener != null) {
            if (incallView.answerEvent) {
                mAnswerListener.onAnswerMy();
                incallView.touchUpEventTime = -1;
            }
            if (incallView.rejectEvent) {
                mAnswerListener.onDeclineMy();
                incallView.touchUpEventTime = -1;
            }
        }

    }

    @Override
    public void setVisibility(int visible) {
        super.setVisibility(visible);
        DebugLogger.debug(LOG_TAG, "setVisibility visible:" + visible);
        // Whenever the panel is shown again, the answer view restarts in the INCALLING status.
        if (visible == View.VISIBLE) {
            incallViewConfig.setIncallStatus(IncallStatus.INCALLING);
        }
    }

    public void setSlidingDrawerCloseOrOpen(boolean isfirstGestureShow) {
        if (isfirstGestureShow) {
            mSlidingDrawer.open();
        } else {
            mSlidingDrawer.close();
        }
    }

    public boolean getInitQuickText() {
        Context storageContext;
        // The flag lives in device-protected storage, so it can be read before the user unlocks
        // the device. If mContext is not already such a context, one is created for it. A missing
        // key reads as true.
        if (ContextCompat.isDeviceProtectedStorage(mContext)) {
            storageContext = mContext;
        } else {
            storageContext = ContextCompat.createDeviceProtectedStorageContext(
                    mContext);
        }
        SharedPreferences pre = PreferenceManager.getDefaultSharedPreferences(storageContext);
        boolean init = pre.getBoolean("InitQuickText", true);
        return init;
    }

    /**
     * Writes to the same device-protected preferences that getInitQuickText reads. apply() updates
     * the in-memory value at once and saves to disk later, so a getInitQuickText call right after
     * this returns the new value.
     */
    public void setInitQuickText(boolean init) {
        Context storageContext;
        if (ContextCompat.isDeviceProtectedStorage(mContext)) {
            storageContext = mContext;
        } else {
            storageContext = ContextCompat.createDeviceProtectedStorageContext(
                    mContext);
        }
        SharedPreferences pre = PreferenceManager.getDefaultSharedPreferences(storageContext);
        SharedPreferences.Editor edit = pre.edit();
        edit.putBoolean("InitQuickText", init);
        edit.apply();
    }

    /**
     * Does nothing unless the InitQuickText flag is true, and clears the flag at the end. Later
     * calls therefore do nothing until setInitQuickText(true) runs again, as it does in
     * onFinishInflate.
     */
    public void initListView() {
        DebugLogger.debug(LOG_TAG, "initListView ");
        if (getInitQuickText()) {
            allQuickTexts.clear();
            default_quick_texts = getResources().getStringArray(R.array.default_quick_texts);
            allQuickTexts = new ArrayList<>(Arrays.asList(default_quick_texts));
            // When debug flags are on and the device is folded, the last default message is
            // dropped; for example, five resource strings leave four in the list.
            if (DebugFlags.enabled && FoldStateManager.isFolded) {
                allQuickTexts.remove(allQuickTexts.size() - 1);
            }
            if (null == adapter) {
                // The row layout is the flip variant only when the device is folded and
                // FoldStateManager.verbose is set.
                adapter = new MyAdapterForRejectMessage(FoldStateManager.isFolded && FoldStateManager.verbose
                        ? R.layout.list_replymessag_item_flip : R.layout.list_replymessag_item, allQuickTexts);
            }

            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            mListview.setLayoutManager(layoutManager);
            mListview.setAdapter(adapter);
            setInitQuickText(false);
        }

    }

    /**
     * 是否是视频通话
     */
    public boolean isVideoCall() {
        // False when there is no incoming call. Only the incoming call is checked, not a pending
        // upgrade.
        DialerCall call = CallManager.getInstance().getIncomingCall();
        return call != null && call.isVideoCall();
    }


    public void resetUiForHall(int topMargin, int bottomMargin) {
        incallViewConfig.deleteTopHight(topMargin, bottomMargin);
    }

    /**
     * Replaces both the indicator and the center drawables with the gesture set. isGesture is set
     * before callControlView.init so that init runs in gesture mode.
     */
    public void showGestureAnswerIcon() {
        Drawable ind1 = getResources().getDrawable(R.drawable.incall_gesture_answer);
        Drawable bg1 = getResources().getDrawable(R.drawable.os_incall_gesture_answer);
        Drawable ind2 = getResources().getDrawable(R.drawable.incall_gesture_refuse);
        Drawable bg2 = getResources().getDrawable(R.drawable.os_incall_gesture_refuse);
        if (incallViewConfig != null) {
            incallViewConfig.setIndicatorDrawable(ind1, ind2);
            incallViewConfig.setAnswerCenterDrawable(bg1);
            incallViewConfig.setRefuseCenterDrawable(bg2);
        }
        callControlView.isGesture = true;
        callControlView.init(mContext);
    }

    /**
     * Undoes showGestureAnswerIcon. initDrawableRes restores the platform and video icons, and
     * callControlView is re-initialized with gesture mode off and its video flag recomputed from
     * the incoming call and any pending upgrade.
     */
    public void showNormalAnswerIcon() {
        initDrawableRes();
        callControlView.isGesture = false;
        callControlView.isVideo = isVideoCall() || isVideoUpgrade();
        callControlView.init(mContext);
    }
}
