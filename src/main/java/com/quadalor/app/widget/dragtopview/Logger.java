/*
 * Static shortcuts over Android logging that always log under one fixed tag, "TEST". The tag
 * argument is not used as the log tag but is glued in front of the message text.
 */
package com.quadalor.app.widget.dragtopview;

import android.util.Log;

public class Logger {
    final static String TAG = "TEST";
    private Logger(){}

    public static void d(String tag, Object msg){
        // A null message logs the tag text alone, so toString is never called on null.
        if(msg!=null){
            d(tag+msg.toString());
        }else{
            d(tag);
        }
    }
    public static void e(String tag, Object msg){
        if(msg!=null){
            e(tag+msg.toString());
        }else{
            e(tag);
        }
    }
    public static void d(String msg){
        Log.d(TAG, msg);
    }
    public static void e(String msg){
        Log.e(TAG, msg);
    }
    public static void i(String tag,Object msg){
        if(msg!=null){
            i(tag+msg.toString());
        }else{
            i(tag);
        }
    }
    public static void i(String msg){
        Log.i(TAG,msg);
    }
}
