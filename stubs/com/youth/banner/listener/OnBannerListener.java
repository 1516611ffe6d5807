// Stand-in for Banner 1.4.x (com.youth.banner.listener.OnBannerListener): a click on a page.
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
