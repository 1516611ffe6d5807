/*
 * Implements Account over four fields supplied by the constructor and answers the interface's
 * calls from them. Both name and mobile return the phone number, and isShiMing returns the
 * real-name flag. toJson serialises the whole object through JsonUtils.
 */
package com.quadalor.app.bean;

import app.quadalor.com.common.account.Account;
import app.quadalor.com.common.utils.JsonUtils;

public class UserBean implements Account {
    private String phone;
    private String userName;
    private long userID;
    private boolean realNameIdentify;

    @Override
    public String name() {
        return getPhone();
    }

    @Override
    public String mobile() {
        return getPhone();
    }

    @Override
    public boolean isShiMing() {
        return isRealNameIdentify();
    }

    @Override
    public String toJson() {
        return JsonUtils.toJson(this);
    }

    @Override
    public Long getUserId() {
        // Boxes the primitive userID, so the result is never null; an id of 0 comes back as 0.
        return getUserID();
    }

    public UserBean(String phone, String userName, long userID, boolean realNameIdentify) {
        this.phone = phone;
        this.userName = userName;
        this.userID = userID;
        this.realNameIdentify = realNameIdentify;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public long getUserID() {
        return userID;
    }

    public void setUserID(long userID) {
        this.userID = userID;
    }

    public boolean isRealNameIdentify() {
        return realNameIdentify;
    }

    public void setRealNameIdentify(boolean realNameIdentify) {
        this.realNameIdentify = realNameIdentify;
    }
}
