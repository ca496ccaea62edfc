/*
 * Pairs the bill screen's roles: the presenter starts a load, and the view toggles the loading
 * state and receives the bills.
 */
package com.torsario.ULife.Merchant.TopUp.Bill;

import com.transsion.QuickPay.base.BasePresenter;
import com.transsion.QuickPay.base.BaseView;
import com.torsario.ULife.Merchant.TopUp.Bill.BillConstant.BillInfo;

import java.util.List;

public class BillContract {

    public interface Presenter extends BasePresenter{

        void loadBill();

    }

    public interface View extends BaseView<Presenter>{
        void setRefresh(boolean enable);
        void onBillInfoLoaded(List<BillInfo> billInfo);

    }
}
