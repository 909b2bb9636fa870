package com.nb.level.zanbala.util.photopicker.utils;

import android.content.Context;
import android.content.Intent;

import com.nb.level.zanbala.util.photopicker.PhotoPickerActivity;

/**
 * Starts the photo picker; its result carries the chosen file paths under "SELECTED_PHOTOS".
 */
public class PhotoPickerIntent extends Intent {

    public PhotoPickerIntent(Context packageContext) {
        super(packageContext, PhotoPickerActivity.class);
    }

    /** At most this many photos can be chosen (9 when not set). */
    public void setPhotoCount(int photoCount) {
        putExtra(PhotoPickerActivity.EXTRA_MAX_COUNT, photoCount);
    }

    /** Whether a "take a photo" cell comes first; the picker offers none, and every caller turns it off. */
    public void setShowCamera(boolean showCamera) {
        putExtra(PhotoPickerActivity.EXTRA_SHOW_CAMERA, showCamera);
    }

    /** Whether GIF files are offered too. */
    public void setShowGif(boolean showGif) {
        putExtra(PhotoPickerActivity.EXTRA_SHOW_GIF, showGif);
    }
}
