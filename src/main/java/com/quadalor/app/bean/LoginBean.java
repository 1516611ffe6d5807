/*
 * Maps a login response whose result object carries the signed-in user's account fields. LoginBean
 * only holds and returns that object. ResultBean is a plain holder with getters and setters and no
 * derived values, so every field keeps whatever was assigned to it. Fields that are never set
 * default to 0 for primitives and null for strings.
 */
package com.quadalor.app.bean;

public class LoginBean {

    /**
     * Null until setResult runs, so callers reading user fields must check it first.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * A primitive long, so an id that was never set reads as 0 rather than null.
         */
        private long userId;
        private String userName;
        private String orderNumber;
        private String userPhone;
        /**
         * Status values held as plain ints; this bean attaches no meaning to them and returns them
         * exactly as assigned.
         */
        private int userPhoneStatus;
        private int userRealStatus;
        private int loginNumber;
        private String userPayPass;
        /**
         * Kept as a raw string; unlike the time fields in the other beans here, no helper converts
         * it to a formatted date.
         */
        private String registerTime;
        private String registerIp;
        /**
         * An invite count that was never set reads as 0.
         */
        private int userInviteNumber;
        private String userFrom;

        public int getLoginNumber() {
            return loginNumber;
        }

        public void setLoginNumber(int loginNumber) {
            this.loginNumber = loginNumber;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getRegisterIp() {
            return registerIp;
        }

        public void setRegisterIp(String registerIp) {
            this.registerIp = registerIp;
        }

        public String getRegisterTime() {
            return registerTime;
        }

        public void setRegisterTime(String registerTime) {
            this.registerTime = registerTime;
        }

        public String getUserFrom() {
            return userFrom;
        }

        public void setUserFrom(String userFrom) {
            this.userFrom = userFrom;
        }

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public int getUserInviteNumber() {
            return userInviteNumber;
        }

        public void setUserInviteNumber(int userInviteNumber) {
            this.userInviteNumber = userInviteNumber;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserPayPass() {
            return userPayPass;
        }

        public void setUserPayPass(String userPayPass) {
            this.userPayPass = userPayPass;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public int getUserPhoneStatus() {
            return userPhoneStatus;
        }

        public void setUserPhoneStatus(int userPhoneStatus) {
            this.userPhoneStatus = userPhoneStatus;
        }

        public int getUserRealStatus() {
            return userRealStatus;
        }

        public void setUserRealStatus(int userRealStatus) {
            this.userRealStatus = userRealStatus;
        }
    }
}
