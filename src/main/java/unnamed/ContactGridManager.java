/*
 * Drives the contact area of the in-call screen: the name, the status line, the bottom row with
 * its timer and forwarded number, the location, the HD or VoLTE icon, the avatar or logo, and an
 * AI translate and auto-answer button. Callers push state through updateCallState, setContactInfo
 * and the avatar and video setters. Each push stores the new PrimaryCallState or ContactData and
 * rebuilds the views from it, taking their text from TopRowBuilder and BottomRowBuilder. Flags
 * such as showContactRow, avatarHidden, videoCall and timerRunning carry state from one refresh to
 * the next, so updateContactInfo has to run before updateContactRows. A click on the AI button
 * opens the translation activity, shows an auto-answer chooser dialog or starts auto-answer,
 * depending on AITranslationRes, ModelManager and AutoAnswerManager.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Handler;
import android.os.Message;
import android.os.SystemProperties;
import android.telephony.PhoneNumberUtils;
import android.telephony.TelephonyManager;
import android.text.BidiFormatter;
import android.text.TextDirectionHeuristics;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.os.UserManagerCompat;
import androidx.core.view.ViewCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.android.incallui.InCallActivity;
import com.android.incallui.InCallPresenter;
import com.android.incallui.autoresizetext.AutoResizeTextView;
import com.android.incallui.call.CallManager;
import com.android.incallui.call.DialerCall;
import com.android.incallui.incall.protocol.PrimaryCallState;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.torvavo.ai.summary.AISummaryManager;
import com.torvavo.platform.PlatformSelector;
import com.torvavo.recorder.CallRecorderService;
import com.torvavo.utils.InCallUiFeatureOptions;
import com.torvavo.views.AITranslateLinearLayout;
import com.syteno.baselib.utils.Executors;
import com.sh.smart.caller.R;
import com.torsario.base.utils.Assert;
import com.transsion.livecaption.app.ui.SyteNoActivity;
import com.transsion.livecaption.models.ModelManager;
import com.transsion.livecaption.service.AITranslationRes;
import com.transsion.livecaption.service.SyteNoApiHelper;
import com.transsion.livecaption.service.PhoneViewModel;
import com.transsion.widgetslib.dialog.PromptDialog;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.List;

public class ContactGridManager {
    public LottieAnimationView aiTranslateAnimation;
    public AITranslateLinearLayout aiTranslateLayout;
    public TextView aiTranslateText;
    /**
     * Set by setAvatarSuppressed and read only by updateContactInfo for video calls. A true value
     * keeps the fullscreen branch from showing the default avatar.
     */
    public boolean animationSuppressed;
    public boolean avatarAlwaysShown;
    @Nullable
    public ImageView avatarView;
    public final Context appContext;
    /**
     * Set by updateAvatarAndAnimate and setAvatarHiddenState. While it is true,
     * showAvatarIfAllowed refuses to show the avatar, and updateContactInfo makes an existing
     * avatar INVISIBLE instead of showing it.
     */
    public boolean avatarHidden;
    public AnimationSet animationSet;
    public final ImageView connectionIcon;
    public final TextView statusText;
    public final AutoResizeTextView contactNameText;
    /**
     * Evaluated once when the class loads, so a later change to persist.sys.oobe_country has no
     * effect within the same process. updateLocationText shows the location only while this is
     * true.
     */
    public static final boolean isNotIndia = !"IN".equals(SystemProperties.get("persist.sys.oobe_country"));
    public final TextView bottomText;
    public final Chronometer bottomTimer;
    public TextView forwardNumberText;
    public final TextView locationText;
    public final ImageView providerIcon;
    /**
     * The parent of the contact name view, not looked up by id. animateIn, animateOut and
     * hideContactContainer move or hide this whole group.
     */
    public final View contactContainer;
    public boolean contactNameVisible;
    public ContactData contactInfo;
    /**
     * False when InCallAudioHelper is active or Vo4G is on. In that case the bottom row relies on
     * updateVolteIcon instead of the BottomRowBuilder HD flags, and updateStatusText leaves the
     * connection icon's visibility unchanged.
     */
    public boolean contactGridEnabled;
    /**
     * Can only be true when contactGridEnabled is true. updateHdIconState switches between the HD
     * and HD+ drawables only while it holds.
     */
    public boolean hdPlusEnabled;
    public Drawable hdIconDrawable;
    public Drawable hdPlusDrawable;
    public PrimaryCallState callState;
    /**
     * Records whether bottomTimer.start() has already been called, so repeated updateContactRows
     * calls move the base without restarting the Chronometer.
     */
    public boolean timerRunning;
    /**
     * Null until inflateHdIcon or inflateHdIconStub inflates its ViewStub. The grid updates check
     * it for null before use or before calling updateVideoIcon.
     */
    public ImageView hdIcon;
    public boolean inCallFlag;
    public int avatarSize;
    public final TextView deviceNumberText;
    public boolean callbackHidden;
    public final View locationDivider;
    public final View numberLocationDivider;
    /**
     * Counts delayed avatar retries. When no VIP photo URI exists, the constructor's call
     * schedules one. Each handler run calls loadAvatarPhoto and then increments the count.
     * loadAvatarPhoto schedules again while the count is at most 10, so handler runs at counts 0
     * through 11 give 12 delayed attempts, about 50 ms apart, before scheduling stops.
     */
    public int retryCount;
    public Handler avatarRetryHandler;
    /**
     * Reset to true on each full updateContactInfo pass. It is cleared only for a marked number on
     * a folded device with no incoming call. updateContactRows, updateLocationText and the
     * provider icon all read it.
     */
    public boolean showContactRow;
    public View rootView;
    public AnimationFactory animationFactory;
    public TextView markedNumText;
    public final View verifiedCallView;
    public final View callingReasonView;
    public final TextView callingReasonText;
    public boolean volteActive;
    public boolean vowifiCall;
    public boolean useVo4g;
    /**
     * Guards loadLogo so the logo URL is requested through Glide only once. Nothing in this class
     * sets it back to false.
     */
    public boolean logoShown;
    /**
     * Set by setVideoCall. It gates the calling reason row, the fullscreen text styles in
     * applyTextAppearance and the video branch of the avatar choice.
     */
    public boolean videoCall;
    /**
     * Read by updateContactRows. Setting it does not stop a running timer until the next row
     * update.
     */
    public boolean suppressTimer;
    /**
     * Created anew in startSyteNo each time a translation session starts, and given this manager
     * through setAITranslationView.
     */
    public SyteNoApiImpl translationCallback;
    public TelephonyManager telephonyManager;
    public final int baseOffset;

    /**
     * Runs ModelManager's init on whichever thread calls it; the constructor posts the same init
     * to Executors.THREAD_POOL_EXECUTOR instead.
     */
    public static void initModelAsync() {
        ModelManager.Companion.getInstance().init();
    }

    /**
     * view is the root that holds the contact grid ids and both ViewStubs. size is the avatar's
     * pixel size; it is used for the avatar drawable and as the offset passed to the translate
     * animations. The AI translate views are looked up only when the device is not folded, so they
     * stay null on a folded device.
     */
    public ContactGridManager(View view, @Nullable ImageView avatarView, int size, boolean avatarAlwaysShown) {
        contactNameVisible = true;
        // Starting from empty ContactData and PrimaryCallState gives the update methods something
        // to read before the first setContactInfo or updateCallState.
        contactInfo = ContactData.empty();
        callState = PrimaryCallState.empty();
        volteActive = false;
        vowifiCall = false;
        useVo4g = false;
        contactGridEnabled = true;
        hdPlusEnabled = false;
        baseOffset = 0;
        retryCount = 0;
        showContactRow = true;
        logoShown = false;
        suppressTimer = false;
        // Retries loading the VIP avatar photo until it becomes available.
        avatarRetryHandler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                // Handler() with no argument binds to the Looper of the constructing thread, so
                // the manager has to be built on a thread that has one. Message what 0, posted by
                // loadAvatarPhoto, is the only message. The attempt runs before the count rises,
                // so loadAvatarPhoto still sees the old count.
                if (msg.what == 0) {
                    ContactGridManager.this.loadAvatarPhoto();
                    ContactGridManager.this.retryCount++;
                }
            }
        };
        avatarHidden = false;
        inCallFlag = false;
        appContext = view.getContext();
        Assert.isNotNull(appContext);
        this.rootView = view;
        this.avatarView = avatarView;
        this.avatarSize = size;
        // Runs before the views below are looked up. It needs only avatarRetryHandler, appContext,
        // avatarView and avatarSize, and all of these are already assigned at this point.
        loadAvatarPhoto();
        this.avatarAlwaysShown = avatarAlwaysShown;
        connectionIcon = (ImageView) view.findViewById(R.id.contactgrid_connection_icon);
        this.statusText = (TextView) view.findViewById(R.id.contactgrid_status_text);
        this.contactNameText = (AutoResizeTextView) view.findViewById(R.id.contactgrid_contact_name);
        this.bottomText = (TextView) view.findViewById(R.id.contactgrid_bottom_text);
        this.bottomTimer = (Chronometer) view.findViewById(R.id.contactgrid_bottom_timer);
        this.locationText = (TextView) view.findViewById(R.id.location);
        this.providerIcon = (ImageView) view.findViewById(R.id.contactgrid_providerIcon);
        this.contactContainer = (View) this.contactNameText.getParent();
        this.timerRunning = false;
        this.telephonyManager = (TelephonyManager) this.appContext.getSystemService(Context.TELEPHONY_SERVICE);
        // useVo4g comes from DebugFlags. When on, it disables the grid HD path and makes
        // updateVideoIcon pick the Vo4G icon over VoLTE. hdPlusEnabled depends on the
        // contactGridEnabled value computed just before it, so these three assignments must stay
        // in this order.
        this.useVo4g = DebugFlags.isVo4gEnabled();
        this.contactGridEnabled = !InCallAudioHelper.isActive() && !this.useVo4g;
        this.hdPlusEnabled = this.contactGridEnabled && DebugFlags.isHdPlusEnabled();
        this.deviceNumberText = (TextView) view.findViewById(R.id.contactgrid_device_number_text);
        this.locationDivider = view.findViewById(R.id.contactgrid_location_divider);
        this.numberLocationDivider = view.findViewById(R.id.line_between_numberAndLocation);
        this.animationFactory = new AnimationFactory();
        this.markedNumText = (TextView) view.findViewById(R.id.marked_num);
        this.verifiedCallView = view.findViewById(R.id.verified_call);
        this.callingReasonView = view.findViewById(R.id.calling_reason);
        this.callingReasonText = (TextView) view.findViewById(R.id.calling_reason_text);
        // The AI methods below check aiTranslateLayout for null before touching these three views.
        if (!FoldStateManager.isFolded) {
            this.aiTranslateText = (TextView) view.findViewById(R.id.ai_translate_tv);
            this.aiTranslateLayout = (AITranslateLinearLayout) view.findViewById(R.id.ai_translate_ll);
            this.aiTranslateAnimation = (LottieAnimationView) view.findViewById(R.id.ai_translate_star_la);
        }
        this.hdIconDrawable = this.appContext.getDrawable(R.drawable.ic_quantum_ic_hd_vd_theme_call_24);
        this.hdPlusDrawable = this.appContext.getDrawable(R.drawable.ic_incall_hd_plus);
        // A MARQUEE ellipsis scrolls only on a single-line TextView that is selected, so these
        // settings work together to keep a long name scrolling. A repeat limit of -1 repeats the
        // marquee forever.
        this.contactNameText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        this.contactNameText.setMarqueeRepeatLimit(-1);
        this.contactNameText.setSingleLine(true);
        this.contactNameText.setSelected(true);
        this.contactNameText.setFocusable(true);
        this.contactNameText.setFocusableInTouchMode(true);
        AITranslateLinearLayout aITranslateLinearLayout = this.aiTranslateLayout;
        if (aITranslateLinearLayout != null) {
            // osType 1 gets its own background drawable; any other value keeps the one from the
            // layout.
            if (PlatformSelector.osType == 1) {
                aITranslateLinearLayout.setBackgroundResource(R.drawable.incall_contactgrid_ai_translate_bg_xos);
            }
            // Model init runs off the calling thread, so building the grid does not wait for it.
            Executors.THREAD_POOL_EXECUTOR.execute(() -> {
                ModelManager.Companion.getInstance().init();
            });
            this.aiTranslateLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A click that ClickUtil.isFastClick(500L) reports as a fast click is dropped.
                    if (ClickUtil.isFastClick(500L)) {
                        AppLogger.info("aiTranslateLL", "onClick: isFastClick return");
                        return;
                    }
                    // Alpha doubles as the enabled state. refreshAiTranslateStatus and
                    // setAiTranslateEnabled set 0.5 when the button should not act. The touch
                    // listener restores 1.0 on release only when fadeView's conditions allow it,
                    // so a dimmed button ignores the click.
                    if (ContactGridManager.this.aiTranslateLayout.getAlpha() != 1.0f) {
                        AppLogger.info("aiTranslateLL", "onClick: enable return");
                        return;
                    }
                    // The four branches match the labels that refreshAiTranslateStatus shows. A
                    // translated session reopens the translation screen. The switch together with
                    // auto-answer brings up the chooser dialog. Auto-answer alone stops any
                    // translation and starts auto-answer directly. Any other case starts the
                    // translation screen.
                    if (AITranslationRes.getInstance().isTranslated()) {
                        ContactGridManager.this.startSyteNo();
                    } else if (ModelManager.Companion.getInstance().getSyteNoSwitchButtonOn() && com.android.incallui.autoanswer.AutoAnswerManager.getInstance().canAutoAnswer()) {
                        ContactGridManager.this.showAutoAnswerDialog(ContactGridManager.this.appContext, ContactGridManager.this.contactInfo != null ? ContactGridManager.this.contactInfo.getNumber() : "");
                    } else if (com.android.incallui.autoanswer.AutoAnswerManager.getInstance().canAutoAnswer()) {
                        AITranslationRes.getInstance().stopTranslation();
                        ContactGridManager.this.sendAutoAnswerInfo();
                    } else {
                        ContactGridManager.this.startSyteNo();
                    }
                }
            });
            this.aiTranslateLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Press dims to 0.4, release or cancel restores 1.0, and move changes nothing. Every
                    // branch returns false so the view's own click handling still runs.
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            ContactGridManager.this.fadeView(ContactGridManager.this.aiTranslateLayout, 0.4f);
                            return false;
                        case MotionEvent.ACTION_UP:
                            ContactGridManager.this.fadeView(ContactGridManager.this.aiTranslateLayout, 1.0f);
                            return false;
                        case MotionEvent.ACTION_MOVE:
                        default:
                            return false;
                        case MotionEvent.ACTION_CANCEL:
                            ContactGridManager.this.fadeView(ContactGridManager.this.aiTranslateLayout, 1.0f);
                            return false;
                    }
                }
            });
        }
    }

    /**
     * Translation option of the chooser dialog: dismisses the dialog registered with
     * AutoAnswerManager, then opens translation. Both steps share one try, so if the dismiss
     * throws, startSyteNo is skipped and the exception is only logged.
     */
    private void onTranslateLayoutClick(View view) {
        try {
            com.android.incallui.autoanswer.AutoAnswerManager.getInstance().dismissAnswerDialog();
            startSyteNo();
        } catch (Exception e) {
            Log.e("ContactGridManager", "showAutoAnswerDialog: " + e);
        }
    }

    /**
     * Auto-answer option of the chooser dialog. Only the dismiss is inside the try, so auto-answer
     * still starts when dismissing throws.
     */
    private void onAutoAnswerLayoutClick(View view) {
        try {
            com.android.incallui.autoanswer.AutoAnswerManager.getInstance().dismissAnswerDialog();
        } catch (Exception e) {
            Log.e("ContactGridManager", "showAutoAnswerDialog: " + e);
        }
        AITranslationRes.getInstance().stopTranslation();
        sendAutoAnswerInfo();
    }

    /**
     * On an MTK platform the result is the first call's property flag 65536, and no network check
     * runs. On other platforms it defers to isVolteCallOnNetwork. No first call gives false, and
     * an Exception from either path is logged and gives false.
     */
    public final boolean isVolteCallActive() {
        try {
            if (!PlatformSelector.getPlatformForMtk()) {
                return isVolteCallOnNetwork();
            }
            DialerCall primaryCall = CallManager.getInstance().getFirstCall();
            if (primaryCall == null || !PlatformSelector.getPlatformForMtk()) {
                return false;
            }
            return primaryCall.hasProperty(65536);
        } catch (Exception e) {
            AppLogger.error("ContactGridManager", "Volte Something wrong");
            return false;
        }
    }

    /**
     * True only for a first call that lacks property flag 8 and whose extras hold
     * CALL_TECHNOLOGY_TYPE equal to 5. Bundle.getInt returns 0 for a missing key, so a missing
     * extra also gives false, as do no call and null extras.
     */
    public boolean isVolteTechnology() {
        DialerCall primaryCall = CallManager.getInstance().getFirstCall();
        if (primaryCall != null && !primaryCall.hasProperty(8) && primaryCall.getExtras() != null && primaryCall.getExtras().getInt("android.telecom.extra.CALL_TECHNOLOGY_TYPE") == 5) {
            return true;
        }
        return false;
    }

    /**
     * Checks in order. A video tech of type ImsVideoTech returns true at once. A call that
     * isVolteTechnology accepts then needs only isVolteEnabled. Any other call needs both
     * isVolteEnabled and an LTE data network. Example: a non-IMS call with VoLTE available returns
     * true on LTE data and false on a 3G data network.
     */
    public final boolean isVolteCallOnNetwork() {
        DialerCall primaryCall = CallManager.getInstance().getFirstCall();
        if (primaryCall != null && primaryCall.getVideoTech() != null && (primaryCall.getVideoTech() instanceof ImsVideoTech)) {
            AppLogger.info("isVolte", "ImVideoTech---------!");
            return true;
        } else if (isVolteTechnology()) {
            AppLogger.info("isVolte", "isVolteCall() was true");
            return isVolteEnabled();
        } else {
            return isVolteEnabled() && isVolteNetworkActive();
        }
    }

    /**
     * Compares the data network type, not the voice network type, with NETWORK_TYPE_LTE only. Any
     * exception, including a SecurityException when the phone-state permission is missing, gives
     * false.
     */
    public final boolean isVolteNetworkActive() {
        boolean isLte = false;
        try {
            if (this.telephonyManager.getDataNetworkType() == TelephonyManager.NETWORK_TYPE_LTE) {
                isLte = true;
            }
            AppLogger.info("ContactGridManager.isVolteNet", " : " + isLte);
            return isLte;
        } catch (Exception e) {
            AppLogger.error("ContactGridManager.isVolteNet", " Error!");
            e.printStackTrace();
            return false;
        }
    }

    /**
     * getMethod is resolved on the manager's runtime class, so a public isVolteAvailable declared
     * there or inherited is found. If the lookup or the invoke throws, false is returned and
     * PopTipUtils.isVolteSettingOn is never consulted. When the reflected call returns true, the
     * short-circuit OR skips the setting.
     */
    public final boolean isVolteEnabled() {
        Class<?> mTelephonyManagerEx = this.telephonyManager.getClass();
        try {
            // isVolteAvailable is not public API, so it is looked up by reflection.
            Method mVoLteOpen = mTelephonyManagerEx.getMethod("isVolteAvailable", new Class[0]);
            boolean isAvailable = false;
            if (((Boolean) mVoLteOpen.invoke(this.telephonyManager, new Object[0])).booleanValue() || PopTipUtils.isVolteSettingOn(this.appContext)) {
                isAvailable = true;
            }
            AppLogger.info("ContactGridManager.isVolteAvailable", " : " + isAvailable);
            return isAvailable;
        } catch (Exception e) {
            AppLogger.error("ContactGridManager.isVolteOpen", " Error!");
            e.printStackTrace();
            return false;
        }
    }

    /**
     * When InCallPresenter holds a VIP photo URI and avatarView exists, opens the URI, decodes it,
     * and sets the rounded result as the avatar's background rather than its image drawable. The
     * URI is cleared on InCallPresenter right after opening, so one URI is consumed by a single
     * attempt. Otherwise another attempt is scheduled through avatarRetryHandler within the limit
     * described at retryCount.
     */
    public void loadAvatarPhoto() {
        if (InCallPresenter.getInstance().getVipPhotoUri() != null && this.avatarView != null) {
            this.avatarView.setVisibility(View.VISIBLE);
            InputStream VIPPhotoIcon = null;
            try {
                VIPPhotoIcon = this.appContext.getContentResolver().openInputStream(InCallPresenter.getInstance().getVipPhotoUri());
                AppLogger.info("ContactGridManager", "loadAvatarPhoto");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            InCallPresenter.getInstance().setVipPhotoUri(null);
            View view = this.avatarView;
            Context context = this.appContext;
            BitmapDrawable bitmapDrawable = new BitmapDrawable(this.appContext.getResources(), BitmapFactory.decodeStream(VIPPhotoIcon));
            // The stream is closed only after decodeStream has finished reading it.
            if (VIPPhotoIcon != null) {
                try {
                    VIPPhotoIcon.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            int i = this.avatarSize;
            view.setBackground(AvatarUtils.createAvatarDrawable(context, bitmapDrawable, i, i));
        } else if (this.retryCount <= 10) {
            this.avatarRetryHandler.sendMessageDelayed(this.avatarRetryHandler.obtainMessage(0), 50L);
        }
    }

    /**
     * The default shared preference enable_glide_photo, false when unset, chooses between the
     * ContactPhotoBinder path and the direct drawable path. It is read on every call, so changing
     * it takes effect on the next refresh.
     */
    public final void refreshAvatar() {
        boolean isFeatureOn = androidx.preference.PreferenceManager.getDefaultSharedPreferences(this.appContext).getBoolean("enable_glide_photo", false);
        if (isFeatureOn) {
            loadContactPhotoGlide();
        } else {
            loadDrawableAvatar();
        }
    }

    /**
     * Loads the logo URL into avatarView through Glide: downsampled with CENTER_OUTSIDE, bypassing
     * the memory cache, circle-cropped and cross-faded in. An empty URL, or a logo that has
     * already been shown, does nothing.
     */
    public final void loadLogo() {
        boolean isShowLogo = !TextUtils.isEmpty(this.contactInfo.getLogoUrl()) && !this.logoShown;
        if (isShowLogo) {
            com.bumptech.glide.Glide.with(this.appContext).load(this.contactInfo.getLogoUrl()).apply(com.bumptech.glide.request.RequestOptions.downsampleOf(DownsampleStrategy.CENTER_OUTSIDE).skipMemoryCache(true).circleCrop()).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into(this.avatarView);
            this.avatarView.setVisibility(View.VISIBLE);
            this.logoShown = true;
            AppLogger.info("ContactGridManager", "this number has logo");
        }
    }

    /**
     * Builds a ContactPhotoInfo from contactInfo and callState and lets the ContactPhotoBinder
     * from ContactPhotoBinderComponent load it into avatarView. The name is the number when
     * nameIsNumber holds and a number exists, and otherwise the contact name if there is one. Each
     * optional field is set only when non-null, so the builder keeps its defaults for the rest.
     * Photo type 1 sets the business flag.
     */
    public final void loadContactPhotoGlide() {
        ContactPhotoInfo.Builder builder = ContactPhotoInfo.newBuilder();
        builder.setIsBusiness(this.contactInfo.getPhotoType() == 1).setIsVoicemail(this.callState.isVoiceMailNumber()).setIsSpam(this.contactInfo.isSpam()).setIsConference(this.callState.isConference());
        if (this.contactInfo.nameIsNumber() && this.contactInfo.getNumber() != null) {
            builder.setName(this.contactInfo.getNumber());
        } else if (this.contactInfo.getName() != null) {
            builder.setName(this.contactInfo.getName());
        }
        if (this.contactInfo.getNumber() != null) {
            builder.setFormattedNumber(this.contactInfo.getNumber());
        }
        if (this.contactInfo.getPhotoUri() != null) {
            builder.setPhotoUri(this.contactInfo.getPhotoUri().toString());
        }
        if (this.contactInfo.getLookupUri() != null) {
            builder.setLookupUri(this.contactInfo.getLookupUri());
        }
        ContactPhotoBinderComponent.get(this.appContext).getContactPhotoBinder().loadPhoto(this.avatarView, builder.build());
    }

    /**
     * Acts only when hasAvatar holds. A contact photo is drawn in preference to a logo even when
     * the photo's type is not 2, because hasAvatar can be true through the logo URL alone.
     * Example: a type 1 photo plus a logo URL makes hasAvatar true through the logo, yet the photo
     * is what gets drawn.
     */
    public final void loadDrawableAvatar() {
        if (hasAvatar()) {
            if (this.contactInfo.getPhoto() != null) {
                // Clearing the view's Glide request first cancels an earlier logo or binder load,
                // so it cannot finish later and replace this drawable.
                com.bumptech.glide.Glide.with(this.appContext).clear(this.avatarView);
                ImageView imageView = this.avatarView;
                Context context = this.appContext;
                Drawable photo = this.contactInfo.getPhoto();
                int i = this.avatarSize;
                imageView.setImageDrawable(AvatarUtils.createAvatarDrawable(context, photo, i, i));
                return;
            }
            loadLogo();
        }
    }

    /**
     * Passes the contact's default avatar to AvatarUtils. updateAvatarImage calls this only when
     * that default is non-null.
     */
    public final void showDefaultAvatar() {
        AvatarUtils.setDefaultAvatar(this.appContext, this.contactInfo.getDefaultAvatar(), this.avatarView);
    }

    /**
     * Makes the contact container visible and plays its entry animation. With animationSuppressed
     * set, the container gets a combined fade and slide AnimationSet. Without it, the container
     * only slides, paired with an avatar fade when an avatar exists or is already visible. The AI
     * button fades in as well, but becomes VISIBLE only when its animation ends, and only if
     * canShowAiTranslate holds at that moment.
     */
    @RequiresApi(api = 30)
    public final void animateIn(boolean animationSuppressed) {
        this.contactContainer.setVisibility(View.VISIBLE);
        if (animationSuppressed) {
            if (hasAvatar() || this.avatarView.getVisibility() == View.VISIBLE) {
                this.avatarView.startAnimation(this.animationFactory.createAlphaAnimation(0.0f, 1.0f, 250L, 50L, true, R.anim.interpolator_linear));
            }
            this.animationSet = this.animationFactory.createAnimationSet(false);
            this.animationSet.addAnimation(this.animationFactory.createAlphaAnimation(0.0f, 1.0f, 250L, 50L, true, R.anim.interpolator_linear));
            this.animationSet.addAnimation(this.animationFactory.createTranslateAnimation(0.0f, 0.0f, -this.avatarSize, 0.0f, 250L, 0L, true, R.anim.interpolator_dialpad));
            this.contactContainer.startAnimation(this.animationSet);
        } else if (hasAvatar() || this.avatarView.getVisibility() == View.VISIBLE) {
            this.contactContainer.startAnimation(this.animationFactory.createTranslateAnimation(0.0f, 0.0f, -this.avatarSize, 0.0f, 250L, 0L, true, R.anim.interpolator_dialpad));
            this.avatarView.startAnimation(this.animationFactory.createAlphaAnimation(0.0f, 1.0f, 250L, 50L, true, R.anim.interpolator_linear));
        } else {
            // With no avatar the slide offset comes from the os_incall_flod_move_y dimension,
            // replaced by 135 on a folded device with FoldStateManager.verbose set.
            int offSet = this.appContext.getResources().getDimensionPixelSize(R.dimen.os_incall_flod_move_y);
            if (FoldStateManager.isFolded && FoldStateManager.verbose) {
                offSet = 135;
            }
            this.contactContainer.startAnimation(this.animationFactory.createTranslateAnimation(0.0f, 0.0f, -offSet, 0.0f, 250L, 0L, true, R.anim.interpolator_dialpad));
        }
        AITranslateLinearLayout aITranslateLinearLayout = this.aiTranslateLayout;
        if (aITranslateLinearLayout != null) {
            Animation animation = this.animationFactory.createAlphaAnimation(0.0f, 1.0f, 250L, 50L, true, R.anim.interpolator_linear);
            aITranslateLinearLayout.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation2) {
                }

                @Override
                public void onAnimationEnd(Animation animation2) {
                    if (ContactGridManager.this.canShowAiTranslate()) {
                        ContactGridManager.this.aiTranslateLayout.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation2) {
                }
            });
        }
    }

    /**
     * Counterpart of animateIn, built from fade-outs and slides toward -avatarSize. In the
     * suppressed branch the container is set GONE in the same call that starts its animation. The
     * AI button is set GONE when its fade-out ends, with no canShowAiTranslate check.
     */
    @RequiresApi(api = 30)
    public void animateOut(boolean animationSuppressed) {
        if (animationSuppressed) {
            this.animationSet = this.animationFactory.createAnimationSet(false);
            this.animationSet.addAnimation(this.animationFactory.createAlphaAnimation(1.0f, 0.0f, 200L, 0L, true, R.anim.interpolator_linear));
            this.animationSet.addAnimation(this.animationFactory.createTranslateAnimation(0.0f, 0.0f, 0.0f, -this.avatarSize, 250L, 0L, true, R.anim.interpolator_dialpad));
            this.contactContainer.startAnimation(this.animationSet);
            this.contactContainer.setVisibility(View.GONE);
        } else if (hasAvatar() || this.avatarView.getVisibility() == View.VISIBLE) {
            this.contactContainer.startAnimation(this.animationFactory.createTranslateAnimation(0.0f, 0.0f, 0.0f, -this.avatarSize, 250L, 0L, true, R.anim.interpolator_dialpad));
            this.avatarView.startAnimation(this.animationFactory.createAlphaAnimation(1.0f, 0.0f, 200L, 0L, true, R.anim.interpolator_linear));
        } else {
            int offSet = this.appContext.getResources().getDimensionPixelSize(R.dimen.os_incall_flod_move_y);
            if (FoldStateManager.isFolded && FoldStateManager.verbose) {
                offSet = 102;
            }
            // A call that is DISCONNECTING or DISCONNECTED dims the container to 0.4 and hides the
            // status line. It then slides by the os_h2_font_nrsp dimension in place of the fold
            // offset or 102.
            if (this.callState.state() == DialerCall.State.DISCONNECTED || this.callState.state() == DialerCall.State.DISCONNECTING) {
                this.contactContainer.setAlpha(0.4f);
                this.statusText.setVisibility(View.GONE);
                offSet = this.appContext.getResources().getDimensionPixelSize(R.dimen.os_h2_font_nrsp);
            }
            this.contactContainer.startAnimation(this.animationFactory.createTranslateAnimation(0.0f, 0.0f, 0.0f, -offSet, 250L, 0L, true, R.anim.interpolator_dialpad));
        }
        AITranslateLinearLayout aITranslateLinearLayout = this.aiTranslateLayout;
        if (aITranslateLinearLayout != null) {
            Animation animation = this.animationFactory.createAlphaAnimation(1.0f, 0.0f, 200L, 0L, true, R.anim.interpolator_linear);
            aITranslateLinearLayout.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation2) {
                }

                @Override
                public void onAnimationEnd(Animation animation2) {
                    ContactGridManager.this.aiTranslateLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation2) {
                }
            });
        }
    }

    /**
     * Only a change triggers updateCallbackNumber, so setting the same value again does nothing.
     */
    public void setCallbackHidden(boolean callbackHidden) {
        if (this.callbackHidden != callbackHidden) {
            this.callbackHidden = callbackHidden;
            updateCallbackNumber();
        }
    }

    /**
     * Picks the call to auto-answer and its creation time, starts audio answering, then brings
     * back the in-call UI. With no active call and a ringing call, that call's creation time and
     * number are used and the call is prepared for auto-answer. A single active call whose number
     * equals AutoAnswerManager's caller id uses its own creation time. Any other case passes the
     * current time and a null number. A call without a telecom call or details also falls back to
     * the current time.
     */
    public final void sendAutoAnswerInfo() {
        long incomingTime;
        Collection<DialerCall> allCall = CallManager.getInstance().getAllCalls();
        DialerCall incomingCall = CallManager.getInstance().getIncomingCall();
        DialerCall activeCall = CallManager.getInstance().getActiveCall();
        long activeCallTime = System.currentTimeMillis();
        String incomingNumber = null;
        Log.e("ContactGridManager", "current time " + activeCallTime);
        if (activeCall == null && incomingCall != null) {
            incomingTime = (incomingCall.getTelecomCall() == null || incomingCall.getTelecomCall().getDetails() == null) ? activeCallTime : incomingCall.getTelecomCall().getDetails().getCreationTimeMillis();
            incomingNumber = incomingCall.getNumber();
            Log.e("ContactGridManager", "incoming time " + incomingTime);
            incomingCall.prepareAutoAnswer();
        } else if (allCall.size() == 1 && activeCall != null && activeCall.getNumber() != null && activeCall.getNumber().equals(com.android.incallui.autoanswer.AutoAnswerManager.getInstance().getCallerId())) {
            incomingTime = (activeCall.getTelecomCall() == null || activeCall.getTelecomCall().getDetails() == null) ? activeCallTime : activeCall.getTelecomCall().getDetails().getCreationTimeMillis();
            Log.e("ContactGridManager", "activeCall time " + incomingTime);
            incomingNumber = activeCall.getNumber();
        } else {
            incomingTime = activeCallTime;
        }
        // Name and number are taken from contactInfo, separately from the call chosen above. A
        // null contactInfo gives empty strings.
        String phone_num = this.contactInfo != null ? this.contactInfo.getNumber() : "";
        String phone_name = this.contactInfo != null ? this.contactInfo.getName() : "";
        com.android.incallui.autoanswer.AutoAnswerManager.getInstance().startAudioAnswer(incomingNumber, incomingTime, phone_name, phone_num);
        InCallPresenter.getInstance().showInCall(false, false);
    }

    /**
     * Requires at least one call in PhoneViewModel and an unlocked user; otherwise it only logs. A
     * running call recording is stopped first. When no translation is running yet, a new
     * SyteNoApiImpl is registered with SyteNoApiHelper. Translation is then initialised for the
     * contact's number if there is an active or background call, and otherwise only flagged on.
     * Pending dialogs are dismissed before SyteNoActivity starts with the ai_translate transition.
     */
    public final void startSyteNo() {
        if (PhoneViewModel.Companion.getViewModel().getCallsNum() != 0 && UserManagerCompat.isUserUnlocked(this.appContext)) {
            if (CallRecorderService.isRecording()) {
                CallRecorderService.stopRecording();
            }
            InCallActivity activity = InCallPresenter.getInstance().getActivity();
            if (this.contactInfo != null && activity != null) {
                if (!AITranslationRes.getInstance().isTranslation()) {
                    this.translationCallback = new SyteNoApiImpl();
                    this.translationCallback.setAITranslationView(this);
                    SyteNoApiHelper.getInstance().init(this.translationCallback);
                    if (CallManager.getInstance().getActiveCall() != null || CallManager.getInstance().getBackgroundCall() != null) {
                        AITranslationRes.getInstance().initTranslation(this.contactInfo.getNumber());
                    } else {
                        AITranslationRes.getInstance().setTranslation(true);
                    }
                }
                InCallPresenter.getInstance().getActivity().dismissPendingDialogs();
                activity.startActivity(new Intent(this.appContext, SyteNoActivity.class));
                activity.overridePendingTransition(R.anim.ai_translate_in, R.anim.ai_translate_out);
            }
            return;
        }
        AppLogger.info("aiTranslateLL", "onClick isEnabled " + this.aiTranslateLayout.isEnabled() + " return ");
    }

    /**
     * Alpha is 0.5 only when the button should be disabled (an AI summary is running, there are no
     * calls, or the user is locked) and no translation is running; a running translation keeps it
     * at 1.0. Example: summary started, one call, no translation gives 0.5. When isTranslated
     * holds, the being-translated text is shown and the animation and shimmer play. Otherwise a
     * label is chosen from the switch and auto-answer state, and the animation is reset to frame
     * 0.
     */
    public void refreshAiTranslateStatus() {
        if (this.aiTranslateLayout != null) {
            AppLogger.info("refreshAITranslateStatus", PhoneViewModel.Companion.getViewModel().getCallsNum() + "   " + UserManagerCompat.isUserUnlocked(this.appContext));
            boolean shouldDisable = AISummaryManager.getInstance().isStart() || PhoneViewModel.Companion.getViewModel().getCallsNum() == 0 || !UserManagerCompat.isUserUnlocked(this.appContext);
            this.aiTranslateLayout.setAlpha((!shouldDisable || AITranslationRes.getInstance().isTranslation()) ? 1.0f : 0.5f);
            if (AITranslationRes.getInstance().isTranslated()) {
                this.aiTranslateText.setText(R.string.call_being_translated);
                this.aiTranslateAnimation.playAnimation();
                this.aiTranslateLayout.startDefaultShimmer();
                return;
            }
            boolean autoAnswer = com.android.incallui.autoanswer.AutoAnswerManager.getInstance().canAutoAnswer();
            // With neither the switch nor auto-answer available the label is left unchanged.
            // canShowAiTranslate returns false in that case.
            if (!ModelManager.Companion.getInstance().getSyteNoSwitchButtonOn() || !autoAnswer) {
                if (autoAnswer) {
                    this.aiTranslateText.setText(R.string.ai_answer_title);
                } else if (ModelManager.Companion.getInstance().getSyteNoSwitchButtonOn()) {
                    this.aiTranslateText.setText(R.string.real_time_call_title);
                }
            } else {
                this.aiTranslateText.setText(R.string.ai_assistant);
            }
            this.aiTranslateAnimation.pauseAnimation();
            this.aiTranslateAnimation.setProgress(0.0f);
            // onDetachedFromWindow is called directly on the layout after the animation reset,
            // here and in refreshTranslateText.
            this.aiTranslateLayout.onDetachedFromWindow();
        }
    }

    /**
     * Ignored while a translation is running, so an active session cannot be greyed out. The text
     * and the layout get the same alpha, 1.0 or 0.5, and the layout's alpha is also what onClick
     * checks.
     */
    public void setAiTranslateEnabled(boolean enabled) {
        AppLogger.info("setAiTranslateLLEnabled", "enabled:" + enabled);
        if (this.aiTranslateLayout != null && this.aiTranslateText != null && !AITranslationRes.getInstance().isTranslation()) {
            this.aiTranslateLayout.setEnabled(enabled);
            this.aiTranslateText.setEnabled(enabled);
            float alpha = enabled ? 1.0f : 0.5f;
            this.aiTranslateText.setAlpha(alpha);
            this.aiTranslateLayout.setAlpha(alpha);
        }
    }

    public void updateCallState(PrimaryCallState primaryCallState) {
        this.callState = primaryCallState;
        // DISCONNECTED gets an early status refresh. DISCONNECTING, DISCONNECTED and IDLE skip the
        // full refresh below.
        if (primaryCallState.state() == DialerCall.State.DISCONNECTED) {
            this.bottomTimer.setVisibility(View.GONE);
            updateStatusText();
            refreshAiTranslateStatus();
        }
        // The HD icon is hidden on every state update. For live states, updateContactRows below
        // decides whether to show it again.
        if (this.hdIcon != null) {
            this.hdIcon.setVisibility(View.GONE);
        }
        if (primaryCallState.state() != DialerCall.State.DISCONNECTING && primaryCallState.state() != DialerCall.State.DISCONNECTED && primaryCallState.state() != DialerCall.State.IDLE) {
            if (this.aiTranslateLayout != null) {
                this.aiTranslateLayout.setVisibility(canShowAiTranslate() ? View.VISIBLE : View.GONE);
            }
            // updateContactInfo must come before updateContactRows, because it resets
            // showContactRow, which the row update reads.
            updateContactInfo();
            if (this.videoCall) {
                updateCallingReason();
            }
            updateContactRows();
            updateStatusText();
            refreshAiTranslateStatus();
        }
    }

    public void setSuppressTimer(boolean suppressed) {
        this.suppressTimer = suppressed;
    }

    /**
     * Chooses the HD icon image in this order: video over Wi-Fi, other video, voice over Wi-Fi,
     * then Vo4G or VoLTE for everything else. Both Wi-Fi cases also hide the connection icon.
     * hdIcon has to be inflated already; updateVolteIcon checks this before calling. The icon is
     * made VISIBLE in every case.
     */
    public final void updateVideoIcon() {
        int phoneImg;
        if (this.callState.isVideoCall()) {
            if (this.callState.isWifi()) {
                this.hdIcon.setImageResource(R.drawable.ic_viwifi);
                this.connectionIcon.setVisibility(View.GONE);
            } else {
                this.hdIcon.setImageResource(R.drawable.ic_vilte);
            }
        } else if (this.callState.isWifi()) {
            this.hdIcon.setImageResource(R.drawable.ic_vowifi);
            this.connectionIcon.setVisibility(View.GONE);
        } else {
            if (this.useVo4g) {
                phoneImg = R.drawable.ic_vo4g;
            } else {
                phoneImg = R.drawable.ic_volte;
            }
            this.hdIcon.setImageResource(phoneImg);
        }
        this.hdIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Only a change acts. showAvatarIfAllowed can only show the avatar, never hide it, so hiding
     * the name leaves a visible avatar as it is.
     */
    public void setContactNameVisible(boolean visible) {
        if (this.contactNameVisible != visible) {
            this.contactNameVisible = visible;
            this.contactNameText.setVisibility(visible ? View.VISIBLE : View.GONE);
            showAvatarIfAllowed();
        }
    }

    /**
     * Replaces the contact and refreshes the name, rows, calling reason for video calls, location
     * and the AI button. updateContactInfo reads locationText's visibility for the number-location
     * divider before updateLocationText runs here, so the divider follows the location state left
     * by the previous update.
     */
    public void setContactInfo(ContactData newContactInfo) {
        this.contactInfo = newContactInfo;
        updateContactInfo();
        updateContactRows();
        if (this.videoCall) {
            updateCallingReason();
        }
        updateLocationText();
        refreshAiTranslateStatus();
    }

    /**
     * Applies press feedback only when the button would be enabled under
     * refreshAiTranslateStatus's rules: no AI summary running, at least one call, and an unlocked
     * user. When any of these fails, the 0.5 alpha stays and onClick rejects the tap.
     */
    public final void fadeView(View view, float alpha) {
        if (!AISummaryManager.getInstance().isStart() && PhoneViewModel.Companion.getViewModel().getCallsNum() != 0 && UserManagerCompat.isUserUnlocked(this.appContext) && view != null) {
            view.setAlpha(alpha);
        }
    }

    /**
     * Used when contactGridEnabled is false. It recomputes volteActive and vowifiCall, which
     * updateContactRows reads afterwards to decide whether to show the icon. With either one true,
     * the icon is inflated on demand and given a video or voice image; otherwise an existing icon
     * is hidden.
     */
    public final void updateVolteIcon() {
        this.volteActive = isVolteCallActive();
        boolean isVowifi = this.callState.isWifi();
        this.vowifiCall = isVowifi;
        if (this.volteActive || isVowifi) {
            inflateHdIconStub();
            if (this.hdIcon != null) {
                updateVideoIcon();
                return;
            }
            return;
        }
        ImageView imageView = this.hdIcon;
        if (imageView != null) {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Only stores the flag; it takes effect at the next updateContactInfo.
     */
    public void setAvatarSuppressed(boolean suppressed) {
        this.animationSuppressed = suppressed;
    }

    /**
     * Builds the chooser between translation and auto-answer inside a PromptDialog. The Lottie
     * star animation is set up and looped forever (-1) only when isTranslated holds. osType 1 and
     * 2 each have their own pair of icons, and every other value uses the third pair. The dialog
     * is registered with AutoAnswerManager so that each option's click handler can dismiss it
     * through dismissAnswerDialog. A null context returns without showing anything.
     */
    public final void showAutoAnswerDialog(Context context, String phoneNum) {
        if (context == null) {
            return;
        }
        View customView = LayoutInflater.from(context).inflate(R.layout.dialog_auto_answer_select, null);
        ImageView logo = (ImageView) customView.findViewById(R.id.phone_icon);
        LottieAnimationView mAITranslationStart = (LottieAnimationView) customView.findViewById(R.id.ai_translate_la);
        if (AITranslationRes.getInstance().isTranslated()) {
            mAITranslationStart.setCacheComposition(false);
            mAITranslationStart.setAnimation("ai_translate_star_dialog.json");
            mAITranslationStart.setImageAssetsFolder("images/");
            mAITranslationStart.setRepeatCount(-1);
            mAITranslationStart.playAnimation();
            mAITranslationStart.setVisibility(View.VISIBLE);
        }
        ImageView translateLogo = (ImageView) customView.findViewById(R.id.icon_translation);
        logo.setImageResource(PlatformSelector.osType == 1 ? R.drawable.ic_phone_xos_ai_answer : PlatformSelector.osType == 2 ? R.drawable.ic_phone_itel_ai_answer : R.drawable.ic_phone_hios_ai_answer);
        translateLogo.setImageResource(PlatformSelector.osType == 1 ? R.drawable.ic_phone_xos_ai_trans : PlatformSelector.osType == 2 ? R.drawable.ic_phone_itel_ai_trans : R.drawable.ic_phone_hios_ai_trans);
        PromptDialog.Builder builder = new PromptDialog.Builder(context);
        builder.setView(customView);
        PromptDialog dialog = builder.create();
        if (dialog.getWindow() != null) {
            Drawable drawable = context.getDrawable(R.drawable.ic_auto_answer_dialg_bg);
            // The background is inset 16 dp on the left, right and bottom and 0 at the top,
            // converted to pixels with this context's density.
            InsetDrawable insetDrawable = new InsetDrawable(drawable, DensityUtil.dpToPx(context, 16), 0, DensityUtil.dpToPx(context, 16), DensityUtil.dpToPx(context, 16));
            dialog.getWindow().setBackgroundDrawable(insetDrawable);
        }
        dialog.setTitleTextAlignment(4);
        dialog.show();
        com.android.incallui.autoanswer.AutoAnswerManager.getInstance().setAnswerDialog(dialog);
        RelativeLayout layout_translate = (RelativeLayout) customView.findViewById(R.id.translation_layout);
        LinearLayout layout_auto_answer = (LinearLayout) customView.findViewById(R.id.auto_answer_layout);
        layout_translate.setOnClickListener(v -> onTranslateLayoutClick(v));
        layout_auto_answer.setOnClickListener(v -> onAutoAnswerLayoutClick(v));
    }

    /**
     * Shows the default avatar when ContactData has one; otherwise the avatar view is set GONE and
     * takes no layout space.
     */
    public final void updateAvatarImage() {
        if (this.contactInfo.getDefaultAvatar() != null) {
            showDefaultAvatar();
        } else {
            this.avatarView.setVisibility(View.GONE);
        }
    }

    /**
     * A lighter form of refreshAiTranslateStatus. It always sets one of three labels and resets
     * the animation, without touching alpha or checking isTranslated, so calling it during a
     * translated session replaces the being-translated text.
     */
    public void refreshTranslateText() {
        if (this.aiTranslateLayout != null) {
            boolean canAutoAnswer = com.android.incallui.autoanswer.AutoAnswerManager.getInstance().canAutoAnswer();
            if (ModelManager.Companion.getInstance().getSyteNoSwitchButtonOn() && canAutoAnswer) {
                this.aiTranslateText.setText(R.string.ai_assistant);
            } else if (canAutoAnswer) {
                this.aiTranslateText.setText(R.string.ai_answer_title);
            } else {
                this.aiTranslateText.setText(R.string.real_time_call_title);
            }
            this.aiTranslateAnimation.pauseAnimation();
            this.aiTranslateAnimation.setProgress(0.0f);
            this.aiTranslateLayout.onDetachedFromWindow();
        }
    }

    /**
     * Shows the avatar and returns true only when the view exists, the name is visible, the avatar
     * is not hidden, and either hasAvatar holds or avatarAlwaysShown is set. A false result
     * changes no visibility.
     */
    public final boolean showAvatarIfAllowed() {
        if (this.avatarView == null || !this.contactNameVisible) {
            return false;
        }
        if ((!hasAvatar() && !this.avatarAlwaysShown) || this.avatarHidden) {
            return false;
        }
        this.avatarView.setVisibility(View.VISIBLE);
        return true;
    }

    /**
     * Refreshes the bottom row from a single BottomRowBuilder result, in this order: text, HD or
     * VoLTE icon, forwarded number, call timer and provider icon. Because every part reads that
     * one Info, all of them describe the same call state. Views kept in ViewStubs are inflated
     * here on demand.
     */
    public final void updateContactRows() {
        BottomRowBuilder.Info rows = BottomRowBuilder.build(this.appContext, this.callState, this.contactInfo);
        if (this.bottomText != null) {
            // The full bottom row, with text appearance applied, needs a real name, a call that is
            // not conference or voicemail, a state other than DISCONNECTED, and showContactRow.
            // Otherwise the row is still shown when a label exists.
            if (((!this.contactInfo.nameIsNumber() && !this.callState.isConference() && !this.callState.isVoiceMailNumber() && this.callState.state() != DialerCall.State.DISCONNECTED) || this.bottomText == null) && this.showContactRow) {
                applyTextAppearance(this.bottomText, false);
                this.bottomText.setVisibility(View.VISIBLE);
                this.bottomText.setText(rows.text);
                this.bottomText.setAllCaps(rows.allCaps);
            } else if (!TextUtils.isEmpty(this.contactInfo.getLabel())) {
                this.bottomText.setVisibility(View.VISIBLE);
                this.bottomText.setText(rows.text);
                this.bottomText.setAllCaps(rows.allCaps);
            } else {
                this.bottomText.setVisibility(View.GONE);
            }
        }
        // With the grid enabled, the icon is inflated only when BottomRowBuilder asks for an HD or
        // HD-attempting icon. With the grid disabled, updateVolteIcon decides and may inflate the
        // icon itself.
        if (this.contactGridEnabled && (rows.isHdAttemptingIconVisible || rows.isHdIconVisible)) {
            inflateHdIcon();
        } else if (!this.contactGridEnabled) {
            updateVolteIcon();
        }
        ImageView imageView = this.hdIcon;
        // With the grid disabled, the icon is shown again if updateVolteIcon set volteActive or
        // vowifiCall. showView does nothing for an icon that is still null.
        if (imageView == null || !this.contactGridEnabled) {
            if (!this.contactGridEnabled && (this.volteActive || this.vowifiCall)) {
                showView(imageView);
            }
        } else {
            updateHdIconState(rows, imageView);
        }
        // The forwarded number reuses rows.text. When the timer is also visible, a bullet
        // separates the two: after the text in a left-to-right layout (direction 0), before it in
        // a right-to-left one. Example: text 123 in a left-to-right layout becomes 123 followed by
        // a spaced bullet.
        if (rows.isForwardIconVisible) {
            inflateForwardNumber();
            this.forwardNumberText.setVisibility(View.VISIBLE);
            if (rows.isTimerVisible) {
                if (ViewCompat.getLayoutDirection(this.contactContainer) == 0) {
                    this.forwardNumberText.setText(TextUtils.concat(rows.text, " \u2022 "));
                } else {
                    this.forwardNumberText.setText(TextUtils.concat(" \u2022 ", rows.text));
                }
            } else {
                this.forwardNumberText.setText(rows.text);
            }
        } else {
            View view = this.forwardNumberText;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
        // The base is refreshed on every pass so it follows callState.getTimerBase, but start() is
        // called only on the first visible pass. A connectTimeMillis of 0 or less keeps the timer
        // hidden and stopped.
        if (rows.isTimerVisible && !this.suppressTimer && this.callState.connectTimeMillis() > 0) {
            this.bottomTimer.setVisibility(View.VISIBLE);
            this.bottomTimer.setBase(this.callState.getTimerBase());
            if (!this.timerRunning) {
                AppLogger.info("ContactGridManager.updateBottomRow", "starting timer with base: %d", Long.valueOf(this.bottomTimer.getBase()));
                this.bottomTimer.start();
                this.timerRunning = true;
            }
        } else {
            Chronometer chronometer = this.bottomTimer;
            if (chronometer != null) {
                chronometer.setVisibility(View.GONE);
                AppLogger.info("ContactGridManager.updateBottomRow", "bottomTimerView.stop()");
                this.bottomTimer.stop();
            }
            this.timerRunning = false;
        }
        // mutate() gives this drawable its own state, so the color filter does not reach other
        // users of the same provider icon.
        if (this.contactInfo.getProviderIcon() != null && this.showContactRow && this.providerIcon != null) {
            this.providerIcon.setVisibility(View.VISIBLE);
            Drawable providerPhoto = this.contactInfo.getProviderIcon();
            if (providerPhoto != null) {
                providerPhoto.mutate().setColorFilter(Color.argb(255, 255, 255, 255), PorterDuff.Mode.MULTIPLY);
                this.providerIcon.setImageDrawable(providerPhoto);
                return;
            }
            return;
        }
        ImageView icon = this.providerIcon;
        if (icon != null) {
            icon.setVisibility(View.GONE);
        }
    }

    /**
     * Only shows the calling reason and verified views; it never hides them, so once shown they
     * stay visible until other code hides them. The verified view needs a verified status of
     * exactly 1; null or any other value leaves it alone.
     */
    public final void updateCallingReason() {
        if (!TextUtils.isEmpty(this.contactInfo.getCallingReason())) {
            TextView textView = this.callingReasonText;
            if (textView != null) {
                textView.setText(this.contactInfo.getCallingReason());
            }
            View view = this.callingReasonView;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
        if (this.contactInfo.getVerifiedStatus() != null && this.contactInfo.getVerifiedStatus().intValue() == 1) {
            View verifiedView = this.verifiedCallView;
            if (verifiedView != null) {
                verifiedView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Refreshes only the status line, not the name or the bottom row.
     */
    public void refreshContact() {
        updateStatusText();
    }

    /**
     * BidiFormatter wraps the callback number as left-to-right text, so its digits keep their
     * order inside a right-to-left string. The location divider appears with the number only when
     * shouldShowLocation holds. Both are hidden when the number is hidden or empty.
     */
    public final void updateCallbackNumber() {
        if (this.deviceNumberText == null) {
            return;
        }
        if (!this.callbackHidden && !TextUtils.isEmpty(this.callState.callbackNumber())) {
            this.deviceNumberText.setText(this.appContext.getString(R.string.contact_grid_callback_number, BidiFormatter.getInstance().unicodeWrap(this.callState.callbackNumber(), TextDirectionHeuristics.LTR)));
            this.deviceNumberText.setVisibility(View.VISIBLE);
            if (this.contactInfo.shouldShowLocation()) {
                this.locationDivider.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        this.deviceNumberText.setVisibility(View.GONE);
        this.locationDivider.setVisibility(View.GONE);
    }

    /**
     * Works like a small state machine on the icon's current visibility. From GONE, the attempting
     * flag is checked first: it shows the icon not activated, and the HD flag alone shows it
     * activated. From visible, HD activates it, neither flag hides it, and attempting alone leaves
     * it unchanged, including any earlier activation. With hdPlusEnabled, a set flag chooses HD+
     * when isVolteCallActive holds and plain HD otherwise.
     */
    public final void updateHdIconState(BottomRowBuilder.Info rows, ImageView hdIcon) {
        if (hdIcon != null) {
            if (hdIcon.getVisibility() == View.GONE) {
                if (rows.isHdAttemptingIconVisible) {
                    hdIcon.setVisibility(View.VISIBLE);
                    hdIcon.setActivated(false);
                } else if (rows.isHdIconVisible) {
                    hdIcon.setVisibility(View.VISIBLE);
                    hdIcon.setActivated(true);
                }
            } else if (rows.isHdIconVisible) {
                hdIcon.setActivated(true);
            } else if (!rows.isHdAttemptingIconVisible) {
                hdIcon.setVisibility(View.GONE);
            }
            if (this.hdPlusEnabled) {
                if ((rows.isHdAttemptingIconVisible || rows.isHdIconVisible) && isVolteCallActive()) {
                    hdIcon.setImageDrawable(this.hdPlusDrawable);
                } else if (rows.isHdAttemptingIconVisible || rows.isHdIconVisible) {
                    hdIcon.setImageDrawable(this.hdIconDrawable);
                }
            }
        }
    }

    /**
     * Shows the location only when it is non-empty, isNotIndia holds and showContactRow is set.
     * Otherwise the text is cleared as well as hidden.
     */
    public final void updateLocationText() {
        TextView textView = this.locationText;
        if (textView != null) {
            if (!TextUtils.isEmpty(this.contactInfo.getLocation()) && isNotIndia && this.showContactRow) {
                applyTextAppearance(this.locationText, false);
                this.locationText.setText(this.contactInfo.getLocation());
                this.locationText.setVisibility(View.VISIBLE);
                return;
            }
            textView.setText((CharSequence) null);
            this.locationText.setVisibility(View.GONE);
        }
    }

    /**
     * Only video calls that are fullscreen, or that show a fullscreen avatar while the feature
     * option is on, get a style; shouldInflate picks the large style over the middle one. In every
     * other case the current appearance is kept, so nothing resets it when fullscreen ends.
     */
    public void applyTextAppearance(TextView textView, boolean shouldInflate) {
        boolean isFullscreenVideo = InCallPresenter.getInstance().isFullScreen();
        boolean isFullscreenAvatar = InCallUiFeatureOptions.avatarFullscreenShow && hasAvatar();
        if ((isFullscreenVideo || isFullscreenAvatar) && this.videoCall && textView != null) {
            textView.setTextAppearance(shouldInflate ? R.style.VideoShowLargeTestStyle : R.style.VideoShowMiddleTestStyle);
        }
    }

    /**
     * avatarHidden is stored, but the avatar view stays VISIBLE whenever an avatar exists or the
     * view is already visible, leaving the hiding to the animations. The animate argument is
     * passed on as the animationSuppressed parameter of animateIn or animateOut.
     */
    public void updateAvatarAndAnimate(boolean hideAvatar, boolean animate) {
        this.avatarHidden = hideAvatar;
        if (hasAvatar() || this.avatarView.getVisibility() == View.VISIBLE) {
            this.avatarView.setVisibility(View.VISIBLE);
        } else {
            this.avatarView.setVisibility(View.GONE);
        }
        if (hideAvatar) {
            animateOut(animate);
        } else {
            animateIn(animate);
        }
        updateContactRows();
    }

    /**
     * Stops the running animations of the container and the AI button; the avatar's animation is
     * not cleared here.
     */
    public void clearAnimations() {
        this.contactContainer.clearAnimation();
        if (this.aiTranslateLayout != null) {
            this.aiTranslateLayout.clearAnimation();
        }
    }

    /**
     * Same visibility handling and row refresh as updateAvatarAndAnimate, without any animation.
     */
    public void setAvatarHiddenState(boolean hideAvatar) {
        this.avatarHidden = hideAvatar;
        if (hasAvatar() || this.avatarView.getVisibility() == View.VISIBLE) {
            this.avatarView.setVisibility(View.VISIBLE);
        } else {
            this.avatarView.setVisibility(View.GONE);
        }
        updateContactRows();
    }

    /**
     * Adds the status text, the name and, when BottomRowBuilder says so, the bottom row to the
     * event. Nothing is added unless all three views exist.
     */
    public void populateAccessibilityEvent(AccessibilityEvent event) {
        if (this.statusText != null && this.contactNameText != null && this.bottomText != null) {
            addAccessibilityText(event, this.statusText);
            addAccessibilityText(event, this.contactNameText);
            BottomRowBuilder.Info rows = BottomRowBuilder.build(this.appContext, this.callState, this.contactInfo);
            if (rows.shouldPopulateAccessibilityEvent) {
                addAccessibilityText(event, this.bottomText);
            }
        }
    }

    /**
     * Skipped entirely when the keep-name option is on, there is no incoming or outgoing call, and
     * the displayed name already equals the contact name; if any one of these fails, the full
     * update runs. It sets the name, the number-location divider, the avatar and the marked-number
     * row, and resets showContactRow for updateContactRows and updateLocationText.
     */
    public final void updateContactInfo() {
        if (!PopTipUtils.isKeepNameEnabled() || CallManager.getInstance().getIncomingCall() != null || CallManager.getInstance().getOutgoingCall() != null || !TextUtils.equals(this.contactNameText.getText(), this.contactInfo.getName())) {
            InCallActivity activity = InCallPresenter.getInstance().getActivity();
            if (TextUtils.isEmpty(this.contactInfo.getName())) {
                this.contactNameText.setMarqueeText("");
            } else {
                // A name that is a number becomes a TTS span so it is spoken as a phone number;
                // other names are wrapped by BidiText. Numbers are forced left-to-right (3,
                // TEXT_DIRECTION_LTR), and other names inherit their direction (0).
                this.contactNameText.setMarqueeText(this.contactInfo.nameIsNumber() ? PhoneNumberUtils.createTtsSpannable(this.contactInfo.getName()) : BidiText.wrap(this.contactInfo.getName()));
                int textDirectionHeuristic = this.contactInfo.nameIsNumber() ? 3 : 0;
                // When the name is a number and a label exists, the label replaces it on screen,
                // and that label is the text passed to PhoneViewModel below.
                if (this.contactInfo.nameIsNumber() && !TextUtils.isEmpty(this.contactInfo.getLabel())) {
                    this.contactNameText.setText(this.contactInfo.getLabel());
                }
                this.contactNameText.setTextDirection(textDirectionHeuristic);
                PhoneViewModel.Companion.getViewModel().setIncomingPhoneType(this.contactNameText.getText().toString());
            }
            if (this.numberLocationDivider != null) {
                // For a real name next to a visible location, the divider shows. For a number, or
                // when there is no visible location, it shows only when a label exists.
                if (this.contactInfo.nameIsNumber() || this.locationText == null || this.locationText.getVisibility() != View.VISIBLE) {
                    if (!TextUtils.isEmpty(this.contactInfo.getLabel())) {
                        this.numberLocationDivider.setVisibility(View.VISIBLE);
                    } else {
                        this.numberLocationDivider.setVisibility(View.GONE);
                    }
                } else {
                    this.numberLocationDivider.setVisibility(View.VISIBLE);
                }
            }
            if (this.avatarView != null) {
                this.inCallFlag = InCallPresenter.getInstance().isShowingInCallUi();
                boolean isFullscreen = InCallPresenter.getInstance().isFullScreen();
                boolean isPowerSaved = activity != null && activity.getPowerManager() != null && activity.getPowerManager().isPowerSaveMode();
                // For video calls, fullscreen without power saving and without suppression shows
                // the default avatar. Otherwise the real avatar is refreshed when avatarSize is
                // positive and the avatar is allowed and exists, and the default avatar is the
                // fallback. For voice calls, the same refresh rule applies. Failing that, a hidden
                // but existing avatar becomes INVISIBLE, and any other case falls back to the
                // default avatar.
                if (this.videoCall) {
                    if (isFullscreen && !isPowerSaved && !this.animationSuppressed) {
                        updateAvatarImage();
                    } else if (this.avatarSize > 0 && showAvatarIfAllowed() && hasAvatar()) {
                        refreshAvatar();
                    } else {
                        updateAvatarImage();
                    }
                } else if (this.avatarSize > 0 && showAvatarIfAllowed() && hasAvatar()) {
                    refreshAvatar();
                } else if (this.avatarView != null) {
                    this.avatarView.clearAnimation();
                    if (this.avatarHidden && hasAvatar()) {
                        this.avatarView.setVisibility(View.INVISIBLE);
                    } else {
                        updateAvatarImage();
                    }
                }
            }
            this.showContactRow = true;
            // A marked number needs a positive mark count and a non-empty mark type. The formatted
            // count is placed in the aegis_detail_mark_num string; the English fallback is used
            // only when getResources returns null.
            if (this.markedNumText != null && this.contactInfo.getMarkCount() > 0 && !TextUtils.isEmpty(this.contactInfo.getMarkType())) {
                String markNum = AegisSettings.getInstance().formatCount(this.contactInfo.getMarkCount()) + " Tagged";
                if (this.markedNumText.getResources() != null) {
                    markNum = String.format(this.markedNumText.getResources().getString(R.string.aegis_detail_mark_num), AegisSettings.getInstance().formatCount(this.contactInfo.getMarkCount()));
                }
                this.markedNumText.setText(markNum);
                this.markedNumText.setVisibility(View.VISIBLE);
                DialerCall incomeCall = CallManager.getInstance().getIncomingCall();
                // On a folded device with no incoming call, the marked-number row takes over.
                // Location, divider, provider icon and bottom text are hidden, and showContactRow
                // is cleared so that updateContactRows and updateLocationText skip their
                // showContactRow branches.
                if (FoldStateManager.isFolded && incomeCall == null) {
                    if (this.locationText != null) {
                        this.locationText.setVisibility(View.GONE);
                    }
                    if (this.numberLocationDivider != null) {
                        this.numberLocationDivider.setVisibility(View.GONE);
                    }
                    this.providerIcon.setVisibility(View.GONE);
                    this.bottomText.setVisibility(View.GONE);
                    this.showContactRow = false;
                    return;
                }
                return;
            }
            TextView textView = this.markedNumText;
            if (textView != null) {
                textView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A view that adds no text still gets a null entry, so each view passed in adds at least one
     * entry. Example: if the status line adds nothing, null is added first and the name's text
     * follows it.
     */
    public final void addAccessibilityText(AccessibilityEvent event, View view) {
        List<CharSequence> eventText = event.getText();
        int initialSize = eventText.size();
        view.dispatchPopulateAccessibilityEvent(event);
        if (initialSize == eventText.size()) {
            eventText.add(null);
        }
    }

    /**
     * An empty label leaves the status line INVISIBLE, which keeps its space, rather than GONE.
     * The connection icon is hidden when there is none, but it is shown only when the grid is
     * enabled; with the grid disabled its visibility is left as it was.
     */
    public final void updateStatusText() {
        TopRowBuilder.Info statusInfo = TopRowBuilder.build(this.appContext, this.callState, this.contactInfo);
        if (TextUtils.isEmpty(statusInfo.label)) {
            this.statusText.setVisibility(View.INVISIBLE);
            this.statusText.setText((CharSequence) null);
        } else {
            this.statusText.setText(statusInfo.label);
            this.statusText.setVisibility(View.VISIBLE);
            this.statusText.setSingleLine(statusInfo.labelIsSingleLine);
            this.statusText.setSelected(true);
        }
        if (statusInfo.icon == null) {
            this.connectionIcon.setVisibility(View.GONE);
        } else if (this.contactGridEnabled) {
            this.connectionIcon.setVisibility(View.VISIBLE);
            this.connectionIcon.setImageDrawable(statusInfo.icon);
        }
        // DISCONNECTING and DISCONNECTED always show the status line, filled with the bottom-row
        // text instead of the top-row label.
        if (this.callState.state() == DialerCall.State.DISCONNECTING || this.callState.state() == DialerCall.State.DISCONNECTED) {
            this.statusText.setVisibility(View.VISIBLE);
            this.statusText.setText(BottomRowBuilder.build(this.appContext, this.callState, this.contactInfo).text);
        }
    }

    public View getContactContainer() {
        return this.contactContainer;
    }

    public final void showView(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public void hideContactContainer() {
        this.contactContainer.setVisibility(View.GONE);
    }

    /**
     * A ViewStub replaces itself with its layout on inflate and leaves the hierarchy, so after
     * that the field is the only handle. The null checks make this a one-time inflation.
     */
    public final void inflateForwardNumber() {
        View view;
        if (this.forwardNumberText == null && (view = this.rootView) != null) {
            ViewStub stub = (ViewStub) view.findViewById(R.id.viewstub_contactgrid_forwardNumber);
            if (stub != null) {
                this.forwardNumberText = (TextView) stub.inflate().findViewById(R.id.contactgrid_forwardNumber);
            }
        }
    }

    /**
     * Inflates the HD icon stub once. inflateHdIconStub below does the same steps for the VoLTE
     * path, and whichever runs first leaves the other nothing to do.
     */
    public final void inflateHdIcon() {
        View view;
        if (this.hdIcon == null && (view = this.rootView) != null) {
            ViewStub stub = (ViewStub) view.findViewById(R.id.contactgrid_hd_icon_stub);
            if (stub != null) {
                this.hdIcon = (ImageView) stub.inflate().findViewById(R.id.contactgrid_hdIcon);
            }
        }
    }

    /**
     * Identical to inflateHdIcon; after the first inflation, hdIcon is non-null and both methods
     * return at once.
     */
    public final void inflateHdIconStub() {
        View view;
        if (this.hdIcon == null && (view = this.rootView) != null) {
            ViewStub stub = (ViewStub) view.findViewById(R.id.contactgrid_hd_icon_stub);
            if (stub != null) {
                this.hdIcon = (ImageView) stub.inflate().findViewById(R.id.contactgrid_hdIcon);
            }
        }
    }

    public void setVideoCall(boolean isVideoCall) {
        this.videoCall = isVideoCall;
    }

    /**
     * False on a folded device, whatever the contact data. Otherwise a photo counts only when its
     * photo type is 2, while any non-empty logo URL counts on its own. Example: a type 1 photo
     * without a logo gives false.
     */
    public boolean hasAvatar() {
        return this.contactInfo != null && !FoldStateManager.isFolded && ((this.contactInfo.getPhoto() != null && this.contactInfo.getPhotoType() == 2) || !TextUtils.isEmpty(this.contactInfo.getLogoUrl()));
    }

    /**
     * False for a video call, for an emergency-related first call, when neither the switch nor
     * auto-answer is available, when PopTipUtils reports translation unavailable, or in super
     * power saving mode. True otherwise.
     */
    public final boolean canShowAiTranslate() {
        return (this.callState.isVideoCall() || isInterrupted() || (!ModelManager.Companion.getInstance().getSyteNoSwitchButtonOn() && !com.android.incallui.autoanswer.AutoAnswerManager.getInstance().canAutoAnswer()) || !PopTipUtils.isAiTranslateAvailable(this.appContext) || AppInfo.isSuperPowerSavingModeOn(this.appContext)) ? false : true;
    }

    /**
     * Looks at the first call, not only a ringing one, for an emergency call or a potential
     * emergency callback. No call gives false.
     */
    public final boolean isInterrupted() {
        DialerCall incomingCall = CallManager.getInstance().getFirstCall();
        return incomingCall != null && (incomingCall.isEmergencyCall() || incomingCall.isPotentialEmergencyCallback());
    }
}
