/*
 * Read-only exchange result whose result object holds the prize name, exchanged count and price;
 * getResult returns null when absent.
 */
package com.quadalor.app.bean;

/**
 * 兑换结果：奖品名、兑换数量、消耗沃果
 */
public class DuiHuanBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String prizeName;
        private int exNumber;
        private int price;

        public String getPrizeName() {
            return prizeName;
        }

        public int getExNumber() {
            return exNumber;
        }

        public int getPrice() {
            return price;
        }
    }
}
