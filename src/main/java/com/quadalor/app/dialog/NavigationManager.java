/*
 * Lazily created singleton that passes each open call to the current Navigator. Callers use one
 * entry point while the target changes with login state. It starts with LoginNavigator, and
 * setNavigator switches the target for all later calls.
 */
package com.quadalor.app.dialog;

import android.content.Context;

public class NavigationManager {

    Navigator navigator;
    private static volatile NavigationManager instance;

    private NavigationManager() {
        navigator = new LoginNavigator();
    }

    /**
     * Double-checked locking: the second null check inside the lock means at most one instance is
     * built, and volatile makes it fully visible to other threads.
     */
    public static NavigationManager getInstance() {
        if (instance == null) {
            synchronized (NavigationManager.class){
                if (instance == null){
                    instance = new NavigationManager();
                }
            }
        }
        return instance;
    }

    public void setNavigator(Navigator navigator) {
        this.navigator = navigator;
    }

    public void openWoGuoShop(Context mContext) {
        navigator.openWoGuoShop(mContext);
    }

    public void openInviteFriends(Context mContext) {
        navigator.openInviteFriends(mContext);
    }

    public void openCoupon(Context mContext) {
        navigator.openCoupon(mContext);
    }

    public void openHongBao(Context mContext) {
        navigator.openHongBao(mContext);
    }


    public void openCapitalRecord(Context mContext) {
        navigator.openCapitalRecord(mContext);
    }

    public void openInvestment(Context mContext) {
        navigator.openInvestment(mContext);
    }

    public void openSelectBank(Context mContext) {
        navigator.openSelectBank(mContext);
    }



}
