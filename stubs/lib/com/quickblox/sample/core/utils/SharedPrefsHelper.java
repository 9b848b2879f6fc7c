// Stand-in for QuickBlox sample-core's utils.SharedPrefsHelper: only the members this app calls.
package com.quickblox.sample.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Chat settings in the app's SharedPreferences "qb". init(Context) must be called first (the
 * Application does); getInstance() always answers, its other methods throw until then.
 */
public final class SharedPrefsHelper {

    private static final String PREFS = "qb";
    private static final SharedPrefsHelper INSTANCE = new SharedPrefsHelper();

    private static Context context;

    private SharedPrefsHelper() {
    }

    /** Keeps the application context; a later call (a new application) replaces it. */
    public static synchronized void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static SharedPrefsHelper getInstance() {
        return INSTANCE;
    }

    /** Stores a Boolean, String, Integer, Long or Float; null removes the key. */
    public void save(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            throw new IllegalArgumentException("Cannot store a " + value.getClass().getName() + " under " + key);
        }
        editor.commit();
    }

    /** The stored value, or null. */
    @SuppressWarnings("unchecked")
    public <T> T get(String key) {
        return (T) prefs().getAll().get(key);
    }

    private static synchronized SharedPreferences prefs() {
        if (context == null) {
            throw new IllegalStateException("SharedPrefsHelper.init(Context) was not called");
        }
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
