/*
 * Lists invited friends through the CommonListBean getter. Each friend has a user name, a
 * real-name value and a boxed invested flag.
 */
package com.quadalor.app.bean;

import app.quadalor.com.common.base.bean.CommonListBean;

import java.util.List;

/**
 * 邀请的好友列表
 */
public class InviteFriendsListBean extends CommonListBean {

    private List<ResultBean> result;

    @Override
    public List<ResultBean> getList() {
        return result;
    }

    public static class ResultBean {
        private String userName;
        private String userReal;
        private Boolean invest; // 是否已投资

        public String getUserName() {
            return userName;
        }

        public String getUserReal() {
            return userReal;
        }

        public Boolean getInvest() {
            return invest;
        }

        public String isTouZi() {
            // Boolean.TRUE.equals treats a null flag as not invested, so a missing value shows
            // "未投资" instead of failing on unboxing.
            return Boolean.TRUE.equals(invest) ? "已投资" : "未投资";
        }
    }
}
