/*
 * Exposes the fruit details under result as a paged list.
 */
package com.quadalor.app.bean;

import app.quadalor.com.common.base.bean.CommonListBean;

import java.util.List;

/**
 * 沃果明细，列表在 result.fruitDetailList（result 与 FruitBean 同形）
 */
public class WoGuoMingXiBean extends CommonListBean {

    private ResultBean result;

    @Override
    public List<FruitBean.FruitDetailListBean> getList() {
        // Unlike the other list beans, this reads through result, so a missing result throws
        // NullPointerException.
        return result.getFruitDetailList();
    }

    public static class ResultBean extends FruitBean {
    }
}
