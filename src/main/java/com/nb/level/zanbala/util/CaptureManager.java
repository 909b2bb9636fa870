/*
 * Gives a capture screen access to its shared camera, inactivity-timer, beep and ambient-light
 * helpers.
 */
package com.nb.level.zanbala.util;

public interface CaptureManager {

    CameraManager getCameraManager();

    InactivityTimer getInactivityTimer();

    BeepManager getBeepManager();

    AmbientLightManager getAmbientLightManager();
}
