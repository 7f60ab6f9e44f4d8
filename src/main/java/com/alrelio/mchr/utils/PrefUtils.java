/*
 * Static helpers that store and read boolean, String and int values in one private
 * SharedPreferences file. Each put edits a single key and uses commit, which writes synchronously
 * on the calling thread. Each get returns defValue when the key is absent.
 */
package com.alrelio.mchr.utils;

import android.content.Context;

/**
 * 操作SharedPrefrence的工具类
 */
public class PrefUtils {
    
    /**
     * All six methods share this file name, so changing it hides every value stored under the old
     * name.
     */
    private static final String SHARE_PREFS_NAME = "itcast";
    
    public static void putBoolean(Context ctx, String key, boolean value) {
        ctx.getSharedPreferences(SHARE_PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putBoolean(key, value).commit();
    }
    
    public static boolean getBoolean(Context ctx, String key,
            boolean defValue) {
        // Throws ClassCastException if the key was stored with a different type.
        return ctx.getSharedPreferences(SHARE_PREFS_NAME, Context.MODE_PRIVATE)
                .getBoolean(key, defValue);
    }

    public static void putString(Context ctx, String key, String value) {
        ctx.getSharedPreferences(SHARE_PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putString(key, value).commit();
    }
    
    public static String getString(Context ctx, String key,
            String defValue) {
        return ctx.getSharedPreferences(SHARE_PREFS_NAME, Context.MODE_PRIVATE)
                .getString(key, defValue);
    }


    public static void putInt(Context ctx, String key, int value) {
        ctx.getSharedPreferences(SHARE_PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putInt(key, value).commit();
    }

    public static int getInt(Context ctx, String key, int defValue) {
        return ctx.getSharedPreferences(SHARE_PREFS_NAME, Context.MODE_PRIVATE)
                .getInt(key, defValue);
    }

}
