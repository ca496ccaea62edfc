package com.torsario.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.transsion.widgetslib.widget.SearchBar;

/**
 * The search bar of the contact search page: the library SearchBar with a back arrow before the
 * field and an optional icon inside it (the voice-assistant entry).
 */
public class DialerSearchBar extends SearchBar {
    private final ImageView backView;
    private final ImageView customIcon;

    public DialerSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        backView = new ImageView(context);
        backView.setImageResource(com.android.contacts.R.drawable.search_bar_back);
        backView.setContentDescription(context.getString(android.R.string.cancel));
        getLinearRootView().addView(backView, 0, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        customIcon = new ImageView(context);
        customIcon.setVisibility(View.GONE);
        getLinearRootView().addView(customIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /** Whether focusing the field brings up the soft keyboard. */
    public void setImeStatus(boolean showIme) {
        getEditText().setShowSoftInputOnFocus(showIme);
    }

    public void setBackClickListener(OnClickListener listener) {
        backView.setOnClickListener(listener);
    }

    public void setSearchBarIconInEdittext(int resId) {
        customIcon.setImageResource(resId);
        customIcon.setVisibility(View.VISIBLE);
    }

    public ImageView getImgCustomInEdittext() {
        return customIcon;
    }
}
