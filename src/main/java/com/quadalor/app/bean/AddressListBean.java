/*
 * List response whose result entries each carry an id, receiver name, phone, address and status
 * flag; getList hands the array to the shared list base and returns null when the field is absent.
 */
package com.quadalor.app.bean;

import app.quadalor.com.common.base.bean.CommonListBean;

import java.util.List;

/**
 * 收货地址列表
 */
public class AddressListBean extends CommonListBean {

    private List<ResultBean> result;

    @Override
    public List<ResultBean> getList() {
        return result;
    }

    public static class ResultBean {
        private int id;
        private String receiveName;
        private String receivePhone;
        private String receiveAddress;
        private int status; // 1 为默认地址

        public int getId() {
            return id;
        }

        public String getReceiveName() {
            return receiveName;
        }

        public String getReceivePhone() {
            return receivePhone;
        }

        public String getReceiveAddress() {
            return receiveAddress;
        }

        public int getStatus() {
            return status;
        }
    }
}
