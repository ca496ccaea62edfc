package com.torsario.ULife;

import com.torsario.ULife.Merchant.TopUp.Bill.BillConstant;
import com.torsario.ULife.util.ULifeConstants;
import com.transsion.QuickPay.base.BasePresenter;
import com.transsion.QuickPay.base.BaseView;

import java.util.List;
import java.util.Map;

/**
 * Links the ULife tab and the More screen with their presenter.
 */
public class ULifeContract {

    public interface Presenter extends BasePresenter {
        /** Loads every SIM's list on the background thread; the view gets it on the main thread. */
        void loadAllPresetULifeData();

        void queryMoreULifeData(String mccMnc, String ussdLevel, String operation, int simIndex);

        void destroy();
    }

    public interface View extends BaseView<Presenter> {
        void allPresetULifeDataLoaded(Map<Integer, List<ULifeConstants.ULifeInfo>> mGroupMap);

        void onBillInfoLoaded(List<BillConstant.BillInfo> infoResult);

        void onMoreULifeQueryCompleted(List<ULifeConstants.ULifeInfo> queryResult);
    }
}
