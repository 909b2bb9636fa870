package com.nb.level.zanbala.ui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's Application (android:name in the manifest). getApplication() gives its instance to
 * code that has no Context (DefaultShared, MyToast, SharedPreUtils). Screens register themselves
 * with addActivity; a destroyed activity leaves the list on its own.
 */
public class ZanBaLaApplication extends Application {
    private static ZanBaLaApplication instance;
    private static List<Activity> activityList = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // A new Application is a new process: no activity of an earlier one is still open.
        activityList.clear();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activityList.remove(activity);
            }
        });
    }

    /**
     * The instance created for this process; null before onCreate.
     */
    public static ZanBaLaApplication getApplication() {
        return instance;
    }

    /**
     * 添加Activity到容器中; adding the same activity twice keeps one entry.
     */
    public static void addActivity(Activity activity) {
        if (!activityList.contains(activity)) {
            activityList.add(activity);
        }
    }
}
