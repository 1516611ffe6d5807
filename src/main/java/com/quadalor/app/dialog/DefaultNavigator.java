/*
 * Navigator for the authorized state. Each method opens its matching screen through that
 * activity's static start, or launch for bank selection, passing the given context. It keeps no
 * state. NavigationManager switches to it through setNavigator, in place of the LoginNavigator it
 * starts with.
 */
package com.quadalor.app.dialog;

import android.content.Context;

import com.quadalor.app.ui.activity.home.InviteFriendsActivity;
import com.quadalor.app.ui.activity.home.WoGuoShopActivity;
import com.quadalor.app.ui.activity.wode.CapitalRecordActivity;
import com.quadalor.app.ui.activity.wode.CouponActivity;
import com.quadalor.app.ui.activity.wode.MineHongBaoActivity;
import com.quadalor.app.ui.activity.wode.MineInvestmentActivity;
import com.quadalor.app.ui.activity.wode.SelectBankActivity;

/**
 * 授权后默认页面跳转
 */
public class DefaultNavigator implements Navigator {

    /**
     * Nothing to set up, so any instance behaves the same.
     */
    public DefaultNavigator() {
    }

    @Override
    public void openWoGuoShop(Context mContext) {
        WoGuoShopActivity.start(mContext);
    }

    @Override
    public void openInviteFriends(Context mContext) {
        InviteFriendsActivity.start(mContext);
    }

    @Override
    public void openCoupon(Context mContext) {
        CouponActivity.start(mContext);
    }

    @Override
    public void openHongBao(Context mContext) {
        MineHongBaoActivity.start(mContext);
    }


    @Override
    public void openCapitalRecord(Context mContext) {
        CapitalRecordActivity.start(mContext);
    }

    @Override
    public void openInvestment(Context mContext) {
        MineInvestmentActivity.start(mContext);
    }

    @Override
    public void openSelectBank(Context mContext) {
        SelectBankActivity.launch(mContext);
    }

}
