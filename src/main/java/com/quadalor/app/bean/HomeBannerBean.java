/*
 * Holds the home banner entries, each with a picture, a link and a name. bannerResult extends the
 * entry type with activity fields.
 */
package com.quadalor.app.bean;

import java.util.List;

/**
 * 首页轮播图
 */
public class HomeBannerBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String pic;
        private String url; // "#" 表示没有详情
        private String name;

        public String getPic() {
            return pic;
        }

        public String getUrl() {
            return url;
        }

        public String getName() {
            return name;
        }
    }
}
