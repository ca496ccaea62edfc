// Stand-in for the vendor UI library's com.transsion.widgetslib.widget.SearchBar: a search field
// row. Idle, it shows a clickable hint that opens search; otherwise its EditText takes input.
// The scale animators move the bar toward the width of the search page's own bar and back.
package com.transsion.widgetslib.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SearchBar extends LinearLayout {
    private final LinearLayout rootView;
    private final EditText editText;
    private final TextView clickTextView;
    private OnClickListener searchBarClickListener;
    private boolean scaling;

    public SearchBar(Context context) {
        this(context, null);
    }

    public SearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        rootView = new LinearLayout(context);
        rootView.setGravity(Gravity.CENTER_VERTICAL);
        editText = new EditText(context);
        editText.setSingleLine(true);
        clickTextView = new TextView(context);
        clickTextView.setVisibility(GONE);
        rootView.addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        rootView.addView(clickTextView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(rootView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        clickTextView.setOnClickListener(v -> {
            if (searchBarClickListener != null) {
                searchBarClickListener.onClick(this);
            }
        });
    }

    public EditText getEditText() {
        return editText;
    }

    public TextView getClickTextView() {
        return clickTextView;
    }

    public LinearLayout getLinearRootView() {
        return rootView;
    }

    public void setHint(CharSequence hint) {
        editText.setHint(hint);
        clickTextView.setHint(hint);
    }

    /** Idle: the bar is a button that opens search, not a field. */
    public void setIsIDLE(boolean idle) {
        editText.setVisibility(idle ? GONE : VISIBLE);
        clickTextView.setVisibility(idle ? VISIBLE : GONE);
    }

    public void setSearchBarClickListener(OnClickListener listener) {
        searchBarClickListener = listener;
    }

    /** The library trims the text's line height; the stand-in keeps the platform's. */
    public void setTextHeightElegant(boolean elegant) {
    }

    public void setScaling(boolean scaling) {
        this.scaling = scaling;
    }

    private AnimatorSet scaleTo(float scale, float offset) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(this, View.SCALE_X, scale),
                ObjectAnimator.ofFloat(this, View.TRANSLATION_X, offset));
        set.setDuration(350);
        return set;
    }

    /** Scales only when setScaling(true) said the two bars differ in width. */
    public AnimatorSet createScaleEnterAnimator(float scale, float offset) {
        return scaling ? scaleTo(scale, offset) : scaleTo(1f, 0f);
    }

    /** The search page's own bar fading in as the page opens. */
    public AnimatorSet createEnterAnimator() {
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(this, View.ALPHA, 0f, 1f));
        set.setDuration(250);
        return set;
    }

    public AnimatorSet createScaleExitAnimator(float scale, float offset) {
        return scaleTo(1f, 0f);
    }

    public AnimatorSet createResetAnimator() {
        return scaleTo(1f, 0f);
    }
}
