/*
 * Groups four separately set home-screen sections: a HomeMoreBean, the banner and news beans, and
 * a LiCaiBean, each null until its setter is called. Nothing ties the sections together, so
 * callers must null-check each one they read.
 */
package com.quadalor.app.bean;

import app.quadalor.com.common.base.bean.LiCaiBean;

public class HomeBean {
    private HomeMoreBean noBean;
    private HomeBannerBean homeBannerBean;
    private HomeNewsBean homeNewsBean;
    private LiCaiBean homeBDBean;

    public HomeMoreBean getNoBean() {

        return noBean;
    }

    public void setNoBean(HomeMoreBean noBean) {
        this.noBean = noBean;
    }

    public HomeBannerBean getHomeBannerBean() {
        return homeBannerBean;
    }

    public void setHomeBannerBean(HomeBannerBean homeBannerBean) {
        this.homeBannerBean = homeBannerBean;
    }

    public HomeNewsBean getHomeNewsBean() {
        return homeNewsBean;
    }

    public void setHomeNewsBean(HomeNewsBean homeNewsBean) {
        this.homeNewsBean = homeNewsBean;
    }

    public LiCaiBean getHomeBDBean() {
        return homeBDBean;
    }

    public void setHomeBDBean(LiCaiBean homeBDBean) {
        this.homeBDBean = homeBDBean;
    }
}
