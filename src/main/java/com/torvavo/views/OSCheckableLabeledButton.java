/*
 * Builds a checkable button in code as a LinearLayout holding an icon, an optional single-line
 * label and an optional dropdown indicator, sized from two styled booleans and the fold state. The
 * checked flag lives in the view itself: setChecked and state restore write it silently, and
 * onCreateDrawableState then adds state_checked, which the icon and label take on because they
 * duplicate this parent's state. A click with a listener set goes performClick, then toggle, then
 * notifyCheckedChanged, which only hands the requested value to the listener and never stores it,
 * so the listener must call setChecked. SavedState carries the flag across instance-state save and
 * restore.
 */
package com.torvavo.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.SoundEffectConstants;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.res.ResourcesCompat;

import com.torvavo.dialpadview.NoPaddingTextView;
import com.torvavo.platform.PlatformSelector;
import com.sh.smart.caller.R;

import java.util.Locale;

import unnamed.DensityUtil;
import unnamed.FoldStateManager;

public class OSCheckableLabeledButton extends LinearLayout implements Checkable {

    /**
     * Merged into the drawable state only while checked, using the one extra slot that
     * onCreateDrawableState reserves.
     */
    public static final int[] CHECKED_STATE_SET = {
            android.R.attr.state_checked
    };

    /**
     * Re-entrancy guard: it is true while the listener runs, so a toggle made from inside the
     * callback returns without calling the listener again.
     */
    public boolean notifying = false;

    /**
     * Backing value for isChecked. It is written only through setCheckedInternal, which setChecked
     * and onRestoreInstanceState both use.
     */
    public boolean checked = false;

    //底部文字
    public NoPaddingTextView labelView;

    //图标
    public ImageView iconView;
    /**
     * Theme attribute last applied as the icon. It stays 0 until an attribute resolves, so
     * setIconDrawable can skip repeat calls.
     */
    @AttrRes
    public int iconAttrRes = 0;
    public OnCheckedChangeListener onCheckedChangeListener;

    /**
     * Created lazily on the first request to show it, and null until then.
     */
    public ImageView moreIndicatorView;


    /**
     * Field initializers run before the constructor body, so this is fixed before initView picks
     * between the default and the _hios color lists for the icon and label.
     */
    public boolean useDefaultTint = PlatformSelector.osType == 1;

    public OSCheckableLabeledButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context,attrs);
    }

    /**
     * Returns the resource the attribute points to, or 0 when the context has no theme.
     */
    public int resolveAttrResourceId(int attrId) {
        TypedValue themeAttribute = resolveThemeAttribute(attrId);
        return themeAttribute == null ? 0 : themeAttribute.resourceId;
    }

    public final void initView(Context context,AttributeSet attrs) {

        // Index 1 is read as the label switch and index 0 as the orientation, and both default to
        // true when the attribute is absent.
        TypedArray array = context.obtainStyledAttributes(attrs, com.android.dialer.R.styleable.OSCheckableLabeledButton);
        boolean showLabel = array.getBoolean(1,true);
        boolean vertical = array.getBoolean(0,true);
        // The array can be recycled here because both values were copied into locals first.
        array.recycle();


        setOrientation(vertical? LinearLayout.VERTICAL:LinearLayout.HORIZONTAL);

        iconView = new ImageView(context, null, 0);

        LinearLayout.LayoutParams layoutParams = generateDefaultLayoutParams();

        int iconSize;
        // When folded, the icon wraps its drawable. Otherwise it gets a fixed square of
        // os_incall_labeled_button_size, and CENTER_INSIDE scales the drawable down to fit without
        // enlarging it.
        if(FoldStateManager.isFolded)
        {
            iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }else{
            iconSize =  getResources().getDimensionPixelSize(R.dimen.os_incall_labeled_button_size);
            iconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            layoutParams.width = iconSize;
            layoutParams.height=iconSize;
        }

        iconView.setLayoutParams(layoutParams);
        // SRC_IN keeps the drawable's alpha shape and paints it entirely in the tint color, so the
        // color state list decides the icon color.
        iconView.setImageTintMode(PorterDuff.Mode.SRC_IN);
        if(useDefaultTint)
        {
            iconView.setImageTintList(getResources().getColorStateList(R.color.incall_button_icon , context.getTheme()));
        }else{
            iconView.setImageTintList(getResources().getColorStateList(R.color.incall_button_icon_hios , context.getTheme()));
        }

        // Lets the icon react to this button's checked, pressed and enabled states through its
        // tint list.
        iconView.setDuplicateParentStateEnabled(true);

        iconView.setElevation(getResources().getDimension(R.dimen.incall_button_elevation));

        addView(iconView);


        // Without a label, labelView stays null, and every label method here checks for that.
        if(showLabel) {
            labelView = new NoPaddingTextView(context);
            LinearLayout.LayoutParams linearLayout = generateDefaultLayoutParams();
            //匹配父容器
            linearLayout.width = LayoutParams.MATCH_PARENT;
            //包裹内容
            linearLayout.height = LayoutParams.WRAP_CONTENT;
            linearLayout.gravity = Gravity.CENTER;
            linearLayout.topMargin = context.getResources().getDimensionPixelOffset(R.dimen.os_incall_button_label_margin_top);
            linearLayout.leftMargin= context.getResources().getDimensionPixelOffset(R.dimen.os_incall_button_label_margin_top);
            linearLayout.rightMargin= context.getResources().getDimensionPixelOffset(R.dimen.os_incall_button_label_margin_top);
            String language = Locale.getDefault().getLanguage();
            // For the Kannada locale, 2dp of bottom padding is added. In folded mode the later
            // setPadding call replaces it, including the bottom.
            if (language.equals("kn")) {
                labelView.setPaddingRelative(0,0,0, DensityUtil.dpToPx(2.0F));
            }
            labelView.setLayoutParams(linearLayout);
            // The appearance is applied first, so the setTextColor and setTextSize calls after it
            // override its color and size.
            labelView.setTextAppearance(R.style.incallMostSmallTextStyle);
            if(useDefaultTint)
            {
                labelView.setTextColor(getResources().getColorStateList(R.color.incall_button_label , context.getTheme()));
            }else{
                labelView.setTextColor(getResources().getColorStateList(R.color.incall_button_label_hios , context.getTheme()));
            }

            //单行
            labelView.setSingleLine();
            //最多9个em宽
            labelView.setMaxEms(9);
            //末尾显示省略号
            labelView.setEllipsize(TextUtils.TruncateAt.END);

            labelView.setGravity(Gravity.CENTER);
            //按下保持颜色相同
            labelView.setDuplicateParentStateEnabled(true);

            // The DIP unit keeps this size fixed in density pixels, so the user's font scale does
            // not change it.
            labelView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);

            labelView.setMinHeight(DensityUtil.dpToPx(22.0F));
            if(FoldStateManager.isFolded)
            {
                // The params object is already attached to the label and is changed in place, so
                // this 12 (raw pixels, with no conversion) still applies at layout.
                linearLayout.topMargin = 12;
                labelView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                labelView.setPadding(DensityUtil.dpToPx(22.0F),0,DensityUtil.dpToPx(22.0F),0);
                // Re-enables wrapping so the folded label can use two lines, with ellipsizing at
                // the end beyond that.
                labelView.setSingleLine(false);
                labelView.setMaxLines(2);
            }

            addView(labelView);
        }

        setFocusable(true);
        setClickable(true);
        // Clearing the outline provider removes the outline this layout would otherwise use for
        // shadows; the icon keeps its own elevation.
        setOutlineProvider(null);

    }

    public final boolean hasOnCheckedChangeListener() {
        return onCheckedChangeListener != null;
    }

    /**
     * Returns null only when the context has no theme. If resolution throws, the TypedValue is
     * returned as far as it was filled. resolveRefs true follows references down to the final
     * value.
     */
    public final TypedValue resolveThemeAttribute(int attrResId) {
        Resources.Theme currentTheme = this.getContext().getTheme();
        if (currentTheme == null) {
            return null;
        }
        TypedValue typedValue = new TypedValue();
        try {
            currentTheme.resolveAttribute(attrResId, typedValue, true);
            return typedValue;
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        return  typedValue;
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        // Forces a redraw after each drawable state change, such as checked, pressed or enabled.
        invalidate();
    }


    /**
     * Returns early when the value is unchanged, so no drawable refresh happens then. It never
     * calls the listener.
     */
    public final void setCheckedInternal(boolean checked) {
        if (isChecked() == checked) {
            return;
        }
        this.checked = checked;
        refreshDrawableState();
    }

    public void setLabelPadding(int left ,int top ,int right,int bottom)
    {
        if(labelView!=null)
        {
            labelView.setPadding(left,top,right,bottom);
        }
    }

    /**
     * Returns early when the value equals the current one or a notification is already running.
     * For example, while unchecked, toggle passes true and the listener receives true, but checked
     * stays false unless the listener calls setChecked(true).
     */
    public final void notifyCheckedChanged(boolean checked) {
        if (isChecked() == checked) {
            return;
        }
        if (notifying) {
            return;
        }
        notifying = true;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, checked);
        }
        notifying = false;

    }

    public Drawable getIconDrawable() {
        return iconView.getDrawable();
    }

    public TextView getLabelView(){
        return labelView;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Asks for one spare slot, which mergeDrawableStates needs to append state_checked.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast expects the object built by onSaveInstanceState; any other Parcelable type
        // throws ClassCastException.
        OSCheckableLabeledButton.SavedState savedState = (OSCheckableLabeledButton.SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());

        // Restores the flag silently, so the listener is not called during restore.
        setCheckedInternal(savedState.checked);
        requestLayout();

    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        OSCheckableLabeledButton.SavedState savedState = new OSCheckableLabeledButton.SavedState(isChecked(), superState);
        return savedState;
    }

    @Override
    public boolean performClick() {
        if (!hasOnCheckedChangeListener()) {
            // no point storing the new checked value, or animating. fall back to super
            return super.performClick();
        } else {
            // we'll let the checked change listener handle consuming the click, and if they don't,
            // we'll handle playing the sound effect.
            toggle();
            // The superclass returns true only when an OnClickListener is set, and in that case it
            // has already played the click sound. That is why the sound is played here only when
            // it returns false.
            final boolean handled = super.performClick();
            if (!handled) {
                // The Checked change listener chose not to consume the event, so we should play the
                // sound effect here.
                playSoundEffect(SoundEffectConstants.CLICK);
            }
            return handled;
        }
    }

    @Override
    public void refreshDrawableState() {
        super.refreshDrawableState();
        // Runs on every state refresh, including changes to enabled, so a disabled button shows
        // its icon and label at 0.3 alpha.
        iconView.setAlpha(this.isEnabled() ? 1f:0.3f);
        if(labelView!=null)
        {
            labelView.setAlpha(this.isEnabled() ? 1f:0.3f);
        }
    }

    @Override
    public void setChecked(boolean checked) {
        setCheckedInternal(checked);
    }

    public void setIconDrawable(@AttrRes int id) {

        // If the attribute resolves to 0, neither the icon nor iconAttrRes changes, so a later
        // call with the same id tries again.
        if (this.iconAttrRes == id) {
            return;
        }
        int resourceId = resolveAttrResourceId(id);
        if (resourceId != 0) {
            iconView.setImageDrawable(getResources().getDrawable(resourceId,null));
            iconAttrRes = id;
        }
    }

    public void setLabelText(@StringRes int id) {
        Context context = getContext();
        if (labelView != null && context != null) {
            // Compares against the resolved string so that identical text is not set again.
            if (!TextUtils.equals(labelView.getText(), context.getString(id))) {
                labelView.setText(id);
            }
        }
    }

    public void setLabelViewBackground(@DrawableRes int id) {
        if (labelView == null) {
            return;
        }
        // An id of 0 clears the background, and so does a missing resource, instead of letting the
        // lookup throw.
        try {
            if (id != 0) {
                labelView.setBackground(ResourcesCompat.getDrawable(getResources(), id, null));
            } else {
                labelView.setBackground(null);
            }
        } catch (Resources.NotFoundException ex) {
            labelView.setBackground(null);
        }
    }

    public void setOnCheckedChangeListener(OSCheckableLabeledButton.OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    public void setShouldShowMoreIndicator(boolean shouldShow) {
        if (shouldShow) {
            // The first request creates the indicator, sized by twelve_dp, and appends it after
            // the label. Later requests only switch it between VISIBLE and GONE, and GONE also
            // frees its space.
            if (moreIndicatorView == null) {
                moreIndicatorView = new ImageView(getContext(), null);
                LinearLayout.LayoutParams layoutParams = generateDefaultLayoutParams();
                    int iconSize = getResources().getDimensionPixelSize(R.dimen.twelve_dp);
                    layoutParams.height = iconSize;
                    layoutParams.width = iconSize;
                moreIndicatorView.setLayoutParams(layoutParams);
                moreIndicatorView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                moreIndicatorView.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_droplist_hios, null));
                addView(moreIndicatorView);
            } else {
                moreIndicatorView.setVisibility(VISIBLE);
            }
        } else {
            if (moreIndicatorView != null) {
                moreIndicatorView.setVisibility(GONE);
            }
        }
    }

    @Override
    public void toggle() {
        // Only notifies the listener; the checked value changes only if the listener sets it.
        notifyCheckedChanged(!isChecked());
    }

    /**
     * Parcel layout is the superclass state followed by one byte for checked. The Parcel
     * constructor reads them back in that same order.
     */
    public static class SavedState extends BaseSavedState {

        public static final Creator<OSCheckableLabeledButton.SavedState> CREATOR = new Creator<OSCheckableLabeledButton.SavedState>() {
            @Override
            public OSCheckableLabeledButton.SavedState createFromParcel(Parcel source) {
                return new OSCheckableLabeledButton.SavedState(source);
            }

            @Override
            public OSCheckableLabeledButton.SavedState[] newArray(int size) {
                return new OSCheckableLabeledButton.SavedState[size];
            }
        };
        public final boolean checked;

        public SavedState(boolean checked, Parcelable state) {
            super(state);
            this.checked = checked;
        }

        public SavedState(Parcel in) {
            super(in);
            // A nonzero byte means checked, matching the 1 or 0 that writeToParcel writes.
            checked = (in.readByte() != 0);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeByte((byte) (checked ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

    }

    /**
     * Unlike the resource-id overload, this sets the text even when it is unchanged.
     */
    public void setLabelText(String info) {
        if (labelView!= null) {
            labelView.setText(info);
        }
    }

    public interface OnCheckedChangeListener {

        /**
         * Receives the requested new value, which may differ from the button's current isChecked.
         */
        void onCheckedChanged(OSCheckableLabeledButton button, boolean isChecked);

    }

}
