/*
 * Carries only the sign-in response code and message, in the same shape as NoBean but as a
 * separate type.
 */
package com.quadalor.app.bean;

/**
 * 签到结果：500101 为签到成功
 */
public class SignInBean {

    private String errCode;
    private String errMsg;

    public String getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
