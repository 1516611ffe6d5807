package com.quadalor.app.bean;

/**
 * 沃果商城兑换记录（取自 result）：prizeExchangeList 与好运拉霸的中奖记录同形
 */
public class ShopChangeRecordeBean extends LotteryBean {
}
