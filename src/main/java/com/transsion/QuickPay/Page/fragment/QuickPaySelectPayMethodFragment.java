/*
 * Lists the pay methods available for the entry's country and forwards the user's choice to the
 * host activity. onCreate restores the entry when needed and builds a QuickPresenter for the
 * country, with this fragment as its view; the fragment receives the presenter through
 * setPresenter. onCreateView then asks the presenter to fetch pay ways, and the results come back
 * in onPayWayInfoFetched to fill the RecyclerView adapter. Tapping a method calls the activity's
 * toFillPayMethod.
 */
package com.transsion.QuickPay.Page.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.transsion.QuickPay.Builder.QuickPayEntry;
import com.transsion.QuickPay.Page.QuickPayPageActivity;
import com.transsion.QuickPay.QuickPayContract;
import com.transsion.QuickPay.QuickPayWayAdapter;
import com.transsion.QuickPay.QuickPresenter;
import com.transsion.QuickPay.util.QuickPayUtil;
import com.transsion.quickpay.R;

import java.util.List;

public class QuickPaySelectPayMethodFragment extends Fragment implements QuickPayContract.View, QuickPayWayAdapter.OnPayWayClickListener {

    private View mView;
    private RecyclerView mShowPayList;
    private QuickPayWayAdapter mAdapter;
    private QuickPayEntry mEntry;
    private QuickPayPageActivity mActivity;
    private Context mContext;
    /**
     * Assigned only in setPresenter. refreshData and onDestroy use it without a null check, so it
     * must be set before the view is created.
     */
    private QuickPayContract.Presenter mPresenter;

    private void refreshData() {
        mPresenter.fetchPayWay();
    }

    public QuickPaySelectPayMethodFragment() {
    }

    public void initView(View rootView) {
        mShowPayList = rootView.findViewById(R.id.show_pay_method_recycler_view);
        mAdapter = new QuickPayWayAdapter(mContext);
        mAdapter.setOnPayWayClickListener(this);
        mShowPayList.setLayoutManager(new LinearLayoutManager(mContext));
        mShowPayList.setAdapter(mAdapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getContext();
        mActivity = (QuickPayPageActivity) getActivity();

        // After recreation, the entry comes back from the bundle written in onSaveInstanceState.
        // On first creation, setData must already have been called, because the country code is
        // read just below.
        if (savedInstanceState != null) {
            mEntry = (QuickPayEntry) savedInstanceState.getSerializable("quick_pay_entry");
        }

        // The presenter is not kept in a field here; mPresenter is set only when setPresenter is
        // called.
        new QuickPresenter(mContext, mEntry.getCountryCode(), this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.quick_pay_pick_method_layout, container, false);
        initView(mView);
        refreshData();
        return mView;
    }


    @Override
    public void setPresenter(QuickPayContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onPayWayInfoFetched(List<QuickPayUtil.QuickPayWayInfo> infos) {
        // Posting to the RecyclerView runs the adapter update on the UI thread, whichever thread
        // delivers the result.
        mShowPayList.post(() -> mAdapter.updateInfo(infos));
    }

    @Override
    public void onSelectPayMethodClick(String payMethod, String name) {
        mActivity.toFillPayMethod(payMethod, name);
    }

    @Override
    public void onHistoryPayMethodClick(int id) {

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("quick_pay_entry", mEntry);
    }

    public void setData(QuickPayEntry entry) {
        this.mEntry = entry;
    }

    @Override
    public void onDestroy() {
        // The presenter is reset before the fragment's own teardown runs.
        mPresenter.reset();
        super.onDestroy();
    }
}
