/*
 * Carries the result of an investment quote: the ids and values of an interest-rate coupon and a
 * red packet, plus the expected interest. The text helpers treat ids 0 and 1 as special cases and
 * otherwise show the coupon rate or the packet amount.
 */
package com.quadalor.app.bean;

import java.math.BigDecimal;

public class TouZiReturnBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private Long increaseBillId;
        private BigDecimal increaseBillApr;
        private Long awardBillId;
        private Integer awardMoney;
        private BigDecimal interest;

        public ResultBean(Long increaseBillId, BigDecimal increaseBillApr, Long awardBillId, Integer awardMoney, BigDecimal interest) {
            this.increaseBillId = increaseBillId;
            this.increaseBillApr = increaseBillApr;
            this.awardBillId = awardBillId;
            this.awardMoney = awardMoney;
            this.interest = interest;
        }

        public String lii() {
            // BigDecimal text keeps its scale, so 12.50 gives "12.50元"; a null interest gives
            // "null元".
            return interest + "元";
        }

        // id 0: none available, id 1: nothing to show
        public String coupon() {
            // Comparing the Long id with an int literal unboxes it, so a null id throws
            // NullPointerException. Id 7 with rate 1.5 gives "1.5%加息".
            return getIncreaseBillId() == 0 ? "暂无可使用加息券" : getIncreaseBillId() == 1 ? "" : getIncreaseBillApr() + "%加息";
        }

        public String hongBao() {
            // Uses the same special ids 0 and 1 as coupon, but on awardBillId. Id 5 with
            // awardMoney 10 gives "10元红包", and a null id throws NullPointerException.
            return getAwardBillId() == 0 ? "暂无可使用红包" : getAwardBillId() == 1 ? "" : getAwardMoney() + "元红包";
        }

        public Long getIncreaseBillId() {
            return increaseBillId;
        }

        public void setIncreaseBillId(Long increaseBillId) {
            this.increaseBillId = increaseBillId;
        }

        public BigDecimal getIncreaseBillApr() {
            return increaseBillApr;
        }

        public void setIncreaseBillApr(BigDecimal increaseBillApr) {
            this.increaseBillApr = increaseBillApr;
        }

        public Long getAwardBillId() {
            return awardBillId;
        }

        public void setAwardBillId(Long awardBillId) {
            this.awardBillId = awardBillId;
        }

        public Integer getAwardMoney() {
            return awardMoney;
        }

        public void setAwardMoney(Integer awardMoney) {
            this.awardMoney = awardMoney;
        }

        public BigDecimal getInterest() {
            return interest;
        }

        public void setInterest(BigDecimal interest) {
            this.interest = interest;
        }
    }


}
