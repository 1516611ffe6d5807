package com.quadalor.app.bean;

/**
 * 项目的投资记录，与项目详情同一个回答
 */
public class InvestRecordHistoryBean extends ProjectDetailBean {
}
