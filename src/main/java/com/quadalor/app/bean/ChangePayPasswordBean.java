/*
 * Response model whose result object carries a page address and a contract address; getResult
 * returns null when the response has no result.
 */
package com.quadalor.app.bean;

/**
 * 返回需要打开的网页地址 result.url
 */
public class ChangePayPasswordBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String url;
        private String viewContractUrl; // 收益权转让协议的地址

        public String getUrl() {
            return url;
        }

        public String getViewContractUrl() {
            return viewContractUrl;
        }
    }
}
