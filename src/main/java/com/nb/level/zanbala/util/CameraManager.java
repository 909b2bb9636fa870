package com.nb.level.zanbala.util;

import android.graphics.Bitmap;

/**
 * The camera of the scan screen. The device camera is a host this machine lacks, so this is a
 * plain stand-in: it opens and closes, and hands each preview frame it is given to its listener
 * while it is open.
 */
public class CameraManager {

    public interface OnPreviewFrameListener {
        void onPreviewFrame(Bitmap frame);
    }

    private boolean open;
    private boolean torch;
    private OnPreviewFrameListener listener;

    public void openDriver() {
        open = true;
    }

    public void closeDriver() {
        open = false;
        torch = false;
    }

    public boolean isOpen() {
        return open;
    }

    public void setTorch(boolean on) {
        torch = open && on;
    }

    public boolean isTorch() {
        return torch;
    }

    public void setOnPreviewFrameListener(OnPreviewFrameListener listener) {
        this.listener = listener;
    }

    /**
     * One frame seen by the camera.
     */
    public void previewFrame(Bitmap frame) {
        if (open && listener != null) {
            listener.onPreviewFrame(frame);
        }
    }
}
