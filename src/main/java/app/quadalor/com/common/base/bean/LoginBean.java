/*
 * Wraps a single ResultBean under result, and each value in it has a plain getter and setter. The
 * nested class holds user data such as an id, name, phone, registration details, a pay-password
 * string and two status codes. Nothing here checks or converts values, so callers get back exactly
 * what was last set.
 */
package app.quadalor.com.common.base.bean;

public class LoginBean {

    /**
     * Null until assigned; getResult does not create a ResultBean when it is missing.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Unlike LiCaiBean.ResultBean, it is not Serializable and keeps the implicit no-arg
     * constructor.
     */
    public static class ResultBean {

        private int loginNumber;
        /**
         * A String here, whereas LiCaiBean.ResultBean keeps its orderNumber as an int.
         */
        private String orderNumber;
        private String registerIp;
        private String registerTime;
        private String userFrom;
        /**
         * A primitive long, so an unset id reads as 0, while Account.getUserId returns a boxed
         * Long.
         */
        private long userId;
        private int userInviteNumber;
        private String userName;
        private String userPayPass;
        private String userPhone;
        /**
         * No constants for these codes are defined here, and an unset value reads as 0.
         */
        private int userPhoneStatus;
        private int userRealStatus;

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
