/*
 * Integer ids for the data-binding variables, starting at 0 for _all and then counting up by one
 * through the ten variable names in alphabetical order.
 */
package com.quadalor.app;

/**
 * 绑定变量的 id，与 DataBinderMapper 的名字表同序（绑定类按这些数值比较）。
 */
public class BR {
    public static final int _all = 0;
    public static final int adapterClassName = 1;
    public static final int extra = 2;
    public static final int homeViewModel = 3;
    public static final int imgRes = 4;
    public static final int msg = 5;
    public static final int selectCouponViewMode = 6;
    public static final int selectHongBaoViewModel = 7;
    public static final int shippingAddressViewModel = 8;
    public static final int shopViewMode = 9;
    public static final int viewModel = 10;
}
