/*
 * Wraps one invite summary under result, holding the link, two counts, the earnings and the
 * remaining draws.
 */
package com.quadalor.app.bean;

/**
 * 邀请好友信息：邀请链接、邀请人数、投资人数、奖励
 */
public class InviteFriendsBean {

    private InvestBean result;

    public InvestBean getResult() {
        return result;
    }

    public static class InvestBean {
        private String inviteUrl;
        /**
         * Both counts arrive as strings here, unlike the int invite count in InvestFrendBean.
         */
        private String inviteCount;
        private String inviteInvestCount;
        private double inviteEarnings;
        private int lotteryNumber; // 剩余抽奖次数

        public String getInviteUrl() {
            return inviteUrl;
        }

        public String getInviteCount() {
            return inviteCount;
        }

        public String getInviteInvestCount() {
            return inviteInvestCount;
        }

        public double getInviteEarnings() {
            return inviteEarnings;
        }

        public String ciShu() {
            // lotteryNumber has no getter and is exposed only through this text, so 3 gives
            // "剩余3次抽奖机会".
            return "剩余" + lotteryNumber + "次抽奖机会";
        }
    }
}
