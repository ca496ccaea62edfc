/*
 * Shows the screen for a call the assistant has answered: a header with the caller's name or
 * number, a running call-duration clock, a list of answer records, an audio-route button, buttons
 * to take over by speech or to hang up, and a panel for a second incoming call. Call data comes
 * from a presenter created in onViewCreated, through setPrimary and setCallState. List and status
 * updates come as ValueHolder events on the main-thread EventBus, and route changes come through
 * AudioStateProvider. User actions go to AutoAnswerManager, AudioRouteManager or the incoming
 * DialerCall, or are posted as Counter events. The clock is a self-rescheduling main-looper
 * Handler kept in timerHandler, and each path that stops it sets that field back to null.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telecom.CallAudioState;
import android.telephony.PhoneNumberUtils;
import android.text.BidiFormatter;
import android.text.TextDirectionHeuristics;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.dialer.binary.common.DialerApplication;
import com.android.incallui.autoresizetext.AutoResizeTextView;
import com.android.incallui.autoanswer.AutoAnswerManager;
import com.android.incallui.call.CallManager;
import com.android.incallui.call.DialerCall;
import com.android.incallui.incall.protocol.PrimaryCallState;
import com.android.incallui.incall.protocol.SecondaryInfo;
import com.torvavo.platform.PlatformSelector;
import com.syteno.baselib.utils.DisplayUtil;
import com.sh.smart.caller.R;
import com.torsario.base.utils.Assert;
import com.transsion.effectengine.bounceeffect.OverScrollDecorHelper;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AutoAnswerFragment extends Fragment implements View.OnClickListener, InCallScreen, AudioRoutePopup.AudioRoutePopupListener, AudioStateProvider.GestureCallListener, InCallScreenDelegate {
    public RecyclerView aiList;
    public ImageView answerButton;
    public AnswerCallAdapter answerAdapter;
    /**
     * Same list object the adapter is built with, so onEvent's notifyDataSetChanged redraws from
     * its current contents. initView and every onResume replace it with a fresh list from
     * AutoAnswerManager.
     */
    public List<ValueHolder> autoAnswerItems;
    public TextView autoStatusView;
    public ImageView cancelButton;
    public AudioRoutePopup audioRoutePopup;
    public LinearLayout callLayout;
    /**
     * Starts as the empty state, so a setPrimary that runs before any setCallState builds its
     * bottom row and number-line rule from empty values.
     */
    public PrimaryCallState callState = PrimaryCallState.empty();
    public AutoResizeTextView contactName;
    public TextView contactLocation;
    public TextView contactNumber;
    public View divider;
    public TextView durationView;
    public FrameLayout headerRoot;
    public TextView headerTitle;
    /**
     * Created from the parent's SecondaryInfoPresenterFactory in onViewCreated, then paused in
     * onPause, resumed in onResume and released in onDestroyView, each behind a null check.
     */
    public InCallScreenDelegate presenter;
    public ViewGroup rootView;
    public ImageView speechIcon;
    public ImageView hangIcon;
    public TextView hangUpButton;
    /**
     * Drives the duration clock, and null means this fragment has no tick scheduled. Each stop
     * path pairs removeMessages(1) with setting this to null, because the tick re-posts itself
     * through this field.
     */
    public Handler timerHandler;
    public TextView toSpeechButton;
    public ImageView voiceButton;

    /**
     * Thin alias that the duration clock uses for every digit group, the padding zero included.
     */
    public static String formatDigits(int number) {
        return formatLocalizedDigits(number);
    }

    /**
     * Arabic-language locales get Egyptian-Arabic formatting, except the countries DZ, MA and TN,
     * which keep String.valueOf like every other language. For example, 7 is printed with the
     * Arabic-Indic digit under ar-SA and stays 7 under ar-MA or en-US.
     */
    public static String formatLocalizedDigits(int number) {
        String country = Locale.getDefault().getCountry();
        return ("ar".equals(Locale.getDefault().getLanguage()) && !"DZ".equals(country) && !"MA".equals(country) && !"TN".equals(country)) ? NumberFormat.getInstance(new Locale("ar", "EG")).format(number) : String.valueOf(number);
    }

    /**
     * Runs through headerRoot.post, so the header has been measured. The top padding is the status
     * bar height less 3dp. The title width is the header width minus 120dp, or 300dp when that is
     * negative, as with an unmeasured header of width 0.
     */
    private void adjustHeaderLayout() {
        int width;
        if (getContext() != null) {
            int statusBarHeight = DimenUtils.getStatusBarHeight() - ((int) DpConverter.dpToPx(getContext(), 3.0f));
            this.headerRoot.setPadding(0, statusBarHeight, 0, 0);

            // 处理标题宽度
            width = this.headerRoot.getWidth() - ((int) DpConverter.dpToPx(getContext(), 120.0f));
            if (width < 0) {
                width = (int) DpConverter.dpToPx(getContext(), 300.0f);
            }
            this.headerTitle.getLayoutParams().width = width;
        }
        // Starting the clock here, rather than in initView, delays the first tick until after the
        // first layout pass, and the clock starts even when no context is attached.
        startDurationTimer();
    }

    /**
     * The title is chosen in priority order. First comes the name of the active call, used when it is a
     * contact and the name is non-empty. Next is the formatted dialogue number, and last the fixed
     * AI-answer title.
     */
    private void updateTitle() {
        // Runs once, 500ms after initView through postDelayed, and shows the active call and
        // dialogue info as they stand at that moment. Nothing else in this class refreshes the
        // title.
        DialerCall call = CallManager.getInstance().getActiveCall();
        String dialogueInfo = AutoAnswerManager.getInstance().getDialogueInfo();
        Log.e("AutoAnswerFragment", (call != null) + "name: " + (call != null ? call.getDisplayName() : "null"));
        if (call != null && call.hasContactName() && !TextUtils.isEmpty(call.getDisplayName())) {
            this.headerTitle.setText(BidiFormatter.getInstance().unicodeWrap(call.getDisplayName()));
        } else {
            if (!TextUtils.isEmpty(dialogueInfo)) {
                // Stays empty when no context is attached, which blanks the title instead of
                // falling through to the fixed title.
                String phoneNumber = "";
                if (getContext() != null) {
                    phoneNumber = PhoneNumberUtils.formatNumber(dialogueInfo, null, GeoUtil.getCurrentCountryIso(getContext()));
                }
                // Forced left-to-right wrapping keeps the digits and separators of the number in
                // order inside right-to-left layouts.
                this.headerTitle.setText(BidiFormatter.getInstance().unicodeWrap(phoneNumber, TextDirectionHeuristics.LTR));
                return;
            }
            try {
                // Uses the application instance, so it does not depend on the fragment's context.
                // Any exception is logged and the title keeps its previous text.
                this.headerTitle.setText(DialerApplication.dialerInstance.getText(R.string.ai_answer_title));
            } catch (Exception e) {
                Log.e("AutoAnswerFragment", "updateHeader: " + e);
            }
        }
    }

    /**
     * The second-call panel starts hidden; only setCallState shows it.
     */
    public final void initCallViews(View rootView) {
        // Must run on the inflated layout. The name, number and location views are later filled by
        // setPrimary, and the two buttons lead to onClick's call_cancal and call_answer branches.
        this.callLayout = (LinearLayout) rootView.findViewById(R.id.ll_call);
        this.callLayout.setVisibility(View.GONE);
        this.contactName = (AutoResizeTextView) rootView.findViewById(R.id.contact_name);
        this.contactNumber = (TextView) rootView.findViewById(R.id.contact_number);
        this.contactLocation = (TextView) rootView.findViewById(R.id.contact_location);
        this.divider = rootView.findViewById(R.id.divider);
        this.cancelButton = (ImageView) rootView.findViewById(R.id.call_cancal);
        this.answerButton = (ImageView) rootView.findViewById(R.id.call_answer);
        this.cancelButton.setOnClickListener(this);
        this.answerButton.setOnClickListener(this);

        // 配置跑马灯效果
        this.contactName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A repeat limit of -1 scrolls the name without end. A TextView marquee only runs while
        // the view is selected, hence the setSelected and focus calls below.
        this.contactName.setMarqueeRepeatLimit(-1);
        this.contactName.setSingleLine(true);
        this.contactName.setSelected(true);
        this.contactName.setFocusable(true);
        this.contactName.setFocusableInTouchMode(true);
    }

    public final void startDurationTimer() {
        // Each tick rebuilds the text from AutoAnswerManager's start time rather than counting
        // ticks, so a late tick still shows the right elapsed time.
        this.timerHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // With no duration view, the tick neither updates nor re-posts, which ends the
                // loop.
                if (durationView != null) {
                    // Whole seconds elapsed since the session's start time. A negative value skips
                    // the text update but keeps the tick alive.
                    long duration = (System.currentTimeMillis() - AutoAnswerManager.getInstance().getStartTime()) / 1000;
                    if (duration >= 0) {
                        // 计算小时、分钟、秒
                        int totalSeconds = (int) duration;
                        // Worked example: 3725s gives hours 1, minutes 2 and seconds 5, which
                        // print as 01:02:05 with plain digits. 59s prints as 00:59, because a zero
                        // hour adds nothing while zero minutes still print as two zeros.
                        int hours = totalSeconds / 3600;
                        int minutes = (totalSeconds % 3600) / 60;
                        int seconds = totalSeconds % 60;

                        // 格式化时间显示 (使用本地化数字)
                        String separator = formatDigits(0);
                        // The localized zero serves as the padding digit, so single-digit parts
                        // get a leading zero in the same script as the number.
                        String result = "";

                        // 格式化小时
                        if (hours >= 10) {
                            // Ten or more hours print without padding, and hours have no cap, so
                            // 100 hours prints as 100.
                            result += formatDigits(hours) + ":";
                        } else if (hours > 0) {
                            result += separator + formatDigits(hours) + ":";
                        }

                        // 格式化分钟
                        if (minutes >= 10) {
                            result += formatDigits(minutes) + ":";
                        } else if (minutes > 0) {
                            result += separator + formatDigits(minutes) + ":";
                        } else {
                            result += separator + separator + ":";
                        }

                        // 格式化秒
                        if (seconds >= 10) {
                            result += formatDigits(seconds);
                        } else if (seconds > 0) {
                            result += separator + formatDigits(seconds);
                        } else {
                            result += separator + separator;
                        }

                        durationView.setText(result);
                    }

                    // Re-posts through the field rather than to this handler, so clearing the
                    // field stops the loop and a replaced handler receives the next tick.
                    if (getTimerHandler(AutoAnswerFragment.this) != null) {
                        // Send message every 1 second
                        getTimerHandler(AutoAnswerFragment.this).sendEmptyMessageDelayed(1, 1000);
                    }
                }
            }
        };
        this.timerHandler.removeMessages(1);
        // The first tick is sent at once so the clock shows a value without waiting a second.
        this.timerHandler.sendEmptyMessage(1);
    }

    /**
     * 统一处理布局相关的延迟任务
     */
    public final void postLayoutUpdates() {
        // 使用post确保在布局完成后执行
        headerRoot.post(this::adjustHeaderLayout);
        // 延迟更新标题
        headerTitle.postDelayed(this::updateTitle, 500);
    }

    /**
     * 根据不同的系统类型设置不同的图标
     */
    public final void updateSpeechIcons() {
        // An osType of 1 selects one icon pair for the speech and hang-up buttons, and any other
        // value selects the other pair.
        if (PlatformSelector.osType == 1) {
            // xOS类型
            speechIcon.setImageResource(R.drawable.ic_speech_xos_ai_answer);
            hangIcon.setImageResource(R.drawable.ic_huangup_xos_ai_answer);
        } else {
            // HiOS类型
            speechIcon.setImageResource(R.drawable.ic_speech_hios_ai_answer);
            hangIcon.setImageResource(R.drawable.ic_huangup_hios_ai_answer);
        }
    }

    /**
     * Sets the audio route.
     *
     * @param route The new audio route to use.
     */
    @Override
    public void onAudioRouteSelected(int route) {
        AudioRouteManager.getInstance().setAudioRoute(route);
    }

    public void hideSelectAudio() {
        // Does nothing when the route picker was never created.
        if(audioRoutePopup != null) {
            audioRoutePopup.dismiss();
        }
    }

    /**
     * Binds views and wires the click listeners. onResume rebuilds the list adapter from a fresh
     * answer-records list.
     */
    public final void initView(View view) {
        rootView = view.findViewById(R.id.root_view);
        headerRoot = view.findViewById(R.id.header_root);
        headerTitle = view.findViewById(R.id.tv_setting_title);
        headerTitle.setSelected(true);

        durationView = view.findViewById(R.id.duration);
        autoStatusView = view.findViewById(R.id.auto_status);
        aiList = view.findViewById(R.id.ai_list);
        voiceButton = view.findViewById(R.id.voice_button);
        speechIcon = view.findViewById(R.id.icon_speech);
        toSpeechButton = view.findViewById(R.id.to_speech_button);
        hangIcon = view.findViewById(R.id.icon_hang);
        hangUpButton = view.findViewById(R.id.hang_up_button);

        // 设置点击监听器
        voiceButton.setOnClickListener(this);
        view.findViewById(R.id.speech_layout).setOnClickListener(this);
        view.findViewById(R.id.hang_layout).setOnClickListener(this);
        initCallViews(view);

        // Registers for the route changes that drive onAudioStateChanged; onDestroyView removes
        // this listener.
        AudioStateProvider.getInstance().addListener(this);
        // 根据不同的系统类型设置不同的图标
        updateSpeechIcons();
        // 处理所有布局相关操作和延迟初始化
        postLayoutUpdates();
        // Built eagerly. onClick recreates it if the field is null, and onPause and
        // hideSelectAudio dismiss it.
        audioRoutePopup = new AudioRoutePopup(getContext(), this);
        autoAnswerItems = AutoAnswerManager.getInstance().getAnswerRecords();
        aiList.setLayoutManager(new LinearLayoutManager(getContext()));
        answerAdapter = new AnswerCallAdapter(autoAnswerItems);
        // The records list and the adapter share one object, and onEvent depends on that pairing
        // when it notifies and scrolls.
        aiList.setAdapter(answerAdapter);
        toSpeechButton.setSelected(true);
        hangUpButton.setSelected(true);
    }

    @Override
    public void onAudioStateChanged(CallAudioState audioState) {
        AppLogger.info("AutoAnswerFragment.setAudioState", "audioState: " + audioState);
        // CallAudioState routes are bit flags: earpiece 1, bluetooth 2, wired headset 4, speaker
        // 8. Only the speaker route gets the highlighted background; every other route, unknown
        // ones included, gets the plain one.
        switch (audioState.getRoute()) {
            case CallAudioState.ROUTE_BLUETOOTH:
                // Bluetooth is available & active
                voiceButton.setImageResource(R.drawable.ic_bluetooth_hios);
                voiceButton.setBackgroundResource(R.drawable.shape_answer_audio_bg);
                break;
            case CallAudioState.ROUTE_EARPIECE:
                // Device's earpiece is available & active
                int drawableId;
                // Example: a supported mask of 11 (earpiece, bluetooth, speaker) ANDed with 2
                // gives 2, so the phone icon shows. A mask of 9 gives 0, and the plain speaker
                // icon shows.
                if ((audioState.getSupportedRouteMask() & CallAudioState.ROUTE_BLUETOOTH) == CallAudioState.ROUTE_BLUETOOTH) {
                    // Show phone icon when bluetooth is supported
                    drawableId = R.drawable.ic_phone_hios_28dp;
                } else {
                    // Else show hands-free icon
                    drawableId = R.drawable.ic_speaker_ai_answer;
                }
                voiceButton.setImageResource(drawableId);
                voiceButton.setBackgroundResource(R.drawable.shape_answer_audio_bg);
                break;
            case CallAudioState.ROUTE_WIRED_HEADSET:
                // Device has a wired headset attached
                drawableId = R.drawable.ic_headset_hios_28dp;
                voiceButton.setImageResource(drawableId);
                voiceButton.setBackgroundResource(R.drawable.shape_answer_audio_bg);
                break;
            case CallAudioState.ROUTE_SPEAKER:
                // Device's internal speaker is audible
                voiceButton.setImageResource(R.drawable.ic_speaker_ai_answer_on);
                voiceButton.setBackgroundResource(R.drawable.shape_answer_audio_bg_on);
                break;
            default:
                // other states
                voiceButton.setImageResource(R.drawable.ic_speaker_ai_answer);
                voiceButton.setBackgroundResource(R.drawable.shape_answer_audio_bg);
                break;
        }
    }

    @Override
    public void onClick(@NonNull View v) {
        int id = v.getId();
        if (id  == R.id.voice_button) {
            // When bluetooth is among the supported routes, a tap opens the route picker;
            // otherwise the tap toggles the speaker directly.
            if ((AudioStateProvider.getInstance().getAudioState().getSupportedRouteMask() & CallAudioState.ROUTE_BLUETOOTH) == CallAudioState.ROUTE_BLUETOOTH) {
                // If bluetooth is available show onscreen route picker
                if (audioRoutePopup == null) {
                    audioRoutePopup = new AudioRoutePopup(this.getContext(), this);
                }
                // Fresh audio state is pushed to the picker on every tap, not only when the picker
                // is created.
                audioRoutePopup.setAudioState(AudioStateProvider.getInstance().getAudioState());
                // Placed relative to rootView at fixed pixel offsets from the button's on-screen
                // position.
                audioRoutePopup.showAt(rootView, DisplayUtil.getViewLocationX(voiceButton) - 55, DisplayUtil.getViewLocationY(voiceButton) + 798);
            } else {
                // No bluetooth, toggling speakerphone will be handled directly.
                CallAudioState audioState = AudioStateProvider.getInstance().getAudioState();
                if ((audioState.getSupportedRouteMask() & CallAudioState.ROUTE_BLUETOOTH) != 0) {
                    AppLogger.warn("AutoAnswerFragment", "toggling speakerphone not allowed when bluetooth supported.");
                    return;
                }
                int newRoute;
                // From speaker, the route goes to ROUTE_WIRED_OR_EARPIECE (5, both bits), which
                // selects the wired headset if one is connected and the earpiece otherwise. From
                // any other route, it goes to speaker.
                if (audioState.getRoute() == CallAudioState.ROUTE_SPEAKER) {
                    newRoute = CallAudioState.ROUTE_WIRED_OR_EARPIECE;
                } else {
                    newRoute = CallAudioState.ROUTE_SPEAKER;
                    // Type 1 of this event marks only turning the speaker on; the speech and
                    // hang-up branches send types 2 and 3 under the same event name.
                    Analytics.sendPairMessage("phone_assistant_dialogue_handsfree_click", new Pair<>("type", String.valueOf(1)));
                }
                // Sent on every toggle, in either direction.
                Analytics.sendEvent(101460000165L, "hf_cl", null);
                AudioRouteManager.getInstance().setAudioRoute(newRoute);
            }
        } else if (id == R.id.speech_layout) {
            // Switching to speech stops the duration tick, stops the session and posts Counter(0). The
            // hang branch also stops the session but posts Counter(1) and leaves the tick running.
            if (timerHandler != null) {
                timerHandler.removeMessages(1);
                timerHandler = null;
            }
            AutoAnswerManager.getInstance().stopAudioAnswer();
            EventBus.getDefault().post(new Counter(0));
            Analytics.sendPairMessage("phone_assistant_dialogue_handsfree_click", new Pair<>("type", String.valueOf(2)));
        } else if (id == R.id.hang_layout) {
            AppLogger.info("AutoAnswerFragment", "hang_up_button click stopAudioAnswer");
            AutoAnswerManager.getInstance().stopAudioAnswer();
            EventBus.getDefault().post(new Counter(1));
            Analytics.sendPairMessage("phone_assistant_dialogue_handsfree_click", new Pair<>("type", String.valueOf(3)));
        } else if (id == R.id.call_cancal) {
            // Declining disconnects the waiting call, then hides the panel whether or not a call was
            // found.
            DialerCall activeCall = CallManager.getInstance().getIncomingCall();
            if (activeCall != null) {
                activeCall.disconnect();
            }
            if (callLayout != null) {
                callLayout.setVisibility(View.GONE);
            }
        } else if (id == R.id.call_answer) {
            // Answering stops the duration tick before answering the waiting call.
            if (timerHandler != null) {
                timerHandler.removeMessages(1);
                timerHandler = null;
            }
            // Both panel buttons act on CallManager's incoming call, the call that setCallState
            // requires before it shows the panel.
            DialerCall call = CallManager.getInstance().getIncomingCall();
            if (call != null) {
                call.answer();
            }
        }

    }

    @Override
    public void onCallUiHidden() {

    }

    @Override
    public void onScreenReady() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Covers the first view. onDestroyView unregisters, so onCreateView registers again
        // whenever the view is rebuilt.
        EventBus.getDefault().register(this);
        AutoAnswerManager.getInstance().dismissAnswerDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The check prevents a second registration on first creation, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Inflated without attaching, because the fragment manager attaches the returned view.
        View rootView = inflater.inflate(R.layout.activity_ai_answer_call, container, false);
        initView(rootView);
        // The same RecyclerView as aiList, looked up again to attach the overscroll decoration.
        RecyclerView mSuggestList = rootView.findViewById(R.id.ai_list);
        OverScrollDecorHelper.setUpOverScroll(mSuggestList, 0);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Tears down each resource set up for this view: the event subscription, the audio
        // listener, the clock and the presenter.
        EventBus.getDefault().unregister(this);
        AudioStateProvider.getInstance().removeListener(this);
        if (timerHandler != null) {
            timerHandler.removeMessages(1);
            timerHandler = null;
        }
        if (presenter != null) {
            presenter.release();
        }
    }

    @Override
    public void onCallUiRefresh() {
    }

    @Override
    public void updateInCallScreenColors() {

    }

    @Override
    public boolean isManageConferenceVisible() {
        return false;
    }

    @Override
    public void showManageConferenceCallButton(boolean visible) {

    }

    @Override
    public void setEndCallButtonEnabled(boolean enabled, boolean animate) {

    }

    @Override
    public void onInCallScreenDialpadVisibilityChange(boolean isShowing) {

    }

    @Override
    public void onCallStateUpdated() {

    }

    @Override
    public void onCallEnded() {

    }

    @Override
    public Fragment getInCallScreenFragment() {
        return this;
    }

    @Override
    public void showNoteSentToast() {

    }

    @Override
    public void dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {

    }

    @Override
    public boolean switchDialpadAndButtonsFragment(boolean showDialpad, boolean isAnimErased) {
        return false;
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        AppLogger.info("InCallFragment.onViewCreated", null);
        super.onViewCreated(view, savedInstanceState);

        // A new presenter is created each time the view is created, which matches its release in
        // onDestroyView.
        presenter = PresenterFactory.requireParent(this, SecondaryInfoPresenterFactory.class)
                .newPresenter();
        Assert.isNotNull(presenter);
        // setListener runs before loadCallState, so this fragment is registered as the screen when
        // loading starts.
        presenter.setListener(this);
        presenter.loadCallState();
    }

    /**
     * These delegate methods are empty here; loading, pausing, resuming and release are done on
     * the separate presenter.
     */
    @Override
    public void loadCallState() {

    }

    @Override
    public void setListener(InCallScreen view) {

    }

    @Override
    public void setCallState(@NonNull PrimaryCallState callState) {
        // Both calls are read from CallManager on every update rather than taken from the
        // callState argument.
        DialerCall incomingCall = CallManager.getInstance().getIncomingCall();
        DialerCall secondCall = CallManager.getInstance().getActiveCall();
        // Kept for setPrimary, which reads the conference, voicemail and state fields from it.
        this.callState = callState;

        if (callLayout != null) {
            // The second-call panel is visible only when a call waits beside the active one.
            if (secondCall!=null && incomingCall != null) {
                callLayout.setVisibility(View.VISIBLE);
            } else {
                callLayout.setVisibility(View.GONE);
            }
        }

        DialerCall callV3 = CallManager.getInstance().getOutgoingCall();
        // An outgoing call placed while the assistant holds a call is disconnected; this step is logged
        // as disconnectAutoAnswer.
        if (callV3 != null && AutoAnswerManager.getInstance().isAutoAnswering()) {
            AppLogger.info("AutoAnswerFragment", "disconnectAutoAnswer");
            callV3.disconnect();
        }
    }

    @Override
    public void setSecondary(@NonNull SecondaryInfo secondaryInfo) {
        // Secondary call info is only logged.
        Log.e("AutoAnswerFragment","auto answer fragment setSecondary: ");
    }

    @Override
    public void pauseUpdates() {
    }

    @Override
    public void resumeUpdates() {
    }

    @Override
    public void setPrimary(@NonNull PrimaryCallInfo primaryInfo) {
        // Example: when the name is itself a number and the label is non-empty, the name is first
        // set as a TTS spannable and then replaced by the label through setText, with
        // left-to-right direction. An empty name blanks the marquee and leaves the direction
        // unchanged.
        int direction = View.TEXT_DIRECTION_INHERIT;

        if (TextUtils.isEmpty(primaryInfo.getName())) {
            contactName.setMarqueeText("");
        } else {
            contactName.setMarqueeText(primaryInfo.isNameNumber()
                    ? PhoneNumberUtils.createTtsSpannable(
                    primaryInfo.getName())
                    : BidiText.wrap(primaryInfo.getName()));
            if (primaryInfo.isNameNumber()) {
                direction = View.TEXT_DIRECTION_LTR;
            }
            if (primaryInfo.isNameNumber() && !TextUtils.isEmpty(
                    primaryInfo.getLabel())) {
                contactName.setText(primaryInfo.getLabel());
            }
            contactName.setTextDirection(direction);
        }


        // The divider shows when a named caller's location is visible; in every other case it
        // shows only when a label exists.
        if (!primaryInfo.isNameNumber()
                && contactLocation != null && contactLocation.getVisibility() == View.VISIBLE) {
            divider.setVisibility(View.VISIBLE);
        } else {
            if (!TextUtils.isEmpty(primaryInfo.getLabel())) {
                divider.setVisibility(View.VISIBLE);
            } else {
                divider.setVisibility(View.GONE);
            }
        }
        Context context = getContext();
        if (context != null) {
            // Builds the number line from the stored callState and this primary info, and nothing
            // in this block runs without a context.
            BottomRowBuilder.Info presentation = BottomRowBuilder.build(context,
                    callState, primaryInfo);
            if (contactNumber != null) {
                // For number-like names, conferences, voicemail and state 10, the number line
                // shows only with a non-empty label; every other case shows the built text. For
                // example, a caller known only by number and without a label hides the line.
                if ((primaryInfo.isNameNumber()
                        || callState.isConference()
                        || callState.isVoiceMailNumber()
                        || callState.state()
                        == 10) && contactNumber != null) {
                    if (!TextUtils.isEmpty(
                            primaryInfo.getLabel())) {
                        contactNumber.setVisibility(View.VISIBLE);
                        contactNumber.setText(presentation.text);
                        contactNumber.setAllCaps(presentation.allCaps);
                    } else {
                        contactNumber.setVisibility(View.GONE);
                    }
                } else {
                    contactNumber.setVisibility(View.VISIBLE);
                    contactNumber.setText(presentation.text);
                    contactNumber.setAllCaps(presentation.allCaps);
                }
            }
        }

        // Location shows only when AppInfo.isNotIndia holds. Otherwise it is cleared
        // and set to GONE, which also feeds the next divider decision.
        if (!TextUtils.isEmpty(primaryInfo.getLocation()) && AppInfo.isNotIndia) {
            contactLocation.setText(primaryInfo.getLocation());
            contactLocation.setVisibility(View.VISIBLE);
        } else {
            contactLocation.setText(null);
            contactLocation.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ValueHolder event) {
        // Codes 2004 and 4003 carry status text in label. Every other code refreshes the list and
        // scrolls to its last, newest item.
        if (event.code != 2004 && event.code != 4003) {
            if (answerAdapter != null && autoAnswerItems != null) {
                answerAdapter.notifyDataSetChanged();
                aiList.scrollToPosition(autoAnswerItems.size() - 1);
            }
        } else if (autoStatusView != null) {
            autoStatusView.setText(event.label);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.pauseUpdates();
        }
        // Closes the route picker so it does not stay open over a paused screen.
        if (this.audioRoutePopup != null) {
            this.audioRoutePopup.dismiss();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume rebuilds the adapter from a fresh answer-records list, then restarts or creates the
        // tick.
        autoAnswerItems = AutoAnswerManager.getInstance().getAnswerRecords();
        aiList.setLayoutManager(new LinearLayoutManager(getContext()));
        answerAdapter = new AnswerCallAdapter(autoAnswerItems);
        aiList.setAdapter(answerAdapter);

        // If the speech or answer branch cleared the handler, a new one is created here, so
        // returning to the screen resumes the clock.
        if (timerHandler != null) {
            timerHandler.removeMessages(1);
            timerHandler.sendEmptyMessage(1);
        } else {
            startDurationTimer();
        }
        // The panel is hidden when no call waits; nothing here shows it again.
        if (CallManager.getInstance().getIncomingCall() == null){
            callLayout.setVisibility(View.GONE);
        }
        if (presenter != null) {
            presenter.resumeUpdates();
        }
    }

    @Override
    public void release() {
    }

    /**
     * The tick calls this on every run, so it sees the current field value, null included.
     */
    public static Handler getTimerHandler(AutoAnswerFragment autoAnswerFragment) {
        return autoAnswerFragment.timerHandler;
    }

    public static TextView getDurationView(AutoAnswerFragment autoAnswerFragment) {
        return autoAnswerFragment.durationView;
    }


}
