/*
 * Callback that takes a tab position, with one method for a new selection and one for a
 * reselection.
 */
package com.quadalor.app.widget.tablayout;

public interface OnTabSelectListener {
    void onTabSelect(int position);
    void onTabReselect(int position);
}
