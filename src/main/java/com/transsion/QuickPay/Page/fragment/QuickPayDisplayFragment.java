/*
 * Shows the first quick-pay page: the order number, a price that may show a struck-through
 * discount, an optional goods description, and a list that puts saved pay methods ahead of fetched
 * ones. A QuickPresenter is built in onCreate, and on every resume refreshData asks the presenter
 * to fetch pay ways, which come back to onPayWayInfoFetched. Tapping a saved row fills
 * mSingleChoiceExtraDataMap. Confirm builds a request body from the entry and that map, then posts
 * it on EventBus. The activity clears the loading state when the result comes back. The entry is
 * static and must be set through setData before onCreate, which reads its country code.
 */
package com.transsion.QuickPay.Page.fragment;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.Lists;
import com.transsion.QuickPay.Builder.QuickPayEntry;
import com.transsion.QuickPay.Builder.QuickPayManager;
import com.transsion.QuickPay.OS.OSOption;
import com.transsion.QuickPay.OS.QuickAthenaUtil;
import com.transsion.QuickPay.Page.QuickPayPageActivity;
import com.transsion.QuickPay.QuickPayContract;
import com.transsion.QuickPay.QuickPayWayAdapter;
import com.transsion.QuickPay.QuickPresenter;
import com.transsion.QuickPay.util.FillQuickPayInputManager;
import com.transsion.QuickPay.util.QuickPayUtil;
import com.transsion.QuickPay.widget.LoadingButton;
import com.transsion.quickpay.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;


public class QuickPayDisplayFragment extends Fragment implements QuickPayContract.View, QuickPayWayAdapter.OnPayWayClickListener, View.OnClickListener {

	private View mView;
	private Context mContext;
	private TextView mTopupNumber;
	private TextView mPrice;
	private TextView mDataPlan;
	private RelativeLayout mDataPlanLayout;
	private RecyclerView mPayWayList;
	private RelativeLayout mAddPayMethod;
	private LoadingButton mConfirmBtn;
	private QuickPayPageActivity activity;
	private Space mFillSpace;
	private LinearLayout mSecondPayLayout;
	/**
	 * Static, so every instance shares the entry last passed to setData.
	 */
	private static QuickPayEntry mEntry;

	private QuickPayContract.Presenter mPresenter;
	private final List<FillQuickPayInputManager.HistoryInfo> mHistoryInfoList = Lists.newArrayList();
	private QuickPayWayAdapter mAdapter;
	private ImageView mClose;
	private final String phoneBand = QuickPayUtil.getPhoneBand(OSOption.getOSType());
	public boolean showAddSpace = false;
	/**
	 * Holds the extra data of the saved method picked last. It is cleared on each history tap and
	 * read at confirm, and it stays empty if no saved row was picked.
	 */
	private Map<String, String> mSingleChoiceExtraDataMap = new HashMap<>();

	public void setData(QuickPayEntry entry) {
		mEntry = entry;
	}

	private void initView(View view) {
		mTopupNumber = view.findViewById(R.id.quick_pay_order_number);
		mPrice = view.findViewById(R.id.quick_pay_price);
		mPayWayList = view.findViewById(R.id.quick_pay_way_recycler_view);
		mSecondPayLayout = view.findViewById(R.id.quick_pay_second_pay_layout);
		mAddPayMethod = view.findViewById(R.id.quick_pay_add_method);
		mAddPayMethod.setOnClickListener(this);
		mConfirmBtn = view.findViewById(R.id.quick_pay_confirm);
		mConfirmBtn.setOnClickListener(this);
		TextView safeTipView = view.findViewById(R.id.safe_tip_view);
		mDataPlanLayout = view.findViewById(R.id.quick_pay_data_plan_layout);
		mDataPlan = view.findViewById(R.id.quick_pay_data_plan_text);
		mFillSpace = view.findViewById(R.id.fill_layout_space);
		mAdapter = new QuickPayWayAdapter(mContext);
		mPayWayList.setLayoutManager(new LinearLayoutManager(mContext));
		mAdapter.setOnPayWayClickListener(this);
		mPayWayList.setAdapter(mAdapter);
		// While the confirm button is disabled, the activity swallows all touches in the window.
		mConfirmBtn.setEnableListener(enable -> activity.setIsDispatchTouchEvent(enable));
		safeTipView.setText(getString(R.string.safe_tip, phoneBand));
	}

	private void refreshData() {
		mTopupNumber.setText(mEntry.getBenefitNo());
		handleDiscount();
		if (!TextUtils.isEmpty(mEntry.getGoodDesc())) {
			mDataPlanLayout.setVisibility(View.VISIBLE);
			// Literal backslash-n sequences in the description become real line breaks.
			mDataPlan.setText(mEntry.getGoodDesc().replace("\\n", "\n"));
		}
		// Fetched on every resume, so the list reloads each time the page comes back.
		mPresenter.fetchPayWay();
	}

	/**
	 * 打折判断
	 */
	private void handleDiscount() {
		// The plain price is set first and replaced only when both amounts parse and the rounded
		// discount is not zero. For example, amount "100" with pay amount "80" gives 0.20, so the
		// text becomes pay price, a space, then the original price. The original price is drawn at
		// 14dp in the tertiary color. Equal amounts give "0.00", so the plain price stays.
		String currency = QuickPayUtil.getCurrency(mEntry.getCountryCode());
		mPrice.setText(String.format("%s%s", currency, mEntry.getAmount()));
		if (QuickPayUtil.isFloat(mEntry.getAmount())
				&& QuickPayUtil.isFloat(mEntry.getPayAmount())) {
			float discount = (Float.parseFloat(mEntry.getAmount()) - Float.parseFloat(mEntry.getPayAmount())) / Float.parseFloat(mEntry.getAmount());
			String realDiscount = String.format(Locale.US,"%.2f", discount);
			if (!TextUtils.isEmpty(realDiscount) && QuickPayUtil.isFloat(realDiscount) && Float.parseFloat(realDiscount) != 0) {
				String quickPayAmount = QuickPayUtil.getCurrency(mEntry.getCountryCode()) + mEntry.getPayAmount();
				String amountStr = QuickPayUtil.getCurrency(mEntry.getCountryCode()) + mEntry.getAmount();
				String price = quickPayAmount + " " + amountStr;
				SpannableString spannableString = new SpannableString(price);
				// start skips the currency symbol, so the strike-through covers only the original
				// amount's digits, while the size and color spans begin at the symbol.
				int start = price.indexOf(amountStr) + QuickPayUtil.getCurrency(mEntry.getCountryCode()).length();
				int end = price.length();
				spannableString.setSpan(new StrikethroughSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				spannableString.setSpan(new AbsoluteSizeSpan(14, true), start - QuickPayUtil.getCurrency(mEntry.getCountryCode()).length(), end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				spannableString.setSpan(new ForegroundColorSpan(mContext.getColor(R.color.os_text_tertiary_color)), start - QuickPayUtil.getCurrency(mEntry.getCountryCode()).length(), end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				mPrice.setText(spannableString);
			}
		}
	}

	@Override
	public void setPresenter(QuickPayContract.Presenter presenter) {
		mPresenter = presenter;
	}

	@Override
	public void onPayWayInfoFetched(List<QuickPayUtil.QuickPayWayInfo> infoList) {
		// Extra space is wanted when there are fewer than two methods, or when any method has more
		// than one comma-separated extra param. Once set, showAddSpace stays true for this
		// instance.
		if (infoList.size() < 2) {
			showAddSpace = true;
		}
		for (QuickPayUtil.QuickPayWayInfo info : infoList) {
			if (info.extraPayParams.split(",").length > 1) {
				showAddSpace = true;
			}
		}
		if (showAddSpace) {
			tryToAddSpace();
		}
		mPayWayList.post(() -> {
			// The saved methods come first, so a row's position is its index in mHistoryInfoList.
			mHistoryInfoList.clear();
			// Saved methods are reloaded for the entry's country on each fetch, and each becomes a
			// row carrying only its pay way and number.
			mHistoryInfoList.addAll(QuickPayUtil.getQuickPayHistory(mEntry.getCountryCode()));
			List<QuickPayUtil.QuickPayWayInfo> rows = Lists.newArrayList();
			for (FillQuickPayInputManager.HistoryInfo history : mHistoryInfoList) {
				QuickPayUtil.SelectQuickPayWayInfo row = new QuickPayUtil.SelectQuickPayWayInfo();
				row.payWay = history.payMethod;
				row.number = history.phoneNumber;
				rows.add(row);
			}
			rows.addAll(infoList);
			mAdapter.updateInfo(rows);
		});
	}

	private void tryToAddSpace() {
		if (mSecondPayLayout.getVisibility() != View.VISIBLE) {
			mFillSpace.post(new Runnable() {
				@Override
				public void run() {
					mFillSpace.setVisibility(View.VISIBLE);
				}
			});
		}
	}

	@Override
	public void onHistoryPayMethodClick(int i) {
		// i is a position among the saved rows, and it indexes mHistoryInfoList directly. A bad
		// index or bad JSON is printed and swallowed, which can leave the map partly filled.
		try {
			mSingleChoiceExtraDataMap.clear();
			FillQuickPayInputManager.HistoryInfo historyInfo = mHistoryInfoList.get(i);
			mEntry.setPayMethod(historyInfo.payMethod);
			String extra_data = historyInfo.extra_data;
			JSONObject jsonObject = new JSONObject(extra_data);
			Iterator<String> iterator = jsonObject.keys();
			while (iterator.hasNext()) {
				String key = iterator.next();
				String value = jsonObject.getString(key);
				//格式化手机号码
				if (TextUtils.equals(key, "phoneNumber")) {
					// Only the phoneNumber key is reformatted for the entry's country; other
					// values are copied as they are.
					value = QuickPayUtil.formatNumberNoContryCode(value, mEntry.getCountryCode());
				}
				mSingleChoiceExtraDataMap.put(key, value);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onSelectPayMethodClick(String payMethod, String extraData) {
		// The activity records the method on the entry and moves to the fill page.
		activity.toFillPayMethod(payMethod, extraData);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = getContext();
		activity = (QuickPayPageActivity) getActivity();
		// The presenter is built with this fragment as its view; mPresenter is assigned only
		// through setPresenter.
		new QuickPresenter(mContext, mEntry.getCountryCode(), this);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.quick_pay_display_fragment, container, false);
		initView(mView);
		return mView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Needs the views from onCreateView and a presenter already set.
		refreshData();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.quick_pay_add_method) {
			activity.toSelectPayMethod();
		} else if (id == R.id.quick_pay_confirm) {
			//确认按钮点击
			mConfirmBtn.executeLoading();
			String body = QuickPayUtil.getQuickPayBody(mEntry, mSingleChoiceExtraDataMap);
			QuickPayManager.QuickPayResponseBody response = new QuickPayManager.QuickPayResponseBody();
			response.setBody(body);
			EventBus.getDefault().post(response);
			String phone = mSingleChoiceExtraDataMap.get("phoneNumber");
			activity.setPayNumber(phone);
			QuickAthenaUtil.logEvent(101460000308L, "pay_direct_cl", null);
		}
	}

	@Override
	public void onDestroy() {

		// The presenter is reset before the fragment tears down.
		mPresenter.reset();
		super.onDestroy();
	}

	/**
	 * The activity calls this with false when a payment result arrives.
	 */
	public void setLoadingStatus(boolean loading) {
		if (loading) {
			mConfirmBtn.executeLoading();
		} else {
			mConfirmBtn.stopLoading();
		}
	}
}
