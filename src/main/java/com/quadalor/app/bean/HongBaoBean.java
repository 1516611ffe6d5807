/*
 * Holds red packet entries and exposes them as the CommonListBean list. Each entry turns its
 * amount, spending condition and seconds-based expiry into display text. GiftBean builds on the
 * entry type.
 */
package com.quadalor.app.bean;

import app.quadalor.com.common.base.bean.CommonListBean;
import app.quadalor.com.common.utils.TimeUtils;

import java.util.List;

/**
 * 红包列表
 */
public class HongBaoBean extends CommonListBean {

    private List<ResultBean> result;

    @Override
    public List<ResultBean> getList() {
        return result;
    }

    public static class ResultBean {
        private String id; // "" 表示不使用红包
        private int money;
        private int status; // 0 可用，其他为已使用或已过期
        private String awardAlias;
        private int lowAccount;
        private int minLimit;
        private String endTime; // 秒

        /**
         * This is the sole constructor, so every subclass, such as GiftBean, must pass an id
         * explicitly.
         */
        public ResultBean(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public int getMoney() {
            return money;
        }

        public int getStatus() {
            return status;
        }

        public String getAwardAlias() {
            return awardAlias;
        }

        public int getLowAccount() {
            return lowAccount;
        }

        public int getMinLimit() {
            return minLimit;
        }

        public String getEndTime() {
            return endTime;
        }

        public String returnMoney() {
            return String.valueOf(money);
        }

        public String returnCondition() {
            // Example: lowAccount 100 and minLimit 30 give "满100元可用(30天及以上项目)".
            return "满" + lowAccount + "元可用(" + minLimit + "天及以上项目)";
        }

        public String returnTime() {
            // endTime in seconds is scaled by 1000 to milliseconds and formatted as yyyy-MM-dd
            // after the "有效期至" prefix. A null or non-numeric endTime throws NumberFormatException.
            return "有效期至" + TimeUtils.getDateTimeFromMillisecond("yyyy-MM-dd", Long.valueOf(Long.valueOf(endTime) * 1000));
        }
    }
}
