/*
 * Wraps the notice list under result; the list stays null until setResult runs.
 */
package com.quadalor.app.bean;

import java.util.List;

public class HomeNewsBean {

    private List<NoticeBean> result;

    public List<NoticeBean> getResult() {
        return result;
    }

    public void setResult(List<NoticeBean> result) {
        this.result = result;
    }
}
