/*
 * Wraps the payment form string under result; ImmediatelyInvestBean and WithdrawBean reuse the
 * same shape.
 */
package com.quadalor.app.bean;

/**
 * 返回托管支付的表单 result.form
 */
public class RechargeBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String form;

        public String getForm() {
            return form;
        }
    }
}
