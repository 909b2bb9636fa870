package com.nb.level.zanbala.util;

import android.app.Activity;
import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * 扫码帮助类: drives the camera of a scan screen through its lifecycle, decodes the QR code in each
 * preview frame with zxing, beeps and vibrates as set, and hands the text to the screen's
 * OnCaptureCallback. While the callback answers false, scanning goes on.
 */
public class CaptureHelper implements CaptureManager, CaptureLifecycle, OnCaptureListener,
        CameraManager.OnPreviewFrameListener {

    private final Activity activity;
    private final OnCaptureCallback onCaptureCallback;
    private final MultiFormatReader reader = new MultiFormatReader();

    private CameraManager cameraManager;
    private InactivityTimer inactivityTimer;
    private BeepManager beepManager;
    private AmbientLightManager ambientLightManager;
    private volatile boolean resultHandled;

    public CaptureHelper(Activity activity, OnCaptureCallback onCaptureCallback) {
        this.activity = activity;
        this.onCaptureCallback = onCaptureCallback;
    }

    @Override
    public void onCreate() {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        reader.setHints(hints);
        cameraManager = new CameraManager();
        cameraManager.setOnPreviewFrameListener(this);
        inactivityTimer = new InactivityTimer(activity);
        beepManager = new BeepManager(activity);
        ambientLightManager = new AmbientLightManager(activity, cameraManager);
    }

    @Override
    public void onResume() {
        resultHandled = false;
        cameraManager.openDriver();
        ambientLightManager.start();
        inactivityTimer.onActivity();
    }

    @Override
    public void onPause() {
        inactivityTimer.onPause();
        ambientLightManager.stop();
        cameraManager.closeDriver();
    }

    @Override
    public void onDestroy() {
        inactivityTimer.shutdown();
    }

    public CaptureHelper playBeep(boolean playBeep) {
        beepManager.setPlayBeep(playBeep);
        return this;
    }

    public CaptureHelper vibrate(boolean vibrate) {
        beepManager.setVibrate(vibrate);
        return this;
    }

    @Override
    public void onPreviewFrame(Bitmap frame) {
        if (resultHandled) {
            return;
        }
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
            onHandleDecode(result, frame, 1f);
        } catch (NotFoundException e) {
            // No code in this frame: wait for the next one.
        } finally {
            reader.reset();
        }
    }

    @Override
    public void onHandleDecode(Result result, Bitmap barcode, float scaleFactor) {
        inactivityTimer.onActivity();
        beepManager.playBeepSoundAndVibrate();
        if (onCaptureCallback.onResultCallback(result.getText())) {
            resultHandled = true;
        }
    }

    @Override
    public CameraManager getCameraManager() {
        return cameraManager;
    }

    @Override
    public InactivityTimer getInactivityTimer() {
        return inactivityTimer;
    }

    @Override
    public BeepManager getBeepManager() {
        return beepManager;
    }

    @Override
    public AmbientLightManager getAmbientLightManager() {
        return ambientLightManager;
    }
}
