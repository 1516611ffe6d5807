/*
 * Holds an int sign-in state and a FruitBean. The getters and setters read and write them
 * directly, with no checks.
 */
package com.quadalor.app.bean;

public class WoGuoBean {
    private int signInState; //当前签到状态
    private FruitBean fruitBean; //当前化身成角色的形象

    public int getSignInState() {
        return signInState;
    }

    public void setSignInState(int signInState) {
        this.signInState = signInState;
    }

    public FruitBean getFruitBean() {
        return fruitBean;
    }

    public void setFruitBean(FruitBean fruitBean) {
        this.fruitBean = fruitBean;
    }
}
