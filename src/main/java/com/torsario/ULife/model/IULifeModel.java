package com.torsario.ULife.model;

import android.content.Context;

import com.torsario.ULife.util.ULifeConstants;

import java.util.List;
import java.util.Map;

/**
 * Maps returned here are keyed by card slot index. ULifeModel returns an empty map or list, never
 * null, when no subscription or MCC/MNC is found.
 */
public interface IULifeModel {
    /**
     * 加载main page不同卡槽的相关数据
    * */
     Map<Integer,List<ULifeConstants.ULifeInfo>> loadAllULifeInfo(Context context);

    /**
     * 加载各个 more page 的数据
     * @param context
     * @param mccMnc the SIM's MCC/MNC, or its MCC for entries shared by all operators
     * @param ussdLevel
     * @param operation the operator, or "all_operation"
     * @param simIndex
     * @return
     */
    List<ULifeConstants.ULifeInfo> loadMoreULifeInfo(Context context, String mccMnc, String ussdLevel, String operation, int simIndex);

    /**
     *  加载main page data 流量和通话时长
     * @param context
     * @return
     */
    List<ULifeConstants.ULifeBannerMainPageInfo> queryBannerMainPageInfo(Context context);

    /**
     *  根据 mccmnc 返回 ULife Main page 数据
     * @param context
     * @return
     */
    Map<Integer,List<ULifeConstants.ULifeInfo>> queryULifeListInfo(Context context);

}
