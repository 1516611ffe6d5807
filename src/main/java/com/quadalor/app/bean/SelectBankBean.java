/*
 * Lists the banks open for card binding through the CommonListBean getter. Each entry carries a
 * name, the code to submit, an icon address and a limit note, all read-only.
 */
package com.quadalor.app.bean;

import app.quadalor.com.common.base.bean.CommonListBean;

import java.util.List;

/**
 * 可绑定的银行列表
 */
public class SelectBankBean extends CommonListBean {

    private List<ResultBean> result;

    @Override
    public List<ResultBean> getList() {
        return result;
    }

    public static class ResultBean {
        private String name;
        private String code; // 银行编码，绑卡时提交
        private String url; // 银行图标
        private String desc; // 限额说明

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public String getUrl() {
            return url;
        }

        public String getDesc() {
            return desc;
        }
    }
}
