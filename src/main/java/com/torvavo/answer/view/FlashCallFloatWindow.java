/*
 * Shows a small overlay window at the top of the screen for a flash call, with the caller's name,
 * a tinted SIM icon and a status indicator. The indicator is in one of three states: loading
 * spinner, success animation or failure icon. A single instance is created lazily on the
 * application-wide context. setUp re-inflates the layout, switches to the loading state, fills in
 * the data and adds the view to the WindowManager. Closing, either directly or by an upward swipe
 * on the background, removes the view and resets the singleton and flag, so the next getInstance
 * builds a new window.
 */
package com.torvavo.answer.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.android.dialer.binary.common.DialerApplication;
import com.android.incallui.call.DialerCall;
import com.torvavo.answer.listener.FloatWindowTouchListener;
import com.sh.smart.caller.R;
import com.transsion.widgetslib.view.OSLoadingView;

import unnamed.DensityUtil;
import unnamed.DpConverter;
import unnamed.FlashCallInfo;
import unnamed.AppLogger;
import unnamed.RaiseToAnswerManager;
import unnamed.ThemeResolver;

public class FlashCallFloatWindow {

    private static final String TAG = "FlashCallFloatWindow";
    /**
     * Created lazily by getInstance and reset to null only when closesFloatWindow removes the view
     * without an exception.
     */
    private static FlashCallFloatWindow instance;
    /**
     * Set only after setUp has added the view, and cleared once the window is removed (close() or
     * a swipe-up through closesFloatWindow).
     */
    public static boolean isFloatFlashCall = false;
    private WindowManager wm = null;
    public ConstraintLayout mFloatLayout = null;
    public Context mContext;
    public TextView nameOrNumber, mLocation;
    public ImageView mProviderIcon;
    public LottieAnimationView lottie;
    public ImageView ivIconFail;
    public OSLoadingView OSLoadingView;

    /**
     * Kept so onRefreshColor can re-tint the same drawable that setData put on mProviderIcon; it
     * stays null until setData runs.
     */
    private Drawable icon;

    private FloatWindowBackGround floatWindowBkg;
    public LayoutInflater inflater;

    /**
     * Private, so the window is only reached through getInstance; it inflates an initial layout
     * right away, and setUp later replaces that layout.
     */
    private FlashCallFloatWindow(Context mContext) {
        this.mContext = mContext;
        wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        inflater = LayoutInflater.from(mContext);
        initView();
    }

    /**
     * Only simId 1 maps to the first SIM icon; every other value, including 0, 2 or a negative
     * slot, falls through to the second SIM icon.
     */
    private Drawable getCallProviderIcon(int simId, Context context) {
        if (simId == 1) {
            return context.getResources().getDrawable(R.drawable.ic_sim1_incall);
        } else {
            return context.getResources().getDrawable(R.drawable.ic_sim2_incall);
        }
    }

    /**
     * Builds on the context held by DialerApplication rather than a caller's context, so the
     * WindowManager and inflater are tied to that one context.
     */
    public static FlashCallFloatWindow getInstance() {
        if (instance == null) {
            instance = new FlashCallFloatWindow(DialerApplication.dialerInstance);
        }
        return instance;
    }

    /**
     * Width and the vertical offset are given in dp and converted to pixels; the height wraps the
     * content, so the inflated layout decides how tall the overlay is.
     */
    private WindowManager.LayoutParams getLayoutParams() {
        WindowManager.LayoutParams mLayoutParams = new WindowManager.LayoutParams(
                // 窗口宽度
                (int) DpConverter.dpToPx(mContext, 372),
                // 窗口高度
                WindowManager.LayoutParams.WRAP_CONTENT,
                // 窗口类别
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                // 窗口不获取焦点
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        // 窗口外的触摸事件传给后面的窗口
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        // 在整个屏幕内布局
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                        // 多点触摸事件可分发到多个窗口
                        | WindowManager.LayoutParams.FLAG_SPLIT_TOUCH,
                // 窗口显示效果
                PixelFormat.TRANSLUCENT);
        // 使用硬件加速
        mLayoutParams.flags |= WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED;
        // 布局顶部居中显示
        mLayoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        mLayoutParams.setTitle("InCall Heads Up");
        // With gravity TOP, y is measured down from the top edge, so the window sits 28 dp below
        // it.
        mLayoutParams.y = DensityUtil.dpToPx(28);
        mLayoutParams.packageName = mContext.getPackageName();
        mLayoutParams.windowAnimations = com.sh.smart.caller.R.style.incall_floatwindow_animation;
        return mLayoutParams;
    }

    /**
     * Removes the current layout from the WindowManager before inflating a new one, so calling
     * this twice never leaves two overlays attached. The old layout is removed only when isShown
     * is true; a detached one is simply replaced. It also reports the UI as resumed to
     * RaiseToAnswerManager on every call, including the one from the constructor.
     */
    private void initView() {
        AppLogger.e("FlashCallFloatWindow", " updateFloatWindow initView ");
        RaiseToAnswerManager.onUiResumeChanged(true);
        if (mFloatLayout != null) {
            if (mFloatLayout.isShown()) {
                wm.removeView(mFloatLayout);
            }
        }

        // 获取浮动窗口视图所在布局
        mFloatLayout = (ConstraintLayout) inflater.inflate(R.layout.view_flashcall_float_window, null);

        floatWindowBkg = mFloatLayout.findViewById(R.id.float_window_button);
        nameOrNumber = mFloatLayout.findViewById(R.id.nameOrnumber);
        mLocation = mFloatLayout.findViewById(R.id.location);
        mProviderIcon = mFloatLayout.findViewById(R.id.providerIcon);
        lottie = mFloatLayout.findViewById(R.id.lottie);
        ivIconFail = mFloatLayout.findViewById(R.id.iv_icon_fail);
        OSLoadingView = mFloatLayout.findViewById(R.id.OSLoadingView);

        ImageView flash_icon = mFloatLayout.findViewById(R.id.falsh_call_icon);
        // Any osType other than the XOS value gets the HiOS drawable.
        if(ThemeResolver.osType.equals(ThemeResolver.OS_XOS)){
            flash_icon.setImageResource(R.drawable.os_flash_call_fw_icon_xos);
        }else{
            flash_icon.setImageResource(R.drawable.os_flash_call_fw_icon_hios);
        }

        // Only the upward swipe has an effect; a tap reaches click, which is empty, so tapping the
        // overlay leaves it open.
        floatWindowBkg.setListener(new FloatWindowTouchListener() {

            @Override
            public void click() {
            }

            @Override
            public void MoveUp() {
                closesFloatWindow();
            }
        });

    }

    /**
     * SRC_IN keeps the icon's shape and replaces its colors with the location color. initView must
     * have run first so these view fields point at the current layout.
     */
    private void setData(Context context, FlashCallInfo flashCallInfo) {
        nameOrNumber.setText(flashCallInfo.name); //区分号码或name
        icon = getCallProviderIcon(flashCallInfo.simSlot, context);
        icon.setColorFilter(context.getColor(R.color.float_window_locaton_color), PorterDuff.Mode.SRC_IN);
        mProviderIcon.setBackground(icon);
        mProviderIcon.setVisibility(View.VISIBLE);

    }


    /**
     * The flag is cleared before the removal, so it is false even if removeView throws.
     */
    public void close() {
        isFloatFlashCall = false;
        AppLogger.e("FlashCallFloatWindow", " updateFloatWindow close ");
        closesFloatWindow();
    }

    /**
     * A second call finds mFloatLayout null and does nothing. If removeView throws, the catch only
     * prints it and the resets after it are skipped, so mFloatLayout, instance and the flag keep
     * their values. The false call to RaiseToAnswerManager matches the true call made in initView.
     */
    public void closesFloatWindow() {
        if (mFloatLayout != null) {
            try {
                RaiseToAnswerManager.onUiResumeChanged(false);

                wm.removeView(mFloatLayout);
                mFloatLayout = null;
                // Dropping the singleton makes the next getInstance build a fresh window and
                // inflater.
                instance = null;
                isFloatFlashCall = false;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Looks up the platform's status_bar_height dimension by name. It returns 0 when there is no
     * context or when the identifier lookup returns 0 for a missing resource.
     */
    public int getStatusBarHeight() {
        int statusBarHeight = 0;

        if (mContext != null) {
            int resourceId = mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");

            if (resourceId > 0) {
                statusBarHeight = mContext.getResources().getDimensionPixelSize(resourceId);
            }
        }

        return statusBarHeight;
    }

    /**
     * isShown also needs the view to be attached and every ancestor visible, so a layout that was
     * inflated but never added reports false.
     */
    public boolean isFloatWindowShowIng() {
        return (mFloatLayout != null
                && mFloatLayout.isShown());
    }

    /**
     * Re-applies the theme colors to both texts and the SIM icon. The icon is only re-tinted when
     * setData has created it and made it visible.
     */
    public void onRefreshColor() {
        if(mContext != null) {
            if(nameOrNumber != null) {
                nameOrNumber.setTextColor(ContextCompat.getColor(mContext, R.color.os_primary_text_color));
            }

            if(mLocation != null) {
                mLocation.setTextColor(ContextCompat.getColor(mContext, R.color.float_window_locaton_color));
            }

            if (mProviderIcon != null && mProviderIcon.getVisibility() == View.VISIBLE) {
                if (icon != null) {
                    icon.setColorFilter(mContext.getColor(R.color.float_window_locaton_color), PorterDuff.Mode.SRC_IN);
                    mProviderIcon.setBackground(icon);
                }
            }
        }
    }

    /**
     * Order matters here. initView replaces the layout and the view references, updateLoadingIcon
     * acts on the new views, and setData fills them. Only then is the layout added to the window,
     * and the flag is set only if addView returns without throwing.
     */
    public void setUp(Context context, FlashCallInfo flashCallInfo){

        initView();
        updateLoadingIcon();
        setData(context, flashCallInfo);

        if(mFloatLayout!=null){
            wm.addView(mFloatLayout, getLayoutParams());
            mFloatLayout.setVisibility(View.VISIBLE);
            isFloatFlashCall = true;
        }
    }


    /**
     * Each of the three update methods shows exactly one of the fail icon, the Lottie animation or
     * the loading spinner, and hides the other two. The Lottie is cancelled whenever it is hidden,
     * so it does not keep running out of sight.
     */
    public void updateFailIcon(){
        if (ivIconFail != null){
            ivIconFail.setVisibility(View.VISIBLE);
        }
        if(lottie != null){
            lottie.setVisibility(View.GONE);
            lottie.cancelAnimation();
        }
        if(OSLoadingView != null){
            OSLoadingView.setVisibility(View.GONE);
        }
    }  public void updateSuccessIcon(){
        if (ivIconFail != null){
            ivIconFail.setVisibility(View.GONE);
        }
        if(lottie != null){
            // Success is the only state that plays the Lottie animation.
            lottie.setVisibility(View.VISIBLE);
            lottie.playAnimation();
        }
        if(OSLoadingView != null){
            OSLoadingView.setVisibility(View.GONE);
        }
    }
    public void updateLoadingIcon(){
        if (ivIconFail != null){
            ivIconFail.setVisibility(View.GONE);
        }
        if(lottie != null){
            lottie.setVisibility(View.GONE);
            lottie.cancelAnimation();
        }
        if(OSLoadingView != null){
            OSLoadingView.setVisibility(View.VISIBLE);
            OSLoadingView.startLoadingAnimation();
        }
    }

    /**
     * The call object is used only as a null check. With a call, the name and SIM icon are
     * refreshed in place; without one, the window is closed and the singleton dropped.
     */
    public void updateFloatWindow(Context context, DialerCall mCall, FlashCallInfo flashCallInfo) {
        if (mCall != null) {
            setData(context, flashCallInfo);
        } else {
            close();
        }

    }
}
