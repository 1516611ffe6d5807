/*
 * Wraps one project under result, extending the LiCaiBean list entry with picture addresses and
 * investment records. Each record formats its amount, masks the investor's phone-like user name
 * and turns seconds into a date-time string.
 */
package com.quadalor.app.bean;

import app.quadalor.com.common.base.bean.LiCaiBean;
import app.quadalor.com.common.utils.TimeUtils;

import java.util.List;

/**
 * 项目详情：项目列表中的字段，外加项目图片和投资记录
 */
public class ProjectDetailBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean extends LiCaiBean.ResultBean {
        private List<PicListBean> picList;
        private List<OrderListBean> orderList;

        public ResultBean() {
            // Calls the parent's one-argument constructor with null.
            super(null);
        }

        public List<PicListBean> getPicList() {
            return picList;
        }

        public List<OrderListBean> getOrderList() {
            return orderList;
        }

        public static class PicListBean {
            private String url;

            public String getUrl() {
                return url;
            }
        }

        // 投资记录
        public static class OrderListBean {
            private String realMoney;
            private String userName;
            private String createTime; // 秒

            public String getRealMoney() {
                return realMoney;
            }

            public String getUserName() {
                return userName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String money() {
                // realMoney is text, so "5000" simply becomes "5000元".
                return realMoney + "元";
            }

            // 手机号中间四位隐藏
            public String phone() {
                // An 11-character name keeps its first 3 and last 4 characters, so "12345678901"
                // gives "123****8901". Any other length shows "1******", and a null userName
                // throws NullPointerException.
                return userName.length() != 11 ? "1******" : userName.substring(0, 3) + "****" + userName.substring(7);
            }

            public String time() {
                // Seconds are multiplied by 1000 and formatted as yyyy-MM-dd HH:mm:ss. A null or
                // non-numeric createTime throws NumberFormatException.
                return TimeUtils.getDateTimeFromMillisecond("yyyy-MM-dd HH:mm:ss", Long.valueOf(Long.valueOf(createTime) * 1000));
            }
        }
    }
}
