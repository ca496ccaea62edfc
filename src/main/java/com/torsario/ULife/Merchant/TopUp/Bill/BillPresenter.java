/*
 * Runs one bill load. The constructor registers itself with the view and creates the model.
 * loadBill shows loading, sets a listener and asks the model to load; the listener hides loading
 * and passes the list to the view.
 */
package com.torsario.ULife.Merchant.TopUp.Bill;

import android.content.Context;

import com.torsario.ULife.Merchant.TopUp.Bill.BillConstant.BillInfo;
import com.torsario.ULife.Merchant.TopUp.Bill.model.BillModel;
import com.torsario.ULife.Merchant.TopUp.Bill.model.IBillModel;

import java.util.List;

public class BillPresenter implements BillContract.Presenter {
    private BillContract.View mView;
    private IBillModel mModel;
    private Context mContext;
    public BillPresenter(Context context,BillContract.View view){
        mContext = context;
        mView = view;
        mView.setPresenter(this);
        mModel = new BillModel();
    }
    @Override
    public void loadBill() {
        mView.setRefresh(true);
        // The listener is set before the load starts, so the result already has a receiver.
        mModel.setPayResultListener(new BillModel.PayResultListener() {
            @Override
            public void onPayComplete(List<BillInfo> list) {
                mView.setRefresh(false);
                mView.onBillInfoLoaded(list);
            }
        });
        mModel.loadBillInfo(mContext);
    }

}
