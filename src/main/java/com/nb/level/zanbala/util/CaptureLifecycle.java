/*
 * Lifecycle callbacks a capture component implements: create, resume, pause and destroy.
 */
package com.nb.level.zanbala.util;

public interface CaptureLifecycle {
    void onResume();

    void onPause();

    void onDestroy();

    void onCreate();
}
