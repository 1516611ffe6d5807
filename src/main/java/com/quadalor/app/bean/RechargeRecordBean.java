package com.quadalor.app.bean;

/**
 * 充值记录、提现记录的一项，与 RechargeListBean 同一个回答
 */
public class RechargeRecordBean extends RechargeListBean.ResultBean {
}
