/*
 * Carries only a response's error code and message; bannerResult extends it to add a list.
 */
package com.quadalor.app.bean;

/**
 * 无数据返回的接口结果，只带返回码和提示
 */
public class NoBean {

    private String errCode;
    private String errMsg;

    public String getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
