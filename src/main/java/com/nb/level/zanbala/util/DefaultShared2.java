/*
 * Offers the same static put, get, clear and remove helpers as DefaultShared over the same file
 * name, so values written through either class are read back by the other. Every helper reopens
 * the file by name with MODE_PRIVATE. Writes go through an editor and commit, one key per call,
 * and reads fall back to the caller's default when the key is missing.
 */
package com.nb.level.zanbala.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.nb.level.zanbala.ui.ZanBaLaApplication;

public class DefaultShared2 {
    public static final String SETTING = "cn.org.celay";

    // Long类型保存
    public static void putLongValue(Context context, String key, long value) {
        // commit blocks until the file is written; calling it on the main thread holds the UI for
        // that time.
        SharedPreferences.Editor sp = context.getSharedPreferences(SETTING, Context.MODE_PRIVATE).edit();
        sp.putLong(key, value);
        sp.commit();
    }

    public static void putIntValue(Context context, String key, int value) {
        SharedPreferences.Editor sp = context.getSharedPreferences(SETTING, Context.MODE_PRIVATE).edit();
        sp.putInt(key, value);
        sp.commit();
    }

    public static void putStringValue(Context context, String key, String value) {
        SharedPreferences.Editor sp = context.getSharedPreferences(SETTING, Context.MODE_PRIVATE).edit();
        sp.putString(key, value);
        sp.commit();
    }

    public static void putBooleanValue(Context context, String key, boolean value) {
        SharedPreferences.Editor sp = context.getSharedPreferences(SETTING, Context.MODE_PRIVATE).edit();
        sp.putBoolean(key, value);
        sp.commit();
    }

    /**
     * A key stored with another type makes this throw ClassCastException instead of returning
     * defValue.
     */
    public static long getLongValue(Context context, String key, long defValue) {
        SharedPreferences sp = context.getSharedPreferences(SETTING, Context.MODE_PRIVATE);
        long value = sp.getLong(key, defValue);
        return value;
    }

    public static int getIntValue(Context context, String key, int defValue) {
        SharedPreferences sp = context.getSharedPreferences(SETTING, Context.MODE_PRIVATE);
        int value = sp.getInt(key, defValue);
        return value;
    }

    public static boolean getBooleanValue(Context context, String key, boolean defValue) {
        SharedPreferences sp = context.getSharedPreferences(SETTING, Context.MODE_PRIVATE);
        boolean value = sp.getBoolean(key, defValue);
        return value;
    }

    /**
     * With "" as defValue, a missing key and a key saved as "" read back the same way.
     */
    public static String getStringValue(Context context, String key, String defValue) {
        SharedPreferences sp = context.getSharedPreferences(SETTING, Context.MODE_PRIVATE);
        String value = sp.getString(key, defValue);
        return value;
    }

    /**
     * Uses the application context instead of ctx and removes every key in the shared file,
     * including those written through DefaultShared.
     */
    public static void clear(Context ctx) {
        SharedPreferences.Editor sp = ZanBaLaApplication.getApplication().getSharedPreferences(SETTING, Context.MODE_PRIVATE).edit();
        sp.clear();
        sp.commit();
    }

    /**
     * Removing a key that is absent leaves the file unchanged.
     */
    public static void remove(Context ctx,String key){
        SharedPreferences.Editor sp = ctx.getSharedPreferences(SETTING, Context.MODE_PRIVATE).edit();
        sp.remove(key);
        sp.commit();
    }
}
