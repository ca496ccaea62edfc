/*
 * Shows the user's own profile as swipeable pages in a ViewPager2 with an indicator, and offers
 * back, edit, save-image and share-image actions. The profile id arrives as the "my_profile_id"
 * extra in onCreate and again in onNewIntent. Each onResume passes that id and the remembered page
 * index to MyProfileUtils.loadProfile. The page index is saved in onSaveInstanceState and read
 * back in onRestoreInstanceState, which runs before onResume, so a recreated screen reopens on the
 * same page. The back button is hidden in multi-window mode and whenever the split state reports a
 * split.
 */
package com.transsion.contacts.myprofile;

import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;
import androidx.window.embedding.SplitInfo;

import com.android.contacts.R;
import com.torsario.base.utils.TransactionSafeActivity;
import com.transsion.contacts.widget.Vp2IndicatorView;

import java.util.List;

import unnamed.ActivityStateChecker;
import unnamed.Analytics;
import unnamed.ClickGuard;
import unnamed.OsSkinUtils;
import unnamed.AppLogger;
import unnamed.MyProfileUtils;

/**
 * Main page showing my profile information.
 *
 */
public class MyProfileActivity extends TransactionSafeActivity implements View.OnClickListener {

    public ImageView mBackButton;
    public ImageView mEditButton;

    public Button mSaveButton;
    public Button mShareButton;

    public ViewPager2 mViewPager;
    public Vp2IndicatorView mIndicatorView;
    /**
     * Page to reopen after recreation. It stays 0 on a fresh start and is -1 if the saved bundle
     * lacks the key.
     */
    public int mCurrentItem;
    /**
     * Contact id of the profile, or -1 when the launching intent had no "my_profile_id" extra.
     */
    public long myProfileId;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The skin theme is applied before super.onCreate and setContentView, so the inflated
        // layout picks up its styles.
        OsSkinUtils.applyTheme(this,
                R.style.Theme_QuickContact_Hios,
                R.style.Theme_QuickContact_Xos,
                R.style.Theme_QuickContact_Itel,
                false);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile);

        initViews();

        Intent intent = getIntent();
        if (intent != null) {
            myProfileId = intent.getLongExtra("my_profile_id", -1);
        }
        Analytics.sendEvent(101460000086L, "info_show", null);
        // Posting through a view delays clearActivityStack until after onCreate returns and the
        // view hierarchy is attached.
        mBackButton.post(() -> clearActivityStack(MyProfileActivity.this));
    }

    public final void initViews() {
        mBackButton = findViewById(R.id.iv_profile_back);
        mEditButton = findViewById(R.id.iv_edit_myprofile);

        mSaveButton = findViewById(R.id.bt_save_button);
        mShareButton = findViewById(R.id.bt_share_button);
        mViewPager = findViewById(R.id.viewpager2);
        mIndicatorView = findViewById(R.id.vp2_indicator_view);

        mViewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        mViewPager.setUserInputEnabled(true);

        mBackButton.setOnClickListener(this);
        mEditButton.setOnClickListener(this);
        mSaveButton.setOnClickListener(this);
        mShareButton.setOnClickListener(this);

        // In multi-window mode the system frame already offers a way back, so the in-page back
        // arrow is removed. onSplitInfoChange keeps this in sync later.
        mBackButton.setVisibility(isInMultiWindowMode() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Repeated taps within the guard's window are dropped, so edit cannot start two editors
        // and save cannot write twice.
        if (ClickGuard.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_profile_back) {
            finish();
        } else if (id == R.id.iv_edit_myprofile) {
            Analytics.sendEvent(101460000412L, "edit_info", null);
            // The edit URI is built from myProfileId even when it is -1. With no extra, the path
            // ends in "/-1".
            Uri uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, myProfileId);
            Intent intent = new Intent(Intent.ACTION_EDIT, uri);
            intent.putExtra("isEditProfile", true);
            startActivity(intent);
        } else if (id == R.id.bt_save_button) {
            MyProfileUtils.saveProfileImage(MyProfileActivity.this, mViewPager);
        } else if (id == R.id.bt_share_button) {
            //分享页面
            MyProfileUtils.shareProfileImage(MyProfileActivity.this, mViewPager);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // Only the id is replaced here. The onResume that follows reloads the pager with the
            // new id.
            myProfileId = intent.getLongExtra("my_profile_id", -1);
        }
    }

    @Override
    public boolean needSetTheme() {
        // Returns false because onCreate applies the theme itself through OsSkinUtils.
        return false;
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mCurrentItem = savedInstanceState.getInt("currentItem", -1);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.log("MyProfileActivity","onResume-start");

        // The profile is reloaded on every resume, so edits made in the editor show when the user
        // returns. If the state check fails, the screen closes instead.
        if (ActivityStateChecker.isAllowed(this)) {
            MyProfileUtils.loadProfile(this, myProfileId, mViewPager, mIndicatorView, mCurrentItem);
        } else {
            finish();
        }
        AppLogger.log("MyProfileActivity","onResume-end");
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The pager's live position is stored rather than mCurrentItem, so pages the user swiped
        // to are kept.
        outState.putInt("currentItem", mViewPager.getCurrentItem());
    }

    @Override
    public boolean needSplitListener() {
        return true;
    }

    @Override
    public void onSplitInfoChange(boolean changeStatus, List<SplitInfo> splitInfos) {
        super.onSplitInfoChange(changeStatus, splitInfos);
        // A true changeStatus hides the back arrow, matching the multi-window rule in initViews.
        mBackButton.setVisibility(changeStatus ? View.GONE : View.VISIBLE);
    }
}
