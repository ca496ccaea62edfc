package com.transsion.contacts.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.window.embedding.SplitInfo;

import com.android.contacts.R;
import com.android.contacts.base.activity.BaseActivity;
import com.android.contacts.util.ThemeUtils;
import com.bumptech.glide.a;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import unnamed.ColorUtils2;
import unnamed.ImageLoader3;
import unnamed.ImageRequestManager;
import unnamed.PlaceholderBinding;
import unnamed.rd1;

/**
 * Empty placeholder pane for split layouts; it closes itself when the split ends.
 */
public final class ContactDetailPlaceHolderActivity extends BaseActivity<PlaceholderBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.contact_splite_place_holder_activity;
    }

    @Override
    public void initView() {
        super.initView();
        View placeholderLayout = mBinding.placeholderLayout;
        TextView emptyTv = placeholderLayout.findViewById(R.id.empty_tv);
        emptyTv.setText(R.string.unselect);
        View view = placeholderLayout.findViewById(R.id.empty_iv);
        rd1.e(view, "mBinding.placeholderLayo…ndViewById(R.id.empty_iv)");
        ImageView ivEmpty = (ImageView) view;
        // The empty-state image comes from the theme attribute, so it follows the applied theme.
        int drawableRes = ThemeUtils.getResourceId(getTheme(), R.attr.os_contacts_no_people_drawable);
        ImageLoader3 imageLoader = ImageLoader3.INSTANCE;
        ImageRequestManager with = a.w(this);
        rd1.e(with, "with(this)");
        imageLoader.showImage(with, drawableRes, ivEmpty);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme must be set before super.onCreate inflates the layout.
        ColorUtils2.applyTheme(this, R.style.ContactPickerTheme_Hios, R.style.ContactPickerTheme_Xos, R.style.ContactPickerTheme_Itel);
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean needSplitListener() {
        return true;
    }

    @Override
    public void onSplitInfoChange(boolean splitInfoListNotEmpty, @Nullable List<SplitInfo> splitInfo) {
        super.onSplitInfoChange(splitInfoListNotEmpty, splitInfo);
        // An empty split list means no split remains, so the placeholder finishes.
        if (!splitInfoListNotEmpty) {
            finish();
        }
    }

}
