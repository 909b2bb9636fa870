package com.nb.level.zanbala.utils.banner;

/**
 * A tap on a Banner image.
 */
public interface OnBannerListener {
    /**
     * position is the index of the tapped image in the list given to setImages.
     */
    void OnBannerClick(int position);
}
