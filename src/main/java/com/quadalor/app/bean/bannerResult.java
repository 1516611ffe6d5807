/*
 * Adds a list of banner or activity entries to the error code and message inherited from NoBean.
 * Each entry extends the home banner entry with begin and end times, a description, an activity
 * state and a status, all read-only.
 */
package com.quadalor.app.bean;

import java.util.List;

/**
 * 轮播图、活动列表（content/banner）的回答，带返回码；活动另有时间（秒）、说明和状态
 */
public class bannerResult extends NoBean {
    /**
     * Unlike HomeBannerBean, this list sits beside errCode and errMsg, so one object carries both
     * the status and the data.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean extends HomeBannerBean.ResultBean {
        private String beginTime;
        private String endTime;
        private String description;
        private int actStatus; // 0 未开始 1 进行中 2 已结束
        private int status;

        public String getBeginTime() {
            return beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getDescription() {
            return description;
        }

        public int getActStatus() {
            return actStatus;
        }

        public int getStatus() {
            return status;
        }
    }
}
