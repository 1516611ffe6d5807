/*
 * List response of exchange records; getList passes the result array to the shared list base. Each
 * record builds its display strings itself: image address, count, cost and time.
 */
package com.quadalor.app.bean;

import app.quadalor.com.common.base.bean.CommonListBean;
import app.quadalor.com.common.utils.TimeUtils;
import app.quadalor.com.common.utils.WoDunHttpUrl;

import java.util.List;

/**
 * 沃果兑换记录
 */
public class DuiHuanJiLuBean extends CommonListBean {

    private List<ResultBean> result;

    @Override
    public List<ResultBean> getList() {
        return result;
    }

    public static class ResultBean {
        private String prizeName;
        private String pic;
        private int exNumber; // 兑换数量
        private int price; // 消耗沃果
        private String sendDesc; // 发货说明
        private String createTime; // 秒

        public String getPrizeName() {
            return prizeName;
        }

        public String getSendDesc() {
            return sendDesc;
        }

        public String returnPic() {
            // A null pic ends the address with the text null.
            return WoDunHttpUrl.returnImgUrl() + pic;
        }

        public String duiHuanSize() {
            // e.g. exNumber 3 gives x3.
            return "x" + exNumber;
        }

        public String xiaoHaoSize() {
            // e.g. price 50 gives -50 followed by the unit text.
            return "-" + price + "沃果";
        }

        public String time() {
            // Seconds are multiplied by 1000 into milliseconds; a null or non-numeric createTime
            // throws NumberFormatException.
            return TimeUtils.getDateTimeFromMillisecond("yyyy-MM-dd HH:mm:ss", Long.valueOf(Long.valueOf(createTime) * 1000));
        }
    }
}
