/*
 * Shows a themed privacy consent dialog. Its title, message, buttons and announcement come from an
 * optional text config or from string resources, and the agreement and policy phrases become
 * clickable links. createDialog picks a portrait, landscape or older-style layout and wires up
 * ButtonClickListener, BackKeyListener and LinkSpan. Each of these holds the fragment through a
 * weak reference and reports to one static callback shared by every instance. showWithTag records
 * the manager, tag and cancel rule that the listeners and ShowHandler read later. Configuration
 * and multi-window changes go through refreshDialog, which posts a message so that ShowHandler
 * shows the fragment again.
 */
package com.transsion.transsion_gdpr;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import unnamed.DialogCallback;
import unnamed.OsDialogUtils;
import unnamed.PrivacyDialogCallback;

@SuppressWarnings("deprecation")
public class PrivacyDialogFragment extends BaseDialogFragment {

    /**
     * Static, so one callback serves every instance. The listeners skip reporting while it is
     * null.
     */
    public static DialogCallback sCallback;

    /**
     * Passed to the positive and negative callbacks; it stays null unless onAttach(Activity) runs.
     */
    public Activity mActivity;

    /**
     * Set by resolveTheme during onAttach(Context). createDialog, isLockTaskModeActive and
     * LinkSpan all dereference it, so the fragment must be attached before any of them runs.
     */
    public Context mContext;

    public int mThemeResId;

    /**
     * Optional. Each text falls back to a string resource when this is null or the matching value
     * is empty. It only takes effect if withTextConfig sets it before the dialog is built.
     */
    public GdprDialogConfig.TextConfig mTextConfig;

    public static PrivacyDialogFragment newInstance() {
        return new PrivacyDialogFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        resolveTheme(context);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebuilds the dialog for the new configuration; for example, rotating to landscape on a
        // small screen switches to a landscape layout.
        refreshDialog(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (dialog != null) {
            // The width is adjusted on every start, so a dialog rebuilt by refreshDialog is sized
            // again too.
            OsDialogUtils.adjustDialogWidth(mContext, dialog);
        }
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode, Configuration newConfig) {
        super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig);
        // Only entering multi-window triggers a rebuild here; leaving it does not.
        if (isInMultiWindowMode) {
            refreshDialog(true);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * Stays false until showWithTag sets it. While false, the back key and the cancel button are
     * refused whenever lock task mode is active.
     */
    public boolean cancelable;

    public static class LinkSpan extends ClickableSpan {

        /**
         * A weak reference, so a span still held by the text does not keep the fragment reachable.
         */
        public final WeakReference<PrivacyDialogFragment> mFragmentRef;

        /**
         * 0 routes clicks to the user agreement callback and 1 to the privacy callback; any other
         * value makes clicks do nothing.
         */
        public final int mLinkType;

        public LinkSpan(PrivacyDialogFragment fragment, int linkType) {
            super();
            mFragmentRef = new WeakReference<>(fragment);
            this.mLinkType = linkType;
        }

        @Override
        public void onClick(@NonNull View widget) {
            // The callback is null only before any setCallback call or after clearCallback.
            if (getCallback() == null) {
                return;
            }

            switch (mLinkType) {
                case 0: {
                    getCallback().onUserAgreementCallback(widget);
                    break;
                }
                case 1: {
                    getCallback().onPrivacyAgreementCallback(widget);
                    break;
                }
                default:
                    break;
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            PrivacyDialogFragment fragment = mFragmentRef.get();
            if (fragment != null) {
                int[] attrs = new int[]{R.attr.contentLinkTextColor};
                // The link colour comes from contentLinkTextColor in the style mThemeResId; if
                // that style lacks it, the os_gdpr_blue colour resource is used.
                TypedArray ta = peekContext(fragment)
                        .obtainStyledAttributes(peekThemeResId(fragment), attrs);
                int color = ta.getColor(0, peekContext(fragment).getResources().getColor(R.color.os_gdpr_blue));
                ta.recycle();
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }
    }

    public static class BackKeyListener implements DialogInterface.OnKeyListener {

        public final WeakReference<PrivacyDialogFragment> mFragmentRef;

        public BackKeyListener(PrivacyDialogFragment fragment) {
            mFragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            PrivacyDialogFragment fragment = mFragmentRef.get();
            if (fragment != null && keyCode == KeyEvent.KEYCODE_BACK) {
                // Only the first ACTION_UP of the back key acts, so ACTION_DOWN and auto-repeat
                // events fall through unhandled.
                if (event.getAction() == KeyEvent.ACTION_UP && event.getRepeatCount() == 0) {
                    // cancelable is checked first, so the lock-task check, and the toast it shows,
                    // happen only for non-cancelable dialogs. Returning true consumes the key and
                    // the dialog stays open.
                    if (!peekCancelable(fragment) && isLockTaskBlocking(fragment)) {
                        return true;
                    }
                    fragment.dismissAllowingStateLoss();
                    if (getCallback() != null) {
                        getCallback().onNegativeCallback(peekActivity(fragment));
                    }
                }
            }
            // Also reached after dismissing, so the key event is still reported as unhandled in
            // that case.
            return false;
        }
    }

    public static class ButtonClickListener implements View.OnClickListener {

        public final WeakReference<PrivacyDialogFragment> mFragmentRef;

        public ButtonClickListener(PrivacyDialogFragment fragment) {
            mFragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onClick(View v) {
            PrivacyDialogFragment fragment = mFragmentRef.get();
            if (fragment != null) {
                if (v.getId() == R.id.mbtnCancel) {
                    // The cancel button follows the same lock-task rule as the back key.
                    if (!peekCancelable(fragment) && isLockTaskBlocking(fragment)) {
                        return;
                    }
                    fragment.dismissAllowingStateLoss();
                    if (getCallback() != null) {
                        getCallback().onNegativeCallback(peekActivity(fragment));
                    }
                } else if (v.getId() == R.id.mbtnOk) {
                    // The OK button is never blocked by lock task mode.
                    fragment.dismissAllowingStateLoss();
                    if (getCallback() != null) {
                        getCallback().onPositiveCallback(peekActivity(fragment));
                    }
                }
            }
        }
    }

    /**
     * tag and mFragmentManager are recorded by showWithTag (refreshDialog also updates the
     * manager); ShowHandler uses both to show the fragment again.
     */
    public String tag;
    /**
     * While true, refreshDialog returns at once. Within this class it is written only by message
     * 0, which sets it to false.
     */
    public boolean showing;
    public FragmentManager mFragmentManager;
    /**
     * Created lazily by refreshDialog and then reused.
     */
    public ShowHandler mHandler;

    public static class ShowHandler extends Handler {

        public final WeakReference<PrivacyDialogFragment> mFragmentRef;

        /**
         * Uses the no-argument Handler constructor, so messages run on the looper of the thread
         * that creates it, which is the thread calling refreshDialog.
         */
        public ShowHandler(PrivacyDialogFragment fragment) {
            mFragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            PrivacyDialogFragment fragment = mFragmentRef.get();
            if (fragment == null) {
                return;
            }
            // Message 0 clears showing. Message 1 calls show with the stored manager and tag,
            // which removes whatever fragment holds that tag, this one included, and adds this
            // fragment again.
            switch (msg.what) {
                case 0: {
                    fragment.setShowingState(false);
                    break;
                }
                case 1: {
                    fragment.show(peekFragmentManager(fragment), peekTag(fragment));
                    break;
                }
                default: {
                    break;
                }
            }

        }
    }

    /**
     * While set, configuration and multi-window changes do not recreate the dialog.
     */
    private void setShowingState(boolean isShowing) {
        this.showing = isShowing;
    }

    // Default callback that ignores the button results
    @SuppressLint("ParcelCreator")
    public static class NoopCallback extends PrivacyDialogCallback {

        public NoopCallback() {
        }

        @Override
        public void onPositiveCallback(Activity activity) {
        }

        @Override
        public void onNegativeCallback(Activity activity) {
        }
    }

    public static DialogCallback getCallback() {
        return sCallback;
    }

    public static void setCallback(DialogCallback callback) {
        // A null argument keeps the current callback. Example: setCallback(null) with nothing
        // installed yet leaves NoopCallback in place; called after a real callback, it changes
        // nothing.
        if (callback != null) {
            sCallback = callback;
        }
        //Default
        if (sCallback == null) {
            sCallback = new NoopCallback();
        }
    }

    public static void clearCallback() {
        // After clearing, the buttons and back key still dismiss the dialog but report nothing
        // until setCallback runs again.
        sCallback = null;
    }

    /**
     * Static accessors for the nested listener and handler classes, which reach the fragment only
     * through their weak references.
     */
    public static boolean peekCancelable(PrivacyDialogFragment f) {
        return f.cancelable;
    }

    public static boolean isLockTaskBlocking(PrivacyDialogFragment f) {
        // Has a side effect: it shows a toast when lock task mode is active.
        return f.isLockTaskModeActive();
    }

    public static FragmentManager peekFragmentManager(PrivacyDialogFragment f) {
        return f.mFragmentManager;
    }

    public static String peekTag(PrivacyDialogFragment f) {
        return f.tag;
    }

    public static Activity peekActivity(PrivacyDialogFragment f) {
        return f.mActivity;
    }

    public static int peekThemeResId(PrivacyDialogFragment f) {
        return f.mThemeResId;
    }

    public static Context peekContext(PrivacyDialogFragment f) {
        return f.mContext;
    }

    public static boolean isGestureNavigation(Context context) {
        // If the secure setting is missing it reads as 0, giving false; only the value 2 counts as
        // gesture navigation.
        int navigation_mode = Settings.Secure.getInt(context.getContentResolver(), "navigation_mode", 0);
        return navigation_mode == 2;
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    public Dialog createDialog(boolean isInMultiWindow) {
        // Layout choice, traced: no OS version in portrait gives privacy_old; no OS version in
        // landscape on a small screen gives land_old. A large screen keeps the portrait layout
        // even in landscape or multi-window.
        boolean hasTranOsVersion = OsDialogUtils.hasOsVersion();
        int layoutId = R.layout.os_gdpr_dialog_fragment_privacy;
        if (!hasTranOsVersion) {
            layoutId = R.layout.os_gdpr_dialog_fragment_privacy_old;
        }
        if (isInMultiWindow || mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!OsDialogUtils.isLargeScreen(mContext)) {
                layoutId = hasTranOsVersion ? R.layout.os_gdpr_dialog_fragment_privacy_land : R.layout.os_gdpr_dialog_fragment_privacy_land_old;
            }
        }
        // Inflating through a theme wrapper makes the layout's attributes resolve against
        // mThemeResId.
        View view = View.inflate(new ContextThemeWrapper(mContext, mThemeResId), layoutId, null);

        // This background applies only with an OS version, gesture navigation and portrait
        // orientation; the large-screen and flip-screen branches below replace it.
        if (hasTranOsVersion && isGestureNavigation(mContext)
                && mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ) {//手势导航
            view.setBackgroundResource(R.drawable.os_gdpr_dialog_background_nav);
        }

        TextView tvMessage = (TextView) view.findViewById(R.id.mWebview);
        TextView tvTitle = (TextView) view.findViewById(R.id.mtvTitle);
        TextView tvAnnouncement = (TextView) view.findViewById(R.id.tv_announcement);

        Button btnCancel = (Button) view.findViewById(R.id.mbtnCancel);
        Button btnOk = (Button) view.findViewById(R.id.mbtnOk);

        //TextView style
        tvTitle.setText(mTextConfig != null && !TextUtils.isEmpty(mTextConfig.getTitle()) ? mTextConfig.getTitle() : getString(R.string.os_gdpr_privacy_title));

        // Lets a long message scroll inside its TextView.
        tvMessage.setMovementMethod(new ScrollingMovementMethod());

        tvMessage.setText(mTextConfig != null && !TextUtils.isEmpty(mTextConfig.getContent()) ? mTextConfig.getContent() : getString(R.string.os_gdpr_privacy_content));

        //Button style
        btnOk.setText(mTextConfig != null && !TextUtils.isEmpty(mTextConfig.getPositiveText()) ? mTextConfig.getPositiveText() : getString(R.string.os_gdpr_accept_btn));
        btnCancel.setText(mTextConfig != null && !TextUtils.isEmpty(mTextConfig.getNegativeText()) ? mTextConfig.getNegativeText() : getString(R.string.os_gdpr_cancel_btn));
        // Example: an Arabic locale keeps the start-aligned title. Any other language keeps it
        // only when the config asks for an RTL layout; otherwise the title is pinned left with no
        // end margin.
        if (!"ar".equals(mContext.getResources().getConfiguration().locale.getLanguage())) {
            if (mTextConfig == null || !mTextConfig.isRtlLayout()) {
                RelativeLayout.LayoutParams tvTitleLp = (RelativeLayout.LayoutParams) tvTitle.getLayoutParams();
                tvTitleLp.removeRule(RelativeLayout.ALIGN_PARENT_START);
                tvTitleLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                tvTitleLp.setMarginEnd(0);
                tvTitle.setLayoutParams(tvTitleLp);

                // The parent of the cancel button is treated as the button row and forced to
                // left-to-right layout.
                View btnCancelLayout = (View) view.findViewById(R.id.mbtnCancel).getParent();
                btnCancelLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }
        }

        CharSequence privacyTips = null;

        //Set up notice
        if (mTextConfig != null && !TextUtils.isEmpty(mTextConfig.getAnnouncement())) {
            // A configured announcement gets links only if it contains both configured phrases;
            // see buildAnnouncementText.
            privacyTips = buildAnnouncementText(mTextConfig.getAnnouncement());
        } else {
            // The default announcement is formatted with the two resource strings, each followed
            // by a zero-width space. buildAgreementText then finds the plain strings inside it.
            String tips = getString(R.string.os_gdpr_privacy_announcement, getString(R.string.os_gdpr_user_agreement) + "\u200B", getString(R.string.os_gdpr_privacy_policy) + "\u200B");
            privacyTips = buildAgreementText(tips);
        }
        tvAnnouncement.setText(privacyTips);
        tvAnnouncement.setClickable(true);
        // Without LinkMovementMethod, taps on the ClickableSpan links would not reach
        // LinkSpan.onClick.
        tvAnnouncement.setMovementMethod(LinkMovementMethod.getInstance());

        // A single listener serves both buttons and tells them apart by view id.
        ButtonClickListener listener = new ButtonClickListener(this);
        btnCancel.setOnClickListener(listener);
        btnOk.setOnClickListener(listener);

        Dialog dialog = DialogBuilder.with(mContext).setView(view)
                .setCancelable(Boolean.FALSE).create().getDialog();
        // Large and flip screens show the dialog centered with their own background
        if (OsDialogUtils.isLargeScreen(mContext)
                && (!OsDialogUtils.isInMultiWindow(mContext)
                || OsDialogUtils.isActivityEmbedded2(mContext))) {
            // Large screens are centred, unless in multi-window without being an embedded
            // activity; flip-screen mode is centred with a smaller background.
            dialog.getWindow().setGravity(Gravity.CENTER);
            view.setBackgroundResource(R.drawable.os_dialog_background_fold);
        } else if (OsDialogUtils.isFlipScreenMode(mContext)) {
            dialog.getWindow().setGravity(Gravity.CENTER);
            view.setBackgroundResource(R.drawable.os_dialog_background_small);
        }

        OsDialogUtils.adjustButtonLayout(view);

        dialog.getWindow().setTitle(mContext.getString(R.string.os_string_fold_dialog_title_verify));
        dialog.getWindow().getAttributes().setTitle(mContext.getString(R.string.os_string_fold_dialog_title_verify));
        // Back key presses are routed through BackKeyListener, which applies the cancel and
        // lock-task rules.
        dialog.setOnKeyListener(new BackKeyListener(this));

        // onCreateDialog stores this result in the dialog field.
        return dialog;
    }

    /**
     * Makes the default user agreement and privacy policy texts clickable.
     *
     * @param info Statement
     */
    public final CharSequence buildAgreementText(String info) {
        SpannableString sstring = new SpannableString(info);

        String mUserTip = getString(R.string.os_gdpr_user_agreement);
        String mPrivacyTip = getString(R.string.os_gdpr_privacy_policy);

        setLinkSpan(sstring, info, mUserTip, 0);

        setLinkSpan(sstring, info, mPrivacyTip, 1);

        return sstring;
    }

    /**
     * Makes the configured user agreement and privacy policy texts clickable; the text is returned
     * unchanged when either of them is missing.
     *
     * @param info Statement
     */
    public final CharSequence buildAnnouncementText(String info) {
        if (!TextUtils.isEmpty(info) && mTextConfig != null  && !TextUtils.isEmpty(mTextConfig.getUserAgreementText()) && !TextUtils.isEmpty(mTextConfig.getPrivacyPolicyText())) {
            int agreementIndex = info.indexOf(mTextConfig.getUserAgreementText());
            int privacyIndex = info.indexOf(mTextConfig.getPrivacyPolicyText());
            // If either phrase is missing from info, the text is returned as a plain string with
            // no links.
            if (agreementIndex >= 0 && privacyIndex >= 0) {
                String mUserTip = mTextConfig.getUserAgreementText();
                String mPrivacyTip = mTextConfig.getPrivacyPolicyText();
                // replace appends the zero-width space to every occurrence, but setLinkSpan links
                // only the first one.
                info = info.replace(mUserTip, mUserTip + "\u200B");
                info = info.replace(mPrivacyTip, mPrivacyTip + "\u200B");
                SpannableString spannable = new SpannableString(info);
                setLinkSpan(spannable, info, mUserTip, 0);
                setLinkSpan(spannable, info, mPrivacyTip, 1);
                return spannable;
            }
        }
        return info;
    }

    public final void setLinkSpan(Spannable spannable, String info, String tipStr, int urlIndex) {
        String href;
        int hrefStart;
        int hrefEnd;
        href = tipStr;
        // tipStr must occur in info. The span covers exactly its length, starting at its first
        // occurrence.
        hrefStart = info.indexOf(href);
        hrefEnd = hrefStart + href.length();
        spannable.setSpan(new LinkSpan(this, urlIndex), hrefStart, hrefEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public final void resolveTheme(Context context) {
        mContext = context;
        TypedArray a = context.obtainStyledAttributes(new int[]{R.attr.gdprTheme});
        // Falls back to gdprDialogContent when the context's theme does not define gdprTheme.
        mThemeResId = a.getResourceId(0, R.style.gdprDialogContent);
        a.recycle();
    }

    public final boolean isLockTaskModeActive() {
        ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        int lockTaskModeState = am.getLockTaskModeState();

        // Any state other than LOCK_TASK_MODE_NONE counts as active, so both a full lock and
        // screen pinning block cancelling.
        boolean flag = (lockTaskModeState != ActivityManager.LOCK_TASK_MODE_NONE);

        // The toast text depends on the navigation mode.
        if (flag) {
            if (isGestureNavigation(mContext)) {
                Toast.makeText(mContext, R.string.os_gdpr_tip_screen_pin_gesture, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mContext, R.string.os_gdpr_tip_screen_pin, Toast.LENGTH_SHORT).show();
            }
        }

        return flag;
    }

    /**
     * Returns this so calls can be chained; it must run before the dialog is created.
     */
    public PrivacyDialogFragment withTextConfig(GdprDialogConfig.TextConfig config) {
        this.mTextConfig = config;
        return this;
    }

    public void showWithTag(FragmentManager fm, String tag, boolean cancelable) {
        // show commits first; cancelable, the manager and the tag are recorded afterwards for the
        // listeners and for ShowHandler.
        show(fm, tag);
        this.cancelable = cancelable;
        this.mFragmentManager = fm;

        this.tag = tag;
    }

    /**
     * Recreates the dialog content and shows the fragment again through the handler.
     *
     * @param isInMultiWindow
     */
    public final void refreshDialog(boolean isInMultiWindow) {
        if (showing) {
            return;
        }
        // Nothing happens while the fragment has no manager, for example when it is not yet added.
        if (getFragmentManager() != null) {
            this.mFragmentManager = getFragmentManager();
            onDismiss(dialog);
            createDialog(isInMultiWindow);
            if (mHandler == null) {
                mHandler = new ShowHandler(this);
            }
            // Message 1 makes ShowHandler show the fragment again with the manager and tag stored
            // just above.
            mHandler.sendEmptyMessage(1);
        }
    }
}
