/*
 * Holds distinct integer codes from 10001 to 10006 that tag RxBus events. Sender and subscriber
 * must use the same constant, and requestFirst and requestFifth equal their upper-case forms.
 */
package com.quadalor.app.constants;

/**
 * RxBus事件码；发送方和订阅方用的两种写法取同一个值
 */
public class RequestCodes {

    /** 选择红包/加息券后回传投资页 */
    public static final int REQUEST_FIRST = 10001;
    public static final int requestFirst = REQUEST_FIRST;
    /** 选择银行后回传绑卡页 */
    public static final int requestSecond = 10002;
    /** 绑卡成功，刷新银行卡列表 */
    public static final int requestThird = 10003;
    /** 解绑成功，刷新银行卡列表 */
    public static final int requestFourth = 10004;
    /** 项目详情各页是否滚到顶部，决定外层拖动布局是否拦截触摸 */
    public static final int REQUEST_FIFTH = 10005;
    public static final int requestFifth = REQUEST_FIFTH;
    /** 收货地址选择/修改 */
    public static final int requestSixth = 10006;
}
