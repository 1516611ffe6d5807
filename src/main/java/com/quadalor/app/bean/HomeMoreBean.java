/*
 * Wraps a single int status under result; the class comment ties status 1 to showing the home
 * banner.
 */
package com.quadalor.app.bean;

/**
 * 首页更多信息开关：result.status 为 1 时显示首页横幅
 */
public class HomeMoreBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private int status;

        public int getStatus() {
            return status;
        }
    }
}
