/*
 * Abstract page base whose only contract is goTop, implemented by each subclass.
 */
package com.quadalor.app.Base;

import android.support.v4.app.Fragment;

/**
 * 老版页签的基类：再次点中页签时，宿主调 goTop 让页面回到顶部
 */
public abstract class BaseFragment extends Fragment {

    public abstract void goTop();
}
