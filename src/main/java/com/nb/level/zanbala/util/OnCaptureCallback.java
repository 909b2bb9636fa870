/*
 * Callback contract for handing back a decoded code result string; returns a boolean.
 */
package com.nb.level.zanbala.util;

/**
 * 处理解码回调，由于扫描结果存在于二维码图片中
 * 因此需要识别后通过回调返回结果
 */

public interface OnCaptureCallback {
    boolean onResultCallback(String result);
}
