/*
 * Defines the contract between the pay-way screen and its presenter: the view asks the presenter
 * to fetch pay ways and gets the fetched list back.
 */
package com.transsion.QuickPay;

import com.transsion.QuickPay.base.BasePresenter;
import com.transsion.QuickPay.base.BaseView;
import com.transsion.QuickPay.util.QuickPayUtil;

import java.util.List;

public class QuickPayContract {
    public interface Presenter extends BasePresenter {
        void fetchPayWay();
        void reset();
    }

    public interface View extends BaseView<Presenter> {
        void onPayWayInfoFetched(List<QuickPayUtil.QuickPayWayInfo> list);
    }


}
