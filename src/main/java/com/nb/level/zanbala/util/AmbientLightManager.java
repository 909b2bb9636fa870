/*
 * Listens to the default light sensor between start() and stop() and switches the torch through
 * cameraManager.setTorch: on at 45 lux or less, off at 450 lux or more. A reading between the two
 * thresholds changes nothing, so at 100 lux the torch stays as it was. Because of this gap, light
 * hovering near one value does not toggle the torch back and forth.
 */
package com.nb.level.zanbala.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Turns the torch on in the dark and off again in bright light, from the light sensor.
 */
public class AmbientLightManager implements SensorEventListener {
    private static final float TOO_DARK_LUX = 45.0f;
    private static final float BRIGHT_ENOUGH_LUX = 450.0f;

    private final Context context;
    private final CameraManager cameraManager;

    public AmbientLightManager(Context context, CameraManager cameraManager) {
        this.context = context;
        this.cameraManager = cameraManager;
    }

    public void start() {
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // A device with no sensor service or no light sensor gets no listener, so the light level
        // never switches the torch.
        Sensor lightSensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        if (lightSensor != null) {
            sensorManager.registerListener(this, lightSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void stop() {
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // For a TYPE_LIGHT event, values[0] is the illuminance in lux.
        float lux = sensorEvent.values[0];
        if (lux <= TOO_DARK_LUX) {
            cameraManager.setTorch(true);
        } else if (lux >= BRIGHT_ENOUGH_LUX) {
            cameraManager.setTorch(false);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
