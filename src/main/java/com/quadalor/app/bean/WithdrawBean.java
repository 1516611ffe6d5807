package com.quadalor.app.bean;

/**
 * 返回托管支付的表单 result.form
 */
public class WithdrawBean extends RechargeBean {
}
