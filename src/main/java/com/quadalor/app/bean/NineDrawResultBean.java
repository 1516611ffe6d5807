/*
 * Holds the outcome of one draw: the prize won and the number of draws left. The prize's type
 * tells the caller whether an address is needed or nothing was won.
 */
package com.quadalor.app.bean;

/**
 * 抽奖结果（取自 result）：奖品 type 2 为实物需填地址，4 为谢谢惠顾
 */
public class NineDrawResultBean {

    private PrizeBean prize;
    private int lastNumber; // 剩余抽奖次数

    public PrizeBean getPrize() {
        return prize;
    }

    public int getLastNumber() {
        return lastNumber;
    }

    /**
     * The prize won in this draw. picUrl is returned as is, without the image base that
     * LotteryBean adds.
     */
    public static class PrizeBean {
        private long id;
        private String name;
        private int type;
        private String picUrl;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public String getPicUrl() {
            return picUrl;
        }
    }
}
