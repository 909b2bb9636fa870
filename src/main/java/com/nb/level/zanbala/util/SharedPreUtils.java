package com.nb.level.zanbala.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.nb.level.zanbala.ui.ZanBaLaApplication;

/**
 * The app's preferences file (DefaultShared.SETTING) through the application context.
 */
public class SharedPreUtils {
    private static final SharedPreUtils instance = new SharedPreUtils();

    private SharedPreUtils() {
    }

    public static SharedPreUtils getInstance() {
        return instance;
    }

    /**
     * Removes one key; removing a missing key has no effect.
     */
    public void sharedPreRemove(String key) {
        SharedPreferences.Editor editor = ZanBaLaApplication.getApplication()
                .getSharedPreferences(DefaultShared.SETTING, Context.MODE_PRIVATE).edit();
        editor.remove(key);
        editor.commit();
    }
}
