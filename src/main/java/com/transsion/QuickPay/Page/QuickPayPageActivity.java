/*
 * Runs a multi-step quick-pay flow in a dialog-style window that sits at the bottom of the screen,
 * with each step shown as a page in a ViewPager2. mCurrentState always holds one of four
 * QuickPayState objects, and refreshData sets the title and back button from it. Pages are added
 * to the adapter on first visit, so page positions follow the order of visits. The entry is read
 * from the intent before initView, because the display fragment is given it there. Payment results
 * arrive over EventBus, and a success moves the flow to the pending page.
 */
package com.transsion.QuickPay.Page;

import org.greenrobot.eventbus.EventBus;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.transsion.QuickPay.Builder.QuickPayEntry;
import com.transsion.QuickPay.Builder.QuickPayManager;
import com.transsion.QuickPay.OS.OSOption;
import com.transsion.QuickPay.OS.QuickAthenaUtil;
import com.transsion.QuickPay.Page.fragment.QuickPayDisplayFragment;
import com.transsion.QuickPay.Page.fragment.QuickPayFillDetailFragment;
import com.transsion.QuickPay.Page.fragment.QuickPayPendingFragment;
import com.transsion.QuickPay.Page.fragment.QuickPaySelectPayMethodFragment;
import com.transsion.QuickPay.Page.fragment.State.DisplayPayMethodState;
import com.transsion.QuickPay.Page.fragment.State.FillPayMethodState;
import com.transsion.QuickPay.Page.fragment.State.QuickPayPendingState;
import com.transsion.QuickPay.Page.fragment.State.QuickPayState;
import com.transsion.QuickPay.Page.fragment.State.SelectPayMethodState;
import com.transsion.QuickPay.Page.fragment.State.StateExecutor;
import com.transsion.quickpay.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.DensityUtil;
import unnamed.ScreenUtils;
import unnamed.ThemeResolver;

public class QuickPayPageActivity extends AppCompatActivity implements StateExecutor {
	private QuickPayDisplayFragment mDisPlayFragment;
	private QuickPaySelectPayMethodFragment mSelectPayMethodFragment;
	private QuickPayFillDetailFragment mFillDetailFragment;
	private QuickPayPendingFragment mPendingFragment;

	private QuickPayPageAdapter mPageAdapter;
	private ViewPager2 mViewPage;

	private TextView mTitle;
	private ImageView mClose;
	private ImageView mBack;

	private QuickPayEntry mEntry;

	private QuickPayState mCurrentState;
	private QuickPayState mSelectPayMethodState;
	private QuickPayState mFillPayMethodState;
	private QuickPayState mDisPlayPayMethodState;
	private QuickPayState mPendingState;

	private String mPayNumber;
	/**
	 * When false, dispatchTouchEvent swallows every touch, so no view in the window reacts; the
	 * display fragment's confirm button switches this through its enable listener.
	 */
	private boolean isDispatchTouchEvent = true;

	private void initView() {

		mTitle = findViewById(R.id.quick_pay_title);
		mClose = findViewById(R.id.quick_pay_close);
		// finish() does not end this listener, so the close event is still logged, and only when
		// the user closes from the pending page.
		mClose.setOnClickListener(v -> {
			finish();
			if (mCurrentState == mPendingState) {
				QuickAthenaUtil.logEvent(101460000318L, "pay_close_cl", null);
			}
		});
		mBack = findViewById(R.id.quick_pay_back);

		mViewPage = findViewById(R.id.quick_pay_pager);
		// Swiping is off so that pages change only through the to* methods and toLastStep, which
		// keeps mCurrentState matched to the visible page.
		mViewPage.setUserInputEnabled(false);

		mDisPlayFragment = new QuickPayDisplayFragment();
		mDisPlayFragment.setData(mEntry);
		mSelectPayMethodFragment = new QuickPaySelectPayMethodFragment();
		mFillDetailFragment = new QuickPayFillDetailFragment();
		mPendingFragment = new QuickPayPendingFragment();

		mPageAdapter = new QuickPayPageAdapter(this);
		mViewPage.setAdapter(mPageAdapter);
		// Only the display page is added here; the other fragments are appended when first
		// visited.
		mPageAdapter.addFragment(mDisPlayFragment);
		mViewPage.setCurrentItem(0,false);

		mFillPayMethodState = new FillPayMethodState(this);
		mDisPlayPayMethodState = new DisplayPayMethodState(this);
		mSelectPayMethodState = new SelectPayMethodState(this);
		mPendingState = new QuickPayPendingState(this);

		// Matches page 0, the display fragment added above.
		mCurrentState = mDisPlayPayMethodState;

		mBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The current state decides what back means; as a StateExecutor this activity
				// offers toLastStep and exitQuickPay.
				mCurrentState.back();
			}
		});
	}

	public void refreshData() {
		if (mCurrentState == mFillPayMethodState) {
			mTitle.setText(mEntry.getPayMethod());
			mBack.setVisibility(View.VISIBLE);
		} else if (mCurrentState == mDisPlayPayMethodState) {
			mTitle.setText(mEntry.getDisplayTitle());
			mBack.setVisibility(View.GONE);
		} else if (mCurrentState == mSelectPayMethodState) {
			mTitle.setText(R.string.pick_pay_method_title);
			mBack.setVisibility(View.VISIBLE);
		} else if (mCurrentState == mPendingState) {
			// The pending step hides both the title and the back button; the other branches set
			// title text and back visibility only.
			mBack.setVisibility(View.INVISIBLE);
			mTitle.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {

		if (isDispatchTouchEvent) {
			return super.dispatchTouchEvent(ev);
		} else {
			// Returning true reports the event as handled without passing it to any child view.
			return true;
		}
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		Window window = this.getWindow();
		final View decorView = getWindow().getDecorView();
		decorView.setPadding(0, 0, 0, 0);
		WindowManager.LayoutParams windowParams = window.getAttributes();
		windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		// Full width, with the height shortened by 56dp and anchored to the bottom, leaving a
		// strip of the screen above. For example, a 2400px screen at density 3 gives 2400 - 168 =
		// 2232px.
		windowParams.height = ScreenUtils.getScreenHeight() - DensityUtil.dpToPx(56f);
		windowParams.gravity = Gravity.BOTTOM;
		window.setAttributes(windowParams);
		// Runs on every global layout pass, such as when the soft keyboard opens or closes; the
		// fill-detail fragment exists from initView onward.
		decorView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
			//获取当前窗口实际的可见区域
			Rect r = new Rect();
			decorView.getWindowVisibleDisplayFrame(r);
			if (mFillDetailFragment != null) {
				mFillDetailFragment.inputComplete();
			}
		});
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		//非默认主题时，重新设置主题
		if (!TextUtils.equals(OSOption.getOSType(), OSOption.DEF_APP_THEME)) {
			// The theme is set before super.onCreate and setContentView so that it applies to the
			// inflated layout.
			setTheme(getDialogActivityThemeRes());
		}
		ThemeResolver.apply(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quick_pay_page_activity);
		overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
		// Paired with EventBus.getDefault().unregister(this) in onDestroy.
		EventBus.getDefault().register(this);
		mEntry = (QuickPayEntry) getIntent().getSerializableExtra("quick_pay_entry");
		initView();
		refreshData();
	}
	/**
	 * activity theme is dialog style
	 * @return theme resource id
	 */
	public int getDialogActivityThemeRes() {
		//xos和非xos theme 内容不同
		if (OSOption.OsType.XOS.equals(OSOption.getOSType())) {
			return R.style.QUICK_PAY_DIALOG_ACTIVITY_XOS;
		} else {
			return R.style.QUICK_PAY_DIALOG_ACTIVITY_HIOS;
		}
	}
	/**
	 * Delivered on the main thread, so views can be touched directly. Loading is cleared on
	 * whichever fragments are added, whatever the outcome, and only a success moves on to pending.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void getEventBus(QuickPayManager.QuickPayResult result) {
		boolean success = result.isSuccess;
		if (mFillDetailFragment != null && mFillDetailFragment.isAdded()) {
			mFillDetailFragment.setLoadingStatus(false);
		}
		if (mDisPlayFragment != null && mDisPlayFragment.isAdded()) {
			mDisPlayFragment.setLoadingStatus(false);
		}
		if (success) {
			finishPay();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	public void toFillPayMethod(String payMethod, String data) {
		mCurrentState = mFillPayMethodState;
		// The pay method is stored on the shared entry, which refreshData then shows as the fill
		// page's title.
		mEntry.setPayMethod(payMethod);
		mFillDetailFragment.setData(mEntry, data);
		// If the fragment was added before, addFragment ignores it, so a repeat visit returns to
		// the same page position.
		mPageAdapter.addFragment(mFillDetailFragment);
		mViewPage.setCurrentItem(mPageAdapter.getFragmentIndex(mFillDetailFragment), true);
		refreshData();
	}

	public void toSelectPayMethod() {
		mCurrentState = mSelectPayMethodState;
		mSelectPayMethodFragment.setData(mEntry);
		mPageAdapter.addFragment(mSelectPayMethodFragment);
		mViewPage.setCurrentItem(mPageAdapter.getFragmentIndex(mSelectPayMethodFragment));
		refreshData();
	}

	private void toPending() {
		mCurrentState = mPendingState;
		// mPayNumber is whatever the display fragment last passed to setPayNumber on confirm, and
		// it may be null.
		mPendingFragment.setPhoneNumber(mPayNumber);
		mPageAdapter.addFragment(mPendingFragment);
		mViewPage.setCurrentItem(mPageAdapter.getFragmentIndex(mPendingFragment));
		refreshData();
	}

	@Override
	public void toLastStep() {
		// Steps back one page by adapter position; page 0 has no earlier page, so nothing happens
		// there.
		int position = mViewPage.getCurrentItem();
		if (position - 1 >= 0) {
			mViewPage.setCurrentItem(position - 1, false);
			int finalPosition = position;
			// The state is picked after the page change is posted. It is chosen from the fragment
			// now at the earlier position. For example, with list [display, select, fill] at
			// position 2, position 1 holds select, giving the select state. A fragment matching no
			// branch leaves mCurrentState as it was.
			mViewPage.post(() -> {
				if (mPageAdapter.getFragmentList().get(finalPosition - 1) == mDisPlayFragment) {
					mCurrentState = mDisPlayPayMethodState;
				} else if (mPageAdapter.getFragmentList().get(finalPosition - 1) == mFillDetailFragment) {
					mCurrentState = mFillPayMethodState;
				} else if (mPageAdapter.getFragmentList().get(finalPosition - 1) == mSelectPayMethodFragment) {
					mCurrentState = mSelectPayMethodState;
				}
				refreshData();
			});
		}
	}

	@Override
	public void exitQuickPay() {
		finish();
	}

	public void finishPay() {
		// The current state is flagged first because toPending replaces mCurrentState.
		mCurrentState.setPayIsFinish(true);
		toPending();
	}

	public void setPayNumber(String number) {
		mPayNumber = number;
	}

	public void setIsDispatchTouchEvent(boolean is) {
		isDispatchTouchEvent = is;
	}
}
