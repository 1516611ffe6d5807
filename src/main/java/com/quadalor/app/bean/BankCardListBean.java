/*
 * Response model for bound bank cards whose result entries expose the card fields through getters.
 * Unlike the other list models here, it defines its own getList instead of extending the shared
 * list base.
 */
package com.quadalor.app.bean;

import java.util.List;

/**
 * 已绑定银行卡列表
 */
public class BankCardListBean {

    private List<ResultBean> result;

    public List<ResultBean> getList() {
        return result;
    }

    public static class ResultBean {
        private String id;
        private String bankName;
        private String cardNumber;
        /**
         * Public as well as having a getter, so it can be read or set directly.
         */
        public String logo_url;
        private String des_info; // 限额说明
        private String lamp;
        private String extension;

        public String getId() {
            return id;
        }

        public String getBankName() {
            return bankName;
        }

        public String getCardNumber() {
            return cardNumber;
        }

        // 只显示卡号后四位
        public String cardNumber() {
            // Keeps the last four characters behind a fixed mask, e.g. 1234567812345678 gives ****
            // **** **** 5678; a null number or one shorter than four characters throws.
            return "**** **** **** " + cardNumber.substring(cardNumber.length() - 4);
        }

        public String getLogo_url() {
            return logo_url;
        }

        public String getDes_info() {
            return des_info;
        }

        public String getLamp() {
            return lamp;
        }

        public String getExtension() {
            return extension;
        }
    }
}
