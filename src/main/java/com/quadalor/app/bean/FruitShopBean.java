/*
 * Holds the list of prizes in the fruit shop. Each prize carries its price in fruit, stock counts,
 * picture, kind and exchange limits, all read through getters. Only the name and type can be
 * changed after the object is built.
 */
package com.quadalor.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 沃果商城（取自 result）：奖品 type 1 现金/红包，2 礼品
 */
public class FruitShopBean {

    private List<PrizeListBean> prizeList;

    public List<PrizeListBean> getPrizeList() {
        return prizeList;
    }

    /**
     * Serializable, unlike the outer bean, so one prize can be serialized on its own; every field
     * is a primitive or a String.
     */
    public static class PrizeListBean implements Serializable {
        private long id;
        private String name;
        private int type;
        private int price; // 所需沃果
        private int number; // 总数量
        private int exchangeNumber; // 已兑换数量
        private String picUrl;
        private String mark;
        private int matterType; // 1 实物，需填地址
        private int maxExchange;
        private int investMinMoney;
        private int investMinDays;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * With setType, these are the only setters in the class, so name and kind can be replaced
         * in place while the other fields stay as read.
         */
        public void setName(String name) {
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getPrice() {
            return price;
        }

        public int getNumber() {
            return number;
        }

        public int getExchangeNumber() {
            return exchangeNumber;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getMark() {
            return mark;
        }

        public int getMatterType() {
            return matterType;
        }

        public int getMaxExchange() {
            return maxExchange;
        }

        public int getInvestMinMoney() {
            return investMinMoney;
        }

        public int getInvestMinDays() {
            return investMinDays;
        }
    }
}
