/*
 * Pairs an int event code with an arbitrary payload; RxBus wraps each post in one and filters
 * subscribers on both.
 */
package app.quadalor.com.common.utils.rxbus;

/**
 * 事件总线的消息: 事件码加事件内容
 */
public class RxBusBaseMessage {
    private int code;
    private Object object;

    public RxBusBaseMessage(int code, Object object) {
        this.code = code;
        this.object = object;
    }

    public int getCode() {
        return code;
    }

    public Object getObject() {
        return object;
    }
}
