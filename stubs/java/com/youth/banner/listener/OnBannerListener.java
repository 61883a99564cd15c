// Replacement for Banner 1.4.x (youth5201314, not served): page click callback.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
