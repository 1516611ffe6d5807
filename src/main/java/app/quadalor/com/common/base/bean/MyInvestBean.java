/*
 * Gson target for the invest list response. The list under result is exposed both as getResult
 * and, for generic list code, as getList. Each ResultBean holds one investment's raw fields plus
 * three return* helpers that turn them into display text.
 */
package app.quadalor.com.common.base.bean;

import app.quadalor.com.common.utils.TimeUtils;

import java.util.List;

//我的投资列表
public class MyInvestBean extends CommonListBean {

    private List<ResultBean> result;

    @Override
    public List<ResultBean> getList() {
        return result;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * One investment row filled by Gson deserialization. All fields are private and only read
     * through the getters and helpers.
     */
    public static class ResultBean {
        private String orderNumber;
        private String projectName;
        private String projectTimeLimit;
        //项目期限类型：0：月，1：日
        private String projectTimeLimitType;
        private String apr;
        private String successTime;
        private String createTime;
        //投资状态
        private int status;
        private double realMoney;
        private double repayInterest;
        private String haveInterest;
        private String haveTotalMoney;
        private String waitInterest;
        private String waitTotalMoney;

        //回款时间，未满标时为募集中
        public String returnTime() {
            if (successTime == null || successTime.equals("")) {
                return "募集中";
            }
            return TimeUtils.getDateTimeFromMillisecond("yyyy-MM-dd", Long.valueOf(successTime) * 1000);
        }

        //利率
        public String returnApr() {
            // Plain string concatenation: an apr of "8.5" gives "8.5%", and a null apr gives
            // "null%".
            return getApr() + "%";
        }

        //期限
        public String returnQiXian() {
            // Starts empty, so any type other than "0" or "1", including null, yields an empty
            // label. equals is called on the literal, so a null type is safe to compare.
            String text = "";
            if ("0".equals(projectTimeLimitType)) {
                text = "投资期限(月)";
            } else if ("1".equals(projectTimeLimitType)) {
                text = "投资期限(天)";
            }
            return text;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getProjectTimeLimit() {
            return projectTimeLimit;
        }

        public String getProjectTimeLimitType() {
            return projectTimeLimitType;
        }

        public String getSuccessTime() {
            return successTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getStatus() {
            return status;
        }

        public String getApr() {
            return apr;
        }

        public double getRealMoney() {
            return realMoney;
        }

        public double getRepayInterest() {
            return repayInterest;
        }

        public String getHaveInterest() {
            return haveInterest;
        }

        public String getHaveTotalMoney() {
            return haveTotalMoney;
        }

        public String getWaitInterest() {
            return waitInterest;
        }

        public String getWaitTotalMoney() {
            return waitTotalMoney;
        }
    }
}
