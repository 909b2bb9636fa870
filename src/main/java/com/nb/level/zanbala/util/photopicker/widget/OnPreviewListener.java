package com.nb.level.zanbala.util.photopicker.widget;

/**
 * Taps on an AddPicLayout: a thumbnail (its position; showDelete lets the preview delete it) or
 * the add slot.
 */
public interface OnPreviewListener {
    void onPreview(int pos, boolean showDelete);

    void onPick();
}
