/*
 * Response model whose result array holds activity entries; getList hands that array to the shared
 * list base, or null when it is absent. Each entry formats its own image address, date range and
 * status label for display.
 */
package com.quadalor.app.bean;

import app.quadalor.com.common.base.bean.CommonListBean;
import app.quadalor.com.common.utils.TimeUtils;
import app.quadalor.com.common.utils.WoDunHttpUrl;

import java.util.List;

/**
 * 活动列表
 */
public class ActivityBean extends CommonListBean {

    private List<ResultBean> result;

    @Override
    public List<ResultBean> getList() {
        return result;
    }

    public static class ResultBean {
        private String name;
        private String url;
        private String pic;
        private int actStatus; // 0 未开始 1 进行中 2 已结束
        private String beginTime; // 秒
        private String endTime;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public int getActStatus() {
            return actStatus;
        }

        public String returnUrl() {
            // The relative pic path is appended to the image base address; a null pic ends the
            // result with the text null.
            return WoDunHttpUrl.returnImgUrl() + pic;
        }

        // 活动时间，如 2018/01/01 - 2018/02/01
        public String setTime() {
            // Each second count is parsed as a long and multiplied by 1000 into milliseconds, e.g.
            // 1514736000 becomes 1514736000000; a null or non-numeric time throws
            // NumberFormatException.
            return TimeUtils.getDateTimeFromMillisecond("yyyy/MM/dd", Long.valueOf(Long.valueOf(beginTime) * 1000))
                    + " - " + TimeUtils.getDateTimeFromMillisecond("yyyy/MM/dd", Long.valueOf(Long.valueOf(endTime) * 1000));
        }

        public String setState() {
            // Any status other than 0 or 1, unknown values included, shows as ended.
            switch (actStatus) {
                case 0:
                    return "未开始";
                case 1:
                    return "进行中";
                default:
                    return "已结束";
            }
        }
    }
}
