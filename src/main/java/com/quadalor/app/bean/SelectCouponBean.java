/*
 * Lists interest-raising coupons through the CommonListBean getter. Each coupon renders its rate,
 * its amount-and-term condition and its seconds-based expiry as text. The shape mirrors the red
 * packet entry, with a rate instead of an amount and an added maximum term.
 */
package com.quadalor.app.bean;

import app.quadalor.com.common.base.bean.CommonListBean;
import app.quadalor.com.common.utils.TimeUtils;

import java.util.List;

/**
 * 加息券列表
 */
public class SelectCouponBean extends CommonListBean {

    private List<ResultBean> result;

    @Override
    public List<ResultBean> getList() {
        return result;
    }

    public static class ResultBean {
        private String id; // "" 表示不使用加息券
        private String apr;
        private int status; // 0 可用
        private String increaseName;
        private int lowAccount;
        private int minLimit;
        private int maxLimit;
        private String endTime; // 秒

        /**
         * This is the sole constructor, so the id must be supplied whenever a coupon is built in
         * code.
         */
        public ResultBean(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public String getApr() {
            return apr;
        }

        public int getStatus() {
            return status;
        }

        public String getIncreaseName() {
            return increaseName;
        }

        public int getLowAccount() {
            return lowAccount;
        }

        public int getMinLimit() {
            return minLimit;
        }

        public int getMaxLimit() {
            return maxLimit;
        }

        public String getEndTime() {
            return endTime;
        }

        public String returnApr() {
            // apr is text, so "1.5" becomes "+1.5%".
            return "+" + apr + "%";
        }

        public String returnCondition() {
            // Example: lowAccount 1000, minLimit 30 and maxLimit 180 give "满1000元可用(30天--180天项目)".
            return "满" + lowAccount + "元可用(" + minLimit + "天--" + maxLimit + "天项目)";
        }

        public String returnTime() {
            // Seconds are multiplied by 1000 and formatted as yyyy-MM-dd. A null or non-numeric
            // endTime throws NumberFormatException.
            return "有效期至" + TimeUtils.getDateTimeFromMillisecond("yyyy-MM-dd", Long.valueOf(Long.valueOf(endTime) * 1000));
        }
    }
}
