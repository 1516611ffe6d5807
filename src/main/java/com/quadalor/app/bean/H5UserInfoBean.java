/*
 * Carries a user id and a login flag as strings, set only through the constructor; the class has
 * no getters or setters.
 */
package com.quadalor.app.bean;

/**
 * 交给 H5 页面的用户信息：用户 id 和是否登录（"1"/"0"）
 */
public class H5UserInfoBean {

    private String userId;
    private String isLogin;

    public H5UserInfoBean(String userId, String isLogin) {
        this.userId = userId;
        this.isLogin = isLogin;
    }
}
