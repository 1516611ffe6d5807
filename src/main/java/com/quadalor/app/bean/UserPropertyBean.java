/*
 * Holds a server response: errCode, errMsg and responseTime, plus a nested ResultBean of account
 * figures. Most members are plain getters and setters. Three no-argument methods turn money values
 * into display strings. ResultBean is Serializable; the outer class is not.
 */
package com.quadalor.app.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;

public class UserPropertyBean {

    private String errCode;
    private String errMsg;
    private String responseTime;

    private ResultBean result;

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getResponseTime() {
        return responseTime;
    }

    public void setResponseTime(String responseTime) {
        this.responseTime = responseTime;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {

        /**
         * These amounts are doubles, while realMoney and totalMoney are BigDecimal and
         * waitTotalMoney is a String.
         */
        private double frostMoney;
        private double haveInterest;
        private BigDecimal realMoney;
        private BigDecimal totalMoney;
        private double waitInterest;
        private double expMoney;
        private double savepotInterest;
        private String realCard;//是否实名认证
        private String payPass;
        private String waitTotalMoney; // 待收金额
        private double expUseMoney;

        /**
         * Null gives "0.00". Otherwise the BigDecimal's own toString is used with no fixed scale,
         * so 12.5 gives "12.5", not "12.50".
         */
        public String realMoney(){
            String str=String.valueOf(getRealMoney());
            return getRealMoney()==null?"0.00":str;
        }

        //获取总资产
        public String totalMoney(){
            // Same rule as realMoney, applied to totalMoney.
            String str=String.valueOf(getTotalMoney());
            return getTotalMoney()==null?"0.00":str;
        }


        //获取累计收益
        public String accumulated() {
            // Each double is turned into its shortest decimal string before it becomes a
            // BigDecimal, so 0.1 and 0.2 add to exactly 0.3, not 0.30000000000000004.
            Double a = new Double(getHaveInterest());
            Double b = new Double(getWaitInterest());
            BigDecimal b1 = new BigDecimal("" + a);
            BigDecimal b2 = new BigDecimal("" + b);
            BigDecimal b3 = b1.add(b2);
            String d = "" + b3;
            // The sum goes back through double, then the pattern gives at least one integer digit,
            // no grouping and exactly two decimals: 0.3 shows as "0.30", and 3.75 stays "3.75".
            DecimalFormat df = new DecimalFormat("######0.00");
            double d1 = Double.parseDouble(d);
            return df.format(d1);
        }


        public double getSavepotInterest() {
            return savepotInterest;
        }

        public void setSavepotInterest(double savepotInterest) {
            this.savepotInterest = savepotInterest;
        }

        public String getPayPass() {
            return payPass;
        }

        public void setPayPass(String payPass) {
            this.payPass = payPass;
        }

        public BigDecimal getRealMoney() {
            return realMoney;
        }

        public void setRealMoney(BigDecimal realMoney) {
            this.realMoney = realMoney;
        }

        public BigDecimal getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(BigDecimal totalMoney) {
            this.totalMoney = totalMoney;
        }

        public String getRealCard() {
            return realCard;
        }

        /**
         * Despite its name, this is the only setter that writes realCard.
         */
        public void setRealaord(String realCard) {
            this.realCard = realCard;
        }

        public double getExpMoney() {
            return expMoney;
        }

        public void setExpMoney(double expMoney) {
            this.expMoney = expMoney;
        }

        public double getExpUseMoney() {
            return expUseMoney;
        }

        public void setExpUseMoney(double expUseMoney) {
            this.expUseMoney = expUseMoney;
        }

        public double getFrostMoney() {
            return frostMoney;
        }

        public void setFrostMoney(double frostMoney) {
            this.frostMoney = frostMoney;
        }

        public double getHaveInterest() {
            return haveInterest;
        }

        public void setHaveInterest(double haveInterest) {
            this.haveInterest = haveInterest;
        }


        public double getWaitInterest() {
            return waitInterest;
        }

        public void setWaitInterest(double waitInterest) {
            this.waitInterest = waitInterest;
        }

        public String getWaitTotalMoney() {
            return waitTotalMoney;
        }

        public void setWaitTotalMoney(String waitTotalMoney) {
            this.waitTotalMoney = waitTotalMoney;
        }
    }
}
