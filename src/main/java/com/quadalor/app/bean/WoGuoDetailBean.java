/*
 * Wraps one prize under result, reusing the hot prize fields. It adds the description, kind, the
 * user's available fruit and the default delivery address. Only the address status can be changed
 * after the object is built.
 */
package com.quadalor.app.bean;

/**
 * 兑换前的奖品详情，附带用户可用沃果和默认收货地址
 */
public class WoGuoDetailBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    /** 奖品（名称、图片、市场价、所需沃果同热门奖品）及兑换所需信息 */
    public static class ResultBean extends WoGuoShopBean.ResultBean.HotPrizeListBean {
        private String prizeDesc; // 详情 HTML
        private int matterType; // 1 实物
        /**
         * Has no getter and is read only through keYongWoGuo.
         */
        private int fruitCount; // 可用沃果
        private int addressStatus; // 1 有默认收货地址
        private int addressId;
        private String receiveName;
        private String receivePhone;
        private String receiveAddress;

        public String getPrizeDesc() {
            return prizeDesc;
        }

        public int getMatterType() {
            return matterType;
        }

        public int getAddressStatus() {
            return addressStatus;
        }

        /**
         * This is the only setter in the class, so the address status can change in place while
         * the other address fields keep their values.
         */
        public void setAddressStatus(int addressStatus) {
            this.addressStatus = addressStatus;
        }

        public int getAddressId() {
            return addressId;
        }

        public String getReceiveName() {
            return receiveName;
        }

        public String getReceivePhone() {
            return receivePhone;
        }

        public String getReceiveAddress() {
            return receiveAddress;
        }

        public String keYongWoGuo() {
            // Example: fruitCount 120 gives "可用沃果:120".
            return "可用沃果:" + fruitCount;
        }
    }
}
