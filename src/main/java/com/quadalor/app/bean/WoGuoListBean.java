package com.quadalor.app.bean;

import app.quadalor.com.common.base.bean.CommonListBean;
import app.quadalor.com.common.utils.WoDunHttpUrl;

import java.util.List;

/**
 * 沃果商城分类下的奖品列表
 */
public class WoGuoListBean extends CommonListBean {

    private List<ResultBean> result;

    @Override
    public List<ResultBean> getList() {
        return result;
    }

    public static class ResultBean {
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

        public String returnPic() {
            return WoDunHttpUrl.returnImgUrl() + pic;
        }

        public String shiChangJia() {
            return "市场价:¥" + marketPrice;
        }

        public String woGuoSize() {
            return prizePrice + "沃果";
        }
    }
}
