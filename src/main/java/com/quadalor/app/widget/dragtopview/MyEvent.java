/*
 * Holds an arbitrary object with a message string, both set in the constructor and then only read
 * through getters.
 */
package com.quadalor.app.widget.dragtopview;

public class MyEvent {
    public MyEvent(Object object, String msg) {
        super();
        mObj = object;
        mMsg = msg;
    }

    public String getMsg() {
        return mMsg;
    }

    public Object getObj() {
        return mObj;
    }

    private Object mObj;

    private String mMsg;
}
