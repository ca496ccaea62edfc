/*
 * Fills the empty side of a split layout with a placeholder pane and closes it when the split
 * ends. onCreate applies one of three skin themes, sets the layout and binds the decor view.
 * initView then fills the placeholder with the "unselect" text and a drawable taken from the
 * current theme and loaded through Glide.
 */
package com.transsion.contacts.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.window.embedding.SplitInfo;

import com.android.contacts.R;
import com.android.contacts.util.ThemeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.torsario.base.utils.TransactionSafeActivity;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import unnamed.OsSkinUtils;
import unnamed.ResourceImageLoader;
import unnamed.PlaceholderBinding;

/**
 * Empty placeholder pane for split layouts; it closes itself when the split ends.
 * Like MainPlaceHolderActivity it takes the split callbacks from TransactionSafeActivity.
 */
public final class ContactDetailPlaceHolderActivity extends TransactionSafeActivity {
    private PlaceholderBinding mBinding;

    public int getLayoutId() {
        return R.layout.contact_splite_place_holder_activity;
    }

    public void initView() {
        View placeholderLayout = mBinding.placeholderLayout;
        TextView emptyTv = placeholderLayout.findViewById(R.id.empty_tv);
        emptyTv.setText(R.string.unselect);
        ImageView ivEmpty = placeholderLayout.findViewById(R.id.empty_iv);
        // The drawable is not fixed; it is resolved from the os_contacts_no_people_drawable
        // attribute of the theme applied in onCreate.
        int drawableRes = ThemeUtils.getResourceId(getTheme(), R.attr.os_contacts_no_people_drawable);
        ResourceImageLoader imageLoader = ResourceImageLoader.INSTANCE;
        RequestManager with = Glide.with(this);
        imageLoader.showImage(with, drawableRes, ivEmpty);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        OsSkinUtils.applyTheme(this, R.style.ContactPickerTheme_Hios, R.style.ContactPickerTheme_Xos, R.style.ContactPickerTheme_Itel);
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding uses the whole decor view, so it must come after setContentView.
        mBinding = PlaceholderBinding.bind(getWindow().getDecorView());
        initView();
    }

    @Override
    public boolean needSplitListener() {
        return true;
    }

    @Override
    public void onSplitInfoChange(boolean splitInfoListNotEmpty, @Nullable List<SplitInfo> splitInfo) {
        super.onSplitInfoChange(splitInfoListNotEmpty, splitInfo);
        // An empty split-info list means this activity is no longer part of a split, so it
        // finishes itself.
        if (!splitInfoListNotEmpty) {
            finish();
        }
    }

}
