/*
 * Extends the lottery data (fruit count, prizes and winning records) with the invite link, invite
 * count, invite earnings and remaining draws, all read-only through getters.
 */
package com.quadalor.app.bean;

/**
 * 邀请好友（取自 result）：邀请信息、抽奖次数，奖品和中奖记录与 LotteryBean 同形
 */
public class InvestFrendBean extends LotteryBean {

    private String inviteUrl;
    private int inviteCount;
    private double inviteEarnings;
    private int lotteryNumber; // 剩余抽奖次数

    public String getInviteUrl() {
        return inviteUrl;
    }

    public int getInviteCount() {
        return inviteCount;
    }

    public double getInviteEarnings() {
        return inviteEarnings;
    }

    public int getLotteryNumber() {
        return lotteryNumber;
    }
}
