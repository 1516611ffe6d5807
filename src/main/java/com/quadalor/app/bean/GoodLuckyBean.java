/*
 * Wraps one result whose type is LotteryBean with nothing added.
 */
package com.quadalor.app.bean;

/**
 * 好运拉霸，result 即 LotteryBean
 */
public class GoodLuckyBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean extends LotteryBean {
    }
}
