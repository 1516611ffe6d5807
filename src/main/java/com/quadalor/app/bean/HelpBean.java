package com.quadalor.app.bean;

/**
 * 帮助中心的问答：文章列表的条目，orderNumber 为分类（0 账号相关 1 充值服务 2 兑奖提现 3 新手引导），
 * titleDescription 为答案
 */
public class HelpBean extends NoticeBean {
    /**
     * Values outside 0 to 3 match none of the listed categories.
     */
    private int orderNumber;
    private String titleDescription;

    public int getOrderNumber() {
        return orderNumber;
    }

    public String getTitleDescription() {
        return titleDescription;
    }
}
