/*
 * Adds a time string and a mutable checked flag to the coupon result item; the no-argument
 * constructor passes null to the parent's one-argument constructor.
 */
package com.quadalor.app.bean;

/**
 * 加息券列表 (project/increase) 的一项，与 SelectCouponBean 同一个回答；另有领取时间和列表里的勾选状态
 */
public class AddRateBean extends SelectCouponBean.ResultBean {

    private String getTime; // 秒
    private boolean checkedStatus;

    public AddRateBean() {
        super(null);
    }

    public String getGetTime() {
        return getTime;
    }

    public boolean getCheckedStatus() {
        return checkedStatus;
    }

    public void setCheckedStatus(boolean checkedStatus) {
        this.checkedStatus = checkedStatus;
    }
}
