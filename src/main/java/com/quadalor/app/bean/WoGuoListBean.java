/*
 * Lists the prizes of one shop category through the CommonListBean getter, each with the hot prize
 * fields.
 */
package com.quadalor.app.bean;

import app.quadalor.com.common.base.bean.CommonListBean;

import java.util.List;

/**
 * 沃果商城分类下的奖品列表
 */
public class WoGuoListBean extends CommonListBean {

    private List<ResultBean> result;

    @Override
    public List<ResultBean> getList() {
        return result;
    }

    /** 奖品：与商城首页热门奖品同一结构 */
    public static class ResultBean extends WoGuoShopBean.ResultBean.HotPrizeListBean {
    }
}
