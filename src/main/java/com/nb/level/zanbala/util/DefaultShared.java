/*
 * Stores and reads single values in one private SharedPreferences file named by SETTING, through
 * static helpers that each open the file again. Each put opens an editor, writes one key and calls
 * commit, which writes to disk synchronously on the calling thread. Getters return defValue when
 * the key is absent. clear drops every key in the file, and remove drops one key.
 */
package com.nb.level.zanbala.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.nb.level.zanbala.ui.ZanBaLaApplication;

public class DefaultShared {
    /**
     * DefaultShared2 uses the same name, so both classes read and write the same file.
     */
    public static final String SETTING = "cn.org.celay";

    // Long类型保存
    public static void putLongValue(Context context, String key, long value) {
        Editor sp = context.getSharedPreferences(SETTING, Context.MODE_PRIVATE).edit();
        sp.putLong(key, value);
        // commit returns whether the write succeeded; that result is discarded here and in every
        // other writer.
        sp.commit();
    }

    public static void putIntValue(Context context, String key, int value) {
        Editor sp = context.getSharedPreferences(SETTING, Context.MODE_PRIVATE).edit();
        sp.putInt(key, value);
        sp.commit();
    }

    public static void putStringValue(Context context, String key, String value) {
        Editor sp = context.getSharedPreferences(SETTING, Context.MODE_PRIVATE).edit();
        sp.putString(key, value);
        sp.commit();
    }

    public static void putBooleanValue(Context context, String key, boolean value) {
        Editor sp = context.getSharedPreferences(SETTING, Context.MODE_PRIVATE).edit();
        sp.putBoolean(key, value);
        sp.commit();
    }

    /**
     * A key saved with a different type makes a getter throw ClassCastException instead of
     * returning defValue.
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
     * MainActivity passes "" as defValue for uid and utoken, so a missing key reads as an empty
     * string.
     */
    public static String getStringValue(Context context, String key, String defValue) {
        SharedPreferences sp = context.getSharedPreferences(SETTING, Context.MODE_PRIVATE);
        String value = sp.getString(key, defValue);
        return value;
    }

    /**
     * Uses the application context instead of ctx, so any argument works. It also removes uid and
     * utoken, which MainActivity treats as the logged-in state.
     */
    public static void clear(Context ctx) {
        Editor sp = ZanBaLaApplication.getApplication().getSharedPreferences(SETTING, Context.MODE_PRIVATE).edit();
        sp.clear();
        sp.commit();
    }

    public static void remove(Context ctx,String key){
        Editor sp = ctx.getSharedPreferences(SETTING, Context.MODE_PRIVATE).edit();
        sp.remove(key);
        sp.commit();
    }
}
