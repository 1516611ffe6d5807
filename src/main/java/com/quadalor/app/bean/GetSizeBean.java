/*
 * Holds six nullable Integer counts and status values, which the constructor sets all at once and
 * the setters set one at a time. The text helpers add a unit or map the sign-in flag to a label
 * for display. Every helper reads its value through a getter except returnSignState, which reads
 * signStatus directly.
 */
package com.quadalor.app.bean;

public class GetSizeBean {

    public Integer fruitCount;
    public Integer increaseCount;
    public Integer awardCount;
    public Integer signStatus;
    public Integer newIncreaseCount;
    public Integer newAwardCount;

    public GetSizeBean(Integer fruitCount, Integer increaseCount, Integer awardCount, Integer signStatus, Integer newIncreaseCount, Integer newAwardCount) {
        this.fruitCount = fruitCount;
        this.increaseCount = increaseCount;
        this.awardCount = awardCount;
        this.signStatus = signStatus;
        this.newIncreaseCount = newIncreaseCount;
        this.newAwardCount = newAwardCount;
    }

    public Integer getNewIncreaseCount() {
        return newIncreaseCount;
    }

    public void setNewIncreaseCount(Integer newIncreaseCount) {
        this.newIncreaseCount = newIncreaseCount;
    }

    public Integer getNewAwardCount() {
        return newAwardCount;
    }

    public void setNewAwardCount(Integer newAwardCount) {
        this.newAwardCount = newAwardCount;
    }

    /**
     * String concatenation turns a null fruitCount into the text "null" instead of failing.
     */
    public String returnWoGuo() {
        return getFruitCount() + "";
    }

    /**
     * Appends the sheet unit, so increaseCount 3 gives "3张"; a null count gives "null张".
     */
    public String returnJiaXiQuan() {
        return getIncreaseCount() + "张";
    }

    public String returnHongBao() {
        return getAwardCount() + "张";

    }

    /**
     * Unboxes signStatus to compare it with 1, so a null value throws NullPointerException. A
     * value of 1 gives 已签到 and any other number gives 未签到.
     */
    public String returnSignState() {
        return signStatus == 1 ? "已签到" : "未签到";
    }

    public Integer getFruitCount() {
        return fruitCount;
    }

    public void setFruitCount(Integer fruitCount) {
        this.fruitCount = fruitCount;
    }

    public Integer getIncreaseCount() {
        return increaseCount;
    }

    public void setIncreaseCount(Integer increaseCount) {
        this.increaseCount = increaseCount;
    }

    public Integer getAwardCount() {
        return awardCount;
    }

    public void setAwardCount(Integer awardCount) {
        this.awardCount = awardCount;
    }

    public Integer getSignStatus() {
        return signStatus;
    }

    public void setSignStatus(Integer signStatus) {
        this.signStatus = signStatus;
    }
}
