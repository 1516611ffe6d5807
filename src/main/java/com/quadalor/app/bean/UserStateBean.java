/*
 * Wraps the user's real-name state under result: a status code plus the name and ID card number,
 * which the class comment ties to status 1.
 */
package com.quadalor.app.bean;

/**
 * 用户实名状态：userRealStatus 为 1 时已实名，附带姓名和身份证号
 */
public class UserStateBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private int userRealStatus;
        private String realName;
        private String userCard;

        public int getUserRealStatus() {
            return userRealStatus;
        }

        public String getRealName() {
            return realName;
        }

        public String getUserCard() {
            return userCard;
        }
    }
}
