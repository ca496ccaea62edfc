// Stand-in for the vendor list-item library's com.transsion.widgetslistitemlayout.OSListItemView:
// a settings row with a title, a subtitle, a describe line on the right, an optional right image
// and an optional switch or radio button. From layouts it reads android:title, android:summary,
// android:checkable (a switch row) and android:checked (a radio row, checked or not).
package com.transsion.widgetslistitemlayout;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

public class OSListItemView extends LinearLayout {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private final TextView viewTitle;
    private final TextView viewSubtitle;
    private final TextView viewDescribeTitle;
    private final ImageView rightImageView;
    private final Switch switchView;
    private final RadioButton radioButton;

    public OSListItemView(Context context) {
        this(context, null);
    }

    public OSListItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OSListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        viewTitle = new TextView(context);
        viewSubtitle = new TextView(context);
        texts.addView(viewTitle);
        texts.addView(viewSubtitle);
        viewDescribeTitle = new TextView(context);
        rightImageView = new ImageView(context);
        switchView = new Switch(context);
        radioButton = new RadioButton(context);
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(viewDescribeTitle);
        addView(rightImageView);
        addView(switchView);
        addView(radioButton);
        viewTitle.setText(text(attrs, "title"));
        CharSequence summary = text(attrs, "summary");
        viewSubtitle.setText(summary);
        viewSubtitle.setVisibility(summary == null ? GONE : VISIBLE);
        boolean checkable = attrs != null && attrs.getAttributeBooleanValue(ANDROID, "checkable", false);
        switchView.setVisibility(checkable ? VISIBLE : GONE);
        if (checkable) {
            setOnClickListener(v -> switchView.toggle());
        }
        boolean radio = attrs != null && attrs.getAttributeValue(ANDROID, "checked") != null;
        radioButton.setVisibility(radio ? VISIBLE : GONE);
        radioButton.setChecked(radio && attrs.getAttributeBooleanValue(ANDROID, "checked", false));
    }

    private CharSequence text(AttributeSet attrs, String name) {
        if (attrs == null) {
            return null;
        }
        int res = attrs.getAttributeResourceValue(ANDROID, name, 0);
        return res != 0 ? getContext().getText(res) : attrs.getAttributeValue(ANDROID, name);
    }

    public TextView getViewTitle() {
        return viewTitle;
    }

    public TextView getViewSubtitle() {
        return viewSubtitle;
    }

    public TextView getViewDescribeTitle() {
        return viewDescribeTitle;
    }

    public ImageView getRightImageView() {
        return rightImageView;
    }

    public Switch getSwitch() {
        return switchView;
    }

    public RadioButton getRadioButton() {
        return radioButton;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        switchView.setEnabled(enabled);
    }

    private void round(boolean top, boolean bottom) {
        float r = 16 * getResources().getDisplayMetrics().density;
        float t = top ? r : 0;
        float b = bottom ? r : 0;
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFFFFFFF);
        bg.setCornerRadii(new float[]{t, t, t, t, b, b, b, b});
        setBackground(bg);
    }

    /** A row standing alone: all four corners round. */
    public void cornersRound() {
        round(true, true);
    }

    /** The first row of a group. */
    public void topCornersRound() {
        round(true, false);
    }

    /** The last row of a group. */
    public void bottomCornersRound() {
        round(false, true);
    }
}
