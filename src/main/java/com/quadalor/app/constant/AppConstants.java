/*
 * Gives the bank card list its own names for two RequestCodes values, so sender and subscriber
 * match on 10003 and 10004.
 */
package com.quadalor.app.constant;

import com.quadalor.app.constants.RequestCodes;

/**
 * 银行卡列表订阅的事件码，与绑卡、解绑成功时发送的码相同
 */
public class AppConstants {

    public static final int BANK_CARD_REFRESH = RequestCodes.requestThird;
    public static final int BANK_CARD_RELOAD = RequestCodes.requestFourth;
}
