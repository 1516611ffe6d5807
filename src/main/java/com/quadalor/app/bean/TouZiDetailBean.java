/*
 * Maps an investment-detail response: an error code, message and response time at the top level,
 * plus a result that holds the project's terms and a list of collection records. ResultBean turns
 * raw numbers into display text. It adds a percent sign to the rate, picks a unit for the term
 * from the limit type, and formats the bid time from epoch seconds. It shows coupon and red-packet
 * amounts with a -- placeholder for zero and maps the repayment style to a label. CollectListBean
 * does the same for each record's status and repayment date.
 */
package com.quadalor.app.bean;

import app.quadalor.com.common.utils.TimeUtils;

import java.util.List;

public class TouZiDetailBean {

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

    public static class ResultBean {
        public String jixiType;
        private int projectTimeLimitType;
        private String interest;
        private double increaseMoney;
        private String projectName;
        private int projectTimeLimit;
        private double awardMoney;
        private int style;
        private String money;
        private double increaseApr;
        private String repayAccount;
        private String createTime;
        private double apr;
        private List<CollectListBean> collectList;

        /**
         * Appends a percent sign to the double rate, so 8.5 gives "8.5%" and 8 gives "8.0%".
         */
        public String apr() {
            return getApr() + "%";
        }

        /**
         * Type 0 appends months and type 1 appends days: limit 3 with type 0 gives 3个月, and with
         * type 1 gives 3天. Any other type returns an empty string.
         */
        public String qiXian() {
            String text = "";
            switch (getProjectTimeLimitType()) {
                case 0:
                    text = getProjectTimeLimit() + "个月";
                    break;
                case 1:
                    text = getProjectTimeLimit() + "天";
                    break;
            }
            return text;
        }

        public String touBiaoDate() {
            // Reads createTime as epoch seconds, multiplies it by 1000 and formats it to the
            // minute. A null or non-numeric value throws NumberFormatException.
            return TimeUtils.getDateTimeFromMillisecond("yyyy.MM.dd HH:mm", Long.valueOf(Long.valueOf(getCreateTime()) * 1000));
        }

        public String jiaXiQuan() {
            // The zero test is on increaseApr, not increaseMoney, so a rate of 0 shows -- even
            // when an amount is set. Otherwise, money 12.5 with rate 1.5 gives "12.5元 (1.5%)".
            return getIncreaseApr() == 0 ? "--" : getIncreaseMoney() + "元 (" + getIncreaseApr() + "%)";
        }

        public String hongBao() {
            // Exact comparison with 0, so 0.0 shows -- and 5 shows "5.0元".
            return getAwardMoney() == 0 ? "--" : getAwardMoney() + "元";
        }

        /**
         * Maps styles 1 to 4 to repayment labels; 0, the unset default, and any other value give
         * an empty string.
         */
        public String huanKuanWay() {
            String text = "";
            switch (getStyle()) {
                case 1:
                    text = "等额本息";
                    break;
                case 2:
                    text = "按月付息";
                    break;
                case 3:
                    text = "到期还本息";
                    break;
                case 4:
                    text = "按季付息";
                    break;
            }
            return text;
        }


        public String getJixiType() {
            return jixiType;
        }

        public void setJixiType(String jixiType) {
            this.jixiType = jixiType;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public double getApr() {
            return apr;
        }

        public void setApr(double apr) {
            this.apr = apr;
        }

        //红包优惠额
        public double getAwardMoney() {
            return awardMoney;
        }

        public void setAwardMoney(double awardMoney) {
            this.awardMoney = awardMoney;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public double getIncreaseMoney() {
            return increaseMoney;
        }

        public void setIncreaseMoney(double increaseMoney) {
            this.increaseMoney = increaseMoney;
        }

        public String getInterest() {
            return interest;
        }

        public void setInterest(String interest) {
            this.interest = interest;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public int getProjectTimeLimit() {
            return projectTimeLimit;
        }

        public void setProjectTimeLimit(int projectTimeLimit) {
            this.projectTimeLimit = projectTimeLimit;
        }

        public int getProjectTimeLimitType() {
            return projectTimeLimitType;
        }

        public void setProjectTimeLimitType(int projectTimeLimitType) {
            this.projectTimeLimitType = projectTimeLimitType;
        }

        public String getRepayAccount() {
            return repayAccount;
        }

        public void setRepayAccount(String repayAccount) {
            this.repayAccount = repayAccount;
        }

        public int getStyle() {
            return style;
        }

        public void setStyle(int style) {
            this.style = style;
        }

        public List<CollectListBean> getCollectList() {
            return collectList;
        }

        public void setCollectList(List<CollectListBean> collectList) {
            this.collectList = collectList;
        }

        public double getIncreaseApr() {
            return increaseApr;
        }

        public void setIncreaseApr(double increaseApr) {
            this.increaseApr = increaseApr;
        }

        /**
         * One scheduled collection within the detail; amounts are kept as strings and the
         * repayment time as epoch-seconds text.
         */
        public static class CollectListBean {
            private String realMoney;
            private int pageSize;
            private int pageNumber;
            private int status;
            private String repayTime;
            private String interest;

            /**
             * Maps 0, 1 and 2 to status labels; any other value gives an empty string.
             */
            public String status() {
                String text = "";
                switch (getStatus()) {
                    case 0:
                        text = "待收";
                        break;
                    case 1:
                        text = "已收";
                        break;
                    case 2:
                        text = "待还";
                        break;
                }
                return text;
            }

            public String time() {
                // Reads repayTime as epoch seconds and multiplies it by 1000, so "1500000000"
                // becomes 1500000000000 ms, then formats the date without the time of day. A null
                // or non-numeric value throws NumberFormatException.
                return TimeUtils.getDateTimeFromMillisecond("yyyy.MM.dd", Long.valueOf(Long.valueOf(getRepayTime()) * 1000));
            }


            public String getInterest() {
                return interest;
            }

            public void setInterest(String interest) {
                this.interest = interest;
            }

            public int getPageNumber() {
                return pageNumber;
            }

            public void setPageNumber(int pageNumber) {
                this.pageNumber = pageNumber;
            }

            public int getPageSize() {
                return pageSize;
            }

            public void setPageSize(int pageSize) {
                this.pageSize = pageSize;
            }

            public String getRealMoney() {
                return realMoney;
            }

            public void setRealMoney(String realMoney) {
                this.realMoney = realMoney;
            }

            public String getRepayTime() {
                return repayTime;
            }

            public void setRepayTime(String repayTime) {
                this.repayTime = repayTime;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }


    }
}
