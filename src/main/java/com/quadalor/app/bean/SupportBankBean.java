/*
 * Describes one supported bank: its name, an image resource id and two more strings, all set
 * together by the constructor. It extends CommonListBean but overrides nothing from it in this
 * class.
 */
package com.quadalor.app.bean;

import app.quadalor.com.common.base.bean.CommonListBean;

public class SupportBankBean extends CommonListBean {

    private String bankName;
    /**
     * Public even though getImage and setImage also exist, so code can change it without going
     * through the setter.
     */
    public int image;
    private String XianER;
    private String identifying;

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getXianER() {
        return XianER;
    }

    public void setXianER(String xianEr) {
        XianER = xianEr;
    }

    public String getIdentifying() {
        return identifying;
    }

    public void setIdentifying(String identifying) {
        this.identifying = identifying;
    }

    /**
     * Assigns the arguments in order, with xianEr stored in the XianER field.
     */
    public SupportBankBean(String bankName, int image, String xianEr, String identifying) {
        this.bankName = bankName;
        this.image = image;
        XianER = xianEr;
        this.identifying = identifying;
    }
}
