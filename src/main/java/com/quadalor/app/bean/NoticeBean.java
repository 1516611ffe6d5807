/*
 * Holds one notice or article: title, subtitle, picture, HTML body, raw creation time and display
 * state. HelpBean extends it with a category and an answer.
 */
package com.quadalor.app.bean;

/**
 * 公告、资讯
 */
public class NoticeBean {

    private String id;
    private String title;
    private String titleSub;
    private String titlePic;
    private String titleContent; // 详情 HTML
    /**
     * Kept as raw text; this class does no formatting.
     */
    private String createTime;
    private int showStatus; // 0 显示

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleSub() {
        return titleSub;
    }

    public String getTitlePic() {
        return titlePic;
    }

    public String getTitleContent() {
        return titleContent;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getShowStatus() {
        return showStatus;
    }
}
