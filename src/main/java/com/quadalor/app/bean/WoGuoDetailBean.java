package com.quadalor.app.bean;

import app.quadalor.com.common.utils.WoDunHttpUrl;

/**
 * 兑换前的奖品详情，附带用户可用沃果和默认收货地址
 */
public class WoGuoDetailBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String prizeName;
        private String pic;
        private int prizePrice; // 所需沃果
        private String marketPrice;
        private String prizeDesc; // 详情 HTML
        private int matterType; // 1 实物
        private int fruitCount; // 可用沃果
        private int addressStatus; // 1 有默认收货地址
        private int addressId;
        private String receiveName;
        private String receivePhone;
        private String receiveAddress;

        public String getPrizeName() {
            return prizeName;
        }

        public int getPrizePrice() {
            return prizePrice;
        }

        public String getPrizeDesc() {
            return prizeDesc;
        }

        public int getMatterType() {
            return matterType;
        }

        public int getAddressStatus() {
            return addressStatus;
        }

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

        public String returnPic() {
            return WoDunHttpUrl.returnImgUrl() + pic;
        }

        public String shiChangJia() {
            return "市场价:¥" + marketPrice;
        }

        public String woGuoSize() {
            return prizePrice + "沃果";
        }

        public String keYongWoGuo() {
            return "可用沃果:" + fruitCount;
        }
    }
}
