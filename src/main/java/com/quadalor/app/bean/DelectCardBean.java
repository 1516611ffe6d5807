/*
 * Holds an error code and message plus a raw result kept unparsed, so the caller decides whether
 * to read it as Result with its ticket, card number, phone and extension strings.
 */
package com.quadalor.app.bean;

import com.google.gson.JsonElement;

/**
 * 解绑银行卡结果；result 由调用方再解析为 Result
 */
public class DelectCardBean {

    private String errCode;
    private String errMsg;
    /**
     * A Gson JsonElement accepts any JSON shape, such as an object, a string or null, without
     * failing the outer parse.
     */
    private JsonElement result;

    public String getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public JsonElement getResult() {
        return result;
    }

    public static class Result {
        private String ticket;
        private String cardNumber;
        private String bankPhone;
        private String extension;

        public String getTicket() {
            return ticket;
        }

        public String getCardNumber() {
            return cardNumber;
        }

        public String getBankPhone() {
            return bankPhone;
        }

        public String getExtension() {
            return extension;
        }
    }
}
