package com.quadalor.app.bean;

/**
 * 收益权转让协议：返回协议网页地址 result.viewContractUrl
 */
public class TransferBean extends ChangePayPasswordBean {
}
