/*
 * Callback receiving a progress value together with its maximum.
 */
package com.quadalor.app.view;

/**
 * 描述: 状态监听
 */
public interface OnProgressBarListener {
    void onProgressChange(int current, int max);
}
