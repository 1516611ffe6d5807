/*
 * Mutable holder for the chosen coupon values; id and money have setters, but rateId and apr have
 * none here and stay null and 0.0 unless filled some other way.
 */
package com.quadalor.app.bean;

/**
 * 选券页里选中的券，由列表页交给宿主页：红包的 id、金额，加息券的 id、利率
 */
public class CouBean {

    private String id;
    private int money;
    private String rateId;
    private double apr;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public String getRateId() {
        return rateId;
    }

    public double getApr() {
        return apr;
    }
}
