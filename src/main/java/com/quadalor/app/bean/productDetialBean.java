package com.quadalor.app.bean;

/**
 * 项目详情回答中的 result：项目字段、图片和投资记录
 */
public class productDetialBean extends ProjectDetailBean.ResultBean {
}
