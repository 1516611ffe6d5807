/*
 * Models one page of capital-flow records as a CommonListBean whose list is the result entries,
 * and turns each entry's raw fields into display values. Each ResultBean picks an icon resource
 * from its numeric icon type, formats its creation time from epoch seconds, and puts a sign before
 * its amount based on its type text. It also labels the entry's balance. The display helpers read
 * only the entry's own fields, so they give correct output only after the setters, or
 * deserialization, have filled type, money, createTime, iconType and realMoney.
 */
package com.quadalor.app.bean;

import app.quadalor.com.common.base.bean.CommonListBean;
import app.quadalor.com.common.utils.TimeUtils;

import com.quadalor.app.R;

import java.util.List;

public class CapitalRecordBean extends CommonListBean {

    /**
     * Backing list for getList, which returns null until setResult runs.
     */
    private List<ResultBean> result;

    @Override
    public List<ResultBean> getList() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One ledger entry: amounts are doubles and the creation time is a string of epoch seconds.
     */
    public static class ResultBean {

        private String id;
        private String createTime;
        private String type;
        private double money;
        private double realMoney;
        private String remark;
        private double totalMoney;
        private String assetsType;
        private int iconType;
        private double frostMoney; // 账户冻结金额
        private double income;
        private double waitTotalMoney;       //待收金额


        public int getIconType() {
            return iconType;
        }

        public void setIconType(int iconType) {
            this.iconType = iconType;
        }

        /**
         * Starts from the invest icon and replaces it only for icon types 1, 3 and 4. Type 2 and
         * any other value, including the unset default 0, keep the invest icon.
         */
        public int image() {
            int imageRes = R.mipmap.xrecord_invest;
            switch (getIconType()) {
                case 1:
                    imageRes = R.mipmap.xrecord_redund;
                    break;
                case 2:
                    break;
                case 3:
                    imageRes = R.mipmap.xrecord_recharge;
                    break;
                case 4:
                    imageRes = R.mipmap.xrecord_withdraw;
                    break;
            }
            return imageRes;
        }

        // createTime is in seconds
        public String time() {
            // Parses createTime as a long and multiplies it by 1000 before formatting, so
            // "1500000000" becomes 1500000000000 milliseconds. A null or non-numeric createTime
            // makes Long.valueOf throw NumberFormatException.
            return TimeUtils.getDateTimeFromMillisecond("yyyy-MM-dd HH:mm:ss", Long.valueOf(Long.valueOf(getCreateTime()) * 1000));
        }

        /**
         * Returns the amount as text with a leading sign chosen by the type string, so the sign
         * comes from the type and not from whether money is negative. For example, type 充值成功 with
         * money 100 gives "+100.0", and 提现成功 with money 50 gives "-50.0".
         */
        public String money() {
            String text = "";
            // A string switch on a null type throws NullPointerException, so type must be set
            // before money() is called.
            switch (getType()) {
                case "充值成功":
                    text = "+" + String.valueOf(getMoney());
                    break;
                case "充值手续费":
                    text = "-" + String.valueOf(getMoney());
                    break;
                case "提现成功":
                    text = "-" + String.valueOf(getMoney());
                    break;
                case "提现失败":
                    text = "-" + String.valueOf(getMoney());
                    break;
                case "提现手续费":
                    text = "-" + String.valueOf(getMoney());
                    break;
                case "提现冻结":
                    text = "-" + String.valueOf(getMoney());
                    break;
                case "待收增加":
                    text = "+" + String.valueOf(getMoney());
                    break;
                case "待收扣除":
                    text = "-" + String.valueOf(getMoney());
                    break;
                case "投资冻结":
                    text = "-" + String.valueOf(getMoney());
                    break;
                case "投资成功":
                    text = "-" + String.valueOf(getMoney());
                    break;
                case "投资失败":
                    text = "=" + String.valueOf(getMoney());
                    break;
                case "项目手续费":
                    text = "-" + String.valueOf(getMoney());
                    break;
                case "募集成功":
                    text = "+" + String.valueOf(getMoney());
                    break;
                case "项目还款":
                    text = "-" + String.valueOf(getMoney());
                    break;
                case "项目收款":
                    text = "+" + String.valueOf(getMoney());
                    break;
                case "邀请好友奖励金":
                    text = "+" + String.valueOf(getMoney());
                    break;
                case "存钱罐收益":
                    text = "+" + String.valueOf(getMoney());
                    break;
                case "利息管理费":
                    text = "-" + String.valueOf(getMoney());
                    break;

                // Any type text not listed above, including an empty string, gets a plus sign.
                default:
                    text = "+" + String.valueOf(getMoney());
                    break;
            }
            return text;
        }

        /**
         * Labels realMoney, not totalMoney, as the balance; realMoney 250.5 gives "余额 250.5", with
         * a space after the label.
         */
        public String allMoney() {
            return "余额 " + getRealMoney();
        }

        public String getAssetsType() {
            return assetsType;
        }

        public void setAssetsType(String assetsType) {
            this.assetsType = assetsType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public double getFrostMoney() {
            return frostMoney;
        }

        public void setFrostMoney(int frostMoney) {
            this.frostMoney = frostMoney;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public double getIncome() {
            return income;
        }

        public void setIncome(int income) {
            this.income = income;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public double getRealMoney() {
            return realMoney;
        }

        public void setRealMoney(double realMoney) {
            this.realMoney = realMoney;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public double getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(double totalMoney) {
            this.totalMoney = totalMoney;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public double getWaitTotalMoney() {
            return waitTotalMoney;
        }

        public void setWaitTotalMoney(double waitTotalMoney) {
            this.waitTotalMoney = waitTotalMoney;
        }
    }
}
