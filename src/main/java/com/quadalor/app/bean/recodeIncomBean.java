package com.quadalor.app.bean;

/**
 * 资金记录 (assets/billlist) 的一项，与 CapitalRecordBean 同一个回答
 */
public class recodeIncomBean extends CapitalRecordBean.ResultBean {
}
