/*
 * Two callbacks to open or close the lower details panel, animated or not.
 */
package com.quadalor.app;

/**
 * 上下两页的详情页由宿主实现：页面内容请宿主拉开或收起下方的详情（SlideDetailsLayout）
 */
public interface ISlideCallback {

    void openDetails(boolean smooth);

    void closeDetails(boolean smooth);
}
