/*
 * Read-only model of three strings with no setters or constructors, so its fields are filled only
 * by deserialisation.
 */
package com.quadalor.app.bean;

/**
 * 绑卡预提交返回（取自 obj）：卡号、验证票据、预留手机号
 */
public class AddBankCardBean {

    private String cardNumber;
    private String ticket;
    private String bankPhone;

    public String getCardNumber() {
        return cardNumber;
    }

    public String getTicket() {
        return ticket;
    }

    public String getBankPhone() {
        return bankPhone;
    }
}
