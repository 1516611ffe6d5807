/*
 * Holds the splash pictures as a top-level list rather than under result. Each picture has an
 * address and an int time value.
 */
package com.quadalor.app.bean;

import java.util.List;

/**
 * 启动页图片，列表在顶层的 resultList 中
 */
public class SplashPicBean {

    private List<ResultListBean> resultList;

    public List<ResultListBean> getResultList() {
        return resultList;
    }

    public static class ResultListBean {
        private String picUrl;
        private int time;

        public String getPicUrl() {
            return picUrl;
        }

        public int getTime() {
            return time;
        }
    }
}
