package com.nb.level.zanbala.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.nb.level.zanbala.ui.ZanBaLaApplication;

/**
 * Short toasts through the application context, so no caller needs a Context. A call from another
 * thread is posted to the main thread; on the main thread the toast is shown at once.
 */
public class MyToast {
    private static Toast singleToast;

    public static void showToast(final String msg) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(ZanBaLaApplication.getApplication(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Cancels the toast this method showed last, so only the newest message stays on screen.
     */
    public static void singleToast(final String msg) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (singleToast != null) {
                    singleToast.cancel();
                }
                singleToast = Toast.makeText(ZanBaLaApplication.getApplication(), msg, Toast.LENGTH_SHORT);
                singleToast.show();
            }
        });
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
