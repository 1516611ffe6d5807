/*
 * Contract of seven screen-opening calls, each taking the Context to start from. LoginNavigator
 * and DefaultNavigator implement it.
 */
package com.quadalor.app.dialog;

import android.content.Context;

public interface Navigator {

    void openWoGuoShop(Context mContext);  //我果

    void openInviteFriends(Context mContext);//邀请好友

    void openCoupon(Context mContext);  //我的优惠券

    void openHongBao(Context mContext);  //我的红包

    void openCapitalRecord(Context mContext);  //资金记录

    void openInvestment(Context mContext);      //我的投资

    void openSelectBank(Context mContext);
}
