/*
 * Listener invoked after a successful decode with the ZXing result, bitmap and scale factor.
 */
package com.nb.level.zanbala.util;

import android.graphics.Bitmap;

import com.google.zxing.Result;

/**
 * 用于处理解码回调，因此在解码成功后通过接口回调方式返回
 */

public interface OnCaptureListener {
    void onHandleDecode(Result result, Bitmap barcode, float scaleFactor);
}
