/*
 * Holds the fruit count, the prize list and the winning records. GoodLuckyBean.ResultBean,
 * InvestFrendBean and ShopChangeRecordeBean extend it to reuse these fields. Prize pictures become
 * full addresses by prefixing the image base from WoDunHttpUrl.
 */
package com.quadalor.app.bean;

import app.quadalor.com.common.utils.WoDunHttpUrl;

import java.util.List;

/**
 * 好运拉霸（取自 result）：沃果数量、奖品、中奖记录
 */
public class LotteryBean {

    private int fruitCount;
    private List<PrizeListBean> prizeList;
    private List<PrizeExchangeListBean> prizeExchangeList;

    public int getFruitCount() {
        return fruitCount;
    }

    public List<PrizeListBean> getPrizeList() {
        return prizeList;
    }

    public List<PrizeExchangeListBean> getPrizeExchangeList() {
        return prizeExchangeList;
    }

    /**
     * id and type have no getters, so only the name and picture are readable from outside.
     */
    public static class PrizeListBean {
        private long id;
        private String name;
        private String picUrl;
        private int type;

        public String getName() {
            return name;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String returnUrl() {
            // Prefixes picUrl with WoDunHttpUrl.returnImgUrl() and adds no separator, so any slash
            // between them must come from one of the two parts.
            return WoDunHttpUrl.returnImgUrl() + picUrl;
        }
    }

    // 中奖记录
    public static class PrizeExchangeListBean {
        /**
         * All winning record fields are read-only, and createTime stays raw seconds text with no
         * formatting helper in this class.
         */
        private long id;
        private String createTime; // 秒
        private String name;
        private String orderNumber;
        private String shippingAddress;
        private int type;

        public long getId() {
            return id;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getName() {
            return name;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getShippingAddress() {
            return shippingAddress;
        }

        public int getType() {
            return type;
        }
    }
}
