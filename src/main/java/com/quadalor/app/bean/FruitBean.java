/*
 * Holds a fruit count and its detail entries, all read through getters. Each entry renders its
 * seconds-based time as a date-time string and its change as a signed amount. WoGuoMingXiBean
 * reuses this shape for a paged list.
 */
package com.quadalor.app.bean;

import app.quadalor.com.common.utils.TimeUtils;

import java.util.List;

/**
 * 我的沃果（取自 result）：沃果数量和明细
 */
public class FruitBean {

    private int fruitCount;
    private List<FruitDetailListBean> fruitDetailList;

    public int getFruitCount() {
        return fruitCount;
    }

    public List<FruitDetailListBean> getFruitDetailList() {
        return fruitDetailList;
    }

    public static class FruitDetailListBean {
        private String createTime; // 秒
        private String typeStr;
        private int income; // 0 获得 1 消耗
        private int cyanFruitIncrease;

        public String getCreateTime() {
            return createTime;
        }

        public String getTypeStr() {
            return typeStr;
        }

        public int getIncome() {
            return income;
        }

        public int getCyanFruitIncrease() {
            return cyanFruitIncrease;
        }

        public String time() {
            // Seconds are multiplied by 1000 to get milliseconds, so "1500000000" becomes
            // 1500000000000 before formatting as yyyy-MM-dd HH:mm:ss. A null or non-numeric
            // createTime throws NumberFormatException.
            return TimeUtils.getDateTimeFromMillisecond("yyyy-MM-dd HH:mm:ss", Long.valueOf(Long.valueOf(createTime) * 1000));
        }

        public String amount() {
            // Only income 0 gets a plus sign and any other code gives a minus, so income 1 with
            // cyanFruitIncrease 5 yields "-5".
            return (income == 0 ? "+" : "-") + cyanFruitIncrease;
        }
    }
}
