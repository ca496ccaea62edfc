/*
 * Lists groups of contacts that share a phone number, loaded by a view model, lets the user pick
 * from them, and starts the merge through the view model. initViewModel creates the view model and
 * adapter and observes the number list. loadData shows a progress dialog and asks the view model
 * to load, and onNumberListLoaded hides the dialog and shows either the list or an empty view
 * built from a stub. The adapter's state is saved and restored across recreation, and its static
 * selectedPosition is reset when the page is destroyed. A FinishEvent, or a successful result for
 * request code 2, closes the page.
 */
package com.transsion.contacts.settings.dupcontacts;

import org.greenrobot.eventbus.EventBus;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.contacts.R;
import com.android.contacts.activities.RequestPermissionsActivity;
import com.android.contacts.base.activity.BaseActivity;
import com.android.contacts.util.ThemeUtils;
import com.bumptech.glide.Glide;
import com.torsario.base.utils.ViewUtils;
import com.transsion.contacts.widget.ThemeItemDecorator;
import com.transsion.effectengine.bounceeffect.OverScrollDecorHelper;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActionBarBinding;
import unnamed.DensityUtil;
import unnamed.DimenUtils;
import unnamed.DrawableDividerDecoration;
import unnamed.DupContactsMergeBinding;
import unnamed.FeatureManager;
import unnamed.FinishEvent;
import unnamed.ResourceImageLoader;
import unnamed.NumberDupViewModel;
import unnamed.NumberListAdapter;
import unnamed.OsSkinUtils;
import unnamed.ScreenUtils;
import unnamed.ThemeResolver;

public class SelectNumberDupContactListActivity extends BaseActivity<DupContactsMergeBinding>
        implements View.OnClickListener {

    public NumberDupViewModel viewModel;
    public NumberListAdapter adapter;
    public ActionBarBinding actionBarBinding;

    @Override
    public void initViewModel() {
        viewModel = new ViewModelProvider(this).get(NumberDupViewModel.class);
        adapter = new NumberListAdapter(this, viewModel);
        viewBinding.groupList.setAdapter(adapter);
        // Each new value of the number list goes to onNumberListLoaded, which ends the progress
        // started in loadData.
        viewModel.getNumberList().observe(this, this::onNumberListLoaded);
    }

    /**
     * The progress dialog is hidden first, whatever the result. A null or empty list shows the
     * empty view; otherwise the list is handed to the adapter.
     */
    private void onNumberListLoaded(List list) {
        hideProgress();
        if (list == null || list.isEmpty()) {
            showEmptyView();
        } else {
            // GONE hides the stub's root and shows the confirm button. If the stub was never
            // inflated, the button is left as it is.
            setListVisibility(View.GONE);
            if (adapter != null) {
                adapter.setData(list);
            }
        }
    }

    @Override
    public void loadData() {
        if (viewModel != null) {
            // Progress is shown before the load starts and hidden in onNumberListLoaded once the
            // observed list arrives.
            showProgress(getResources().getString(R.string.inquiring), false, null);
            viewModel.loadData();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.select_number_dup_contact_list_activity;
    }

    @Override
    public void initView() {
        Toolbar toolbar = viewBinding.emptyView.findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener((v) -> onBackPressed());
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM,
                    ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_SHOW_TITLE
                            | ActionBar.DISPLAY_SHOW_HOME);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            actionBarBinding = ActionBarBinding.inflate(LayoutInflater.from(this));
            ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
                    ActionBar.LayoutParams.MATCH_PARENT,
                    ActionBar.LayoutParams.WRAP_CONTENT);
            supportActionBar.setCustomView(actionBarBinding.getRoot(), layoutParams);
            actionBarBinding.selectAllCheckBox.setVisibility(View.GONE);
            actionBarBinding.titleView.setText(getResources().getString(R.string.merge_dup_num));
        }
        viewBinding.groupList.setLayoutManager(new LinearLayoutManager(this));
        OverScrollDecorHelper.setUpOverScroll(viewBinding.groupList, 0);
        // The divider decoration is added only when the theme supplies a drawable.
        Drawable dividerDrawable = ThemeItemDecorator.getDividerDrawable(this);
        if (dividerDrawable != null) {
            DrawableDividerDecoration decoration = new DrawableDividerDecoration();
            decoration.setDrawable(dividerDrawable);
            viewBinding.groupList.addItemDecoration(decoration);
        }
        viewBinding.confirmButton.setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OsSkinUtils.applyTheme(this, R.style.ContactPickerTheme_Hios,
                R.style.ContactPickerTheme_Xos, R.style.ContactPickerTheme_Itel);
        ThemeUtils.applyActivityTheme(this);
        super.onCreate(savedInstanceState);
        RequestPermissionsActivity.startPermissionActivityIfNeeded(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // selectedPosition is static, so it outlives this page; resetting it to 0 makes the next
        // opening start from the first position.
        NumberListAdapter.selectedPosition = 0;
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(FinishEvent event) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        finish();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (adapter != null) {
            adapter.saveState(outState);
        }
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs after onCreate, so the adapter made in initViewModel normally exists when its saved
        // state is applied.
        if (adapter != null) {
            adapter.restoreState(savedInstanceState);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == viewBinding.confirmButton) {
            if (viewModel != null) {
                viewModel.mergeSelected(this);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2: request code of the merge contacts page
        if (requestCode == 2 && resultCode == RESULT_OK) {
            // A successful merge page result closes this page too.
            finish();
        }
    }

    /**
     * The argument applies to the stub's root, which holds the empty view, and the confirm button
     * gets the opposite. VISIBLE hides the button, while GONE or INVISIBLE shows it.
     */
    public final void setListVisibility(int visibility) {
        View root = viewBinding.progressStub.getRoot();
        if (root == null) {
            return;
        }
        root.setVisibility(visibility);
        viewBinding.confirmButton.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public final void showEmptyView() {
        // The empty view is set up only while getViewStub returns a stub. Making a ViewStub
        // visible inflates it, so getRoot afterwards returns the inflated layout with empty_tv and
        // empty_iv.
        if (viewBinding.progressStub.getViewStub() != null) {
            viewBinding.progressStub.getViewStub().setVisibility(View.VISIBLE);
            TextView emptyText = viewBinding.progressStub.getRoot().findViewById(R.id.empty_tv);
            emptyText.setText(R.string.empty_number_dup_contacts);
            ImageView imageView = viewBinding.progressStub.getRoot().findViewById(R.id.empty_iv);
            // Outside HiOS, the image comes from a theme attribute; on HiOS, it comes from
            // FeatureManager.
            if (!ThemeResolver.osType.equals(ThemeResolver.OS_HIOS)) {
                int emptyRes = ThemeUtils.getResourceId(getTheme(), R.attr.os_contacts_no_people_drawable);
                ResourceImageLoader.INSTANCE
                        .showImage(Glide.with(this),
                                emptyRes, imageView);
            } else {
                ResourceImageLoader.INSTANCE
                        .showImage(Glide.with(this),
                                FeatureManager.getInstance().getEmptyDrawableRes(), imageView);
            }

            int statusBarHeight = DimenUtils.getStatusBarHeight();
            int currentImageHeight = DensityUtil.dpToPx(161.0F);
            int actionBarHeight = DimenUtils.getActionBarHeight();
            // Centres the 161dp image on the full screen, then subtracts the status bar and action
            // bar, which sit above the margin's origin. Example: a 2400px screen, a 483px image, a
            // 72px status bar and a 168px action bar give (2400 - 483) / 2 = 958, and 958 - 72 -
            // 168 = 718.
            int top = (ScreenUtils.getScreenHeight(this) - currentImageHeight) / 2
                    - statusBarHeight
                    - actionBarHeight;
            ViewUtils.setViewMargins(imageView, 0, top, 0, 0);
        }
        // This also runs when the stub was inflated earlier, so a later empty result still shows
        // the empty view and hides the confirm button.
        setListVisibility(View.VISIBLE);
    }
}
