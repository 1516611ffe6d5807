package com.quadalor.app.bean;

/**
 * 项目详情（描述、协议图片），与项目详情同一个回答
 */
public class GoingProductBean extends ProjectDetailBean {
}
