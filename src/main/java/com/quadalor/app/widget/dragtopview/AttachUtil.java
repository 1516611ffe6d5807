/*
 * Tells whether a list or scroll view is scrolled to its very top, which is where a downward pull
 * should move the outer layout instead.
 */
package com.quadalor.app.widget.dragtopview;

import android.widget.AbsListView;
import android.widget.ScrollView;

/**
 * 判断内容视图是否滚动到了顶部；在顶部时DragTopLayout才接手下拉，把顶部视图拉出来
 */
public class AttachUtil {

    public static boolean isAdapterViewAttach(AbsListView listView) {
        // An empty list counts as being at the top.
        if (listView.getChildCount() == 0) {
            return true;
        }
        // The first item must be visible, and its top must not be above the top padding, meaning
        // it is not partly scrolled off.
        return listView.getFirstVisiblePosition() == 0
                && listView.getChildAt(0).getTop() >= listView.getPaddingTop();
    }

    public static boolean isScrollViewAttach(ScrollView scrollView) {
        return scrollView.getScrollY() == 0;
    }
}
