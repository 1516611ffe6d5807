package com.quadalor.app.bean;

/**
 * 旧版银行卡列表的一行: 已绑定银行卡的字段, 加上银行编码和安全卡标记
 */
public class BankBean extends BankCardListBean.ResultBean {

    private String bankStr; // 银行编码, 如 ICBC
    private String safeIdentify; // "Y" 为安全卡

    public String getBankStr() {
        return bankStr;
    }

    /**
     * Compare with "Y"; any other value, null included, is not a safe card.
     */
    public String getSafeIdentify() {
        return safeIdentify;
    }
}
