/*
 * A callback that WheelView fires with the old and new index each time its current item changes.
 */
package com.quadalor.app.wheel;

/**
 * 滚轮当前项改变时回调
 */
public interface WheelChangeListener {
    void onWheelChanged(WheelView wheel, int oldValue, int newValue);
}
