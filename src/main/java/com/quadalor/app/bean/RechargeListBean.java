/*
 * Lists recharge or withdrawal records through the CommonListBean getter. Each record renders its
 * amount with a sign, its status as text and its seconds-based time. RechargeRecordBean reuses the
 * record type.
 */
package com.quadalor.app.bean;

import app.quadalor.com.common.base.bean.CommonListBean;
import app.quadalor.com.common.utils.TimeUtils;

import java.util.List;

/**
 * 充值记录、提现记录列表
 */
public class RechargeListBean extends CommonListBean {

    private List<ResultBean> result;

    @Override
    public List<ResultBean> getList() {
        return result;
    }

    public static class ResultBean {
        private String money;
        private int status; // 0 交易未审 1 交易成功 2 交易失败
        private String createTime; // 秒

        public int getStatus() {
            return status;
        }

        public String getMoney() {
            return money;
        }

        public String getCreateTime() {
            return createTime;
        }

        // 充值金额
        public String money() {
            // money is text and is not reformatted, so "100.00" becomes "+100.00元".
            return "+" + money + "元";
        }

        // 提现金额
        public String money1() {
            // Gives the same text with a minus sign, "-100.00元", for withdrawals.
            return "-" + money + "元";
        }

        public String status() {
            // Any status other than 0 or 1, not only 2, falls to the default and shows as failed.
            switch (status) {
                case 0:
                    return "交易未审";
                case 1:
                    return "交易成功";
                default:
                    return "交易失败";
            }
        }

        public String time() {
            // Seconds are multiplied by 1000 and formatted as yyyy-MM-dd HH:mm:ss. A null or
            // non-numeric createTime throws NumberFormatException.
            return TimeUtils.getDateTimeFromMillisecond("yyyy-MM-dd HH:mm:ss", Long.valueOf(Long.valueOf(createTime) * 1000));
        }
    }
}
