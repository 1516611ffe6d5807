/*
 * Wraps the shop front page under result: banners, categories, hot prizes, the user's fruit count
 * and sign-in state. Each picture path becomes a full address by prefixing the image base from
 * WoDunHttpUrl. WoGuoDetailBean and WoGuoListBean reuse the hot prize type.
 */
package com.quadalor.app.bean;

import app.quadalor.com.common.utils.WoDunHttpUrl;

import java.util.List;

/**
 * 沃果商城首页：轮播图、分类、热门奖品、沃果数量和签到状态
 */
public class WoGuoShopBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<BannerListBean> bannerList;
        private List<ClassifyListBean> classifyList;
        private List<HotPrizeListBean> hotPrizeList;
        private int fruitCount;
        private int signstatus; // 1 已签到

        public List<BannerListBean> getBannerList() {
            return bannerList;
        }

        public List<ClassifyListBean> getClassifyList() {
            return classifyList;
        }

        public List<HotPrizeListBean> getHotPrizeList() {
            return hotPrizeList;
        }

        public int getFruitCount() {
            return fruitCount;
        }

        public int getSignstatus() {
            return signstatus;
        }

        /**
         * The banner url has no getter; only the full picture address is exposed.
         */
        public static class BannerListBean {
            private String pic;
            private String url;

            public String returnUrl() {
                return WoDunHttpUrl.returnImgUrl() + pic;
            }
        }

        public static class ClassifyListBean {
            private long id;
            private String className;
            private String pic;

            public long getId() {
                return id;
            }

            public String getClassName() {
                return className;
            }

            public String returnPic() {
                // No separator is added between the base and the path.
                return WoDunHttpUrl.returnImgUrl() + pic;
            }
        }

        /**
         * Base prize shape. The id, name and price are readable, while the picture and market
         * price come out only through display helpers.
         */
        public static class HotPrizeListBean {
            private long id;
            private String prizeName;
            private String pic;
            private int prizePrice; // 所需沃果
            private String marketPrice;

            public long getId() {
                return id;
            }

            public String getPrizeName() {
                return prizeName;
            }

            public int getPrizePrice() {
                return prizePrice;
            }

            public String returnPic() {
                return WoDunHttpUrl.returnImgUrl() + pic;
            }

            public String shiChangJia() {
                // marketPrice is text, so "99" becomes "市场价:¥99".
                return "市场价:¥" + marketPrice;
            }

            public String woGuoSize() {
                // Example: prizePrice 500 gives "500沃果".
                return prizePrice + "沃果";
            }
        }
    }
}
