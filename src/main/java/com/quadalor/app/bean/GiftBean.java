/*
 * Adds a name, a seconds-based receive time and a local checked flag to the red packet entry, so a
 * list can track which gifts are selected.
 */
package com.quadalor.app.bean;

/**
 * 红包列表 (project/award) 的一项，与 HongBaoBean 同一个回答；另有名称、领取时间和列表里的勾选状态
 */
public class GiftBean extends HongBaoBean.ResultBean {

    private String name;
    private String getTime; // 秒
    private boolean checkedStatus;

    public GiftBean() {
        // The parent's only constructor takes an id, so null is passed here.
        super(null);
    }

    public String getName() {
        return name;
    }

    public String getGetTime() {
        return getTime;
    }

    public boolean getCheckedStatus() {
        return checkedStatus;
    }

    public void setCheckedStatus(boolean checkedStatus) {
        this.checkedStatus = checkedStatus;
    }
}
