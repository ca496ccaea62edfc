/*
 * Supplies the quick-pay methods offered for a country code, reading resources through the given
 * Context.
 */
package com.transsion.QuickPay.model;

import android.content.Context;

import com.transsion.QuickPay.util.QuickPayUtil;

import java.util.List;

public interface IQuickPayModel {

    List<QuickPayUtil.QuickPayWayInfo> FetchQuickWaysInfo(Context mContext ,String mCountry) ;

}
