/*
 * Wraps the private velammal_parent preferences file. Every getter and setter takes a bool or
 * integer resource id instead of a key string. One lazily created instance sits in a static field
 * shared by all callers.
 */
package com.cylelin.velammalparent.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.cylelin.velammalparent.TPApplication;

/**
 * The app's preferences. A key is a bool or integer resource: it is stored under the resource's
 * name, and the resource's value is the default.
 */
public class PreferenceHelper {

    private static PreferenceHelper sInstance;
    private final SharedPreferences mPreferences;
    private final Resources mResources;

    private PreferenceHelper(Context context) {
        mPreferences = context.getSharedPreferences("velammal_parent", Context.MODE_PRIVATE);
        mResources = context.getResources();
    }

    public static synchronized PreferenceHelper getInstance() {
        Context context = TPApplication.getInstance();
        // The instance is rebuilt when the application's Resources object is no longer the one it
        // captured, so key names and defaults come from the current resources.
        if (sInstance == null || sInstance.mResources != context.getResources()) {
            sInstance = new PreferenceHelper(context);
        }
        return sInstance;
    }

    public boolean getBoolean(int key) {
        // For a resource named show_tips whose value is true, the entry is read under "show_tips",
        // and true is returned until something is stored there.
        return mPreferences.getBoolean(mResources.getResourceEntryName(key), mResources.getBoolean(key));
    }

    public void putBoolean(int key, boolean value) {
        mPreferences.edit().putBoolean(mResources.getResourceEntryName(key), value).apply();
    }

    public int getInt(int key) {
        return mPreferences.getInt(mResources.getResourceEntryName(key), mResources.getInteger(key));
    }

    public void putInt(int key, int value) {
        mPreferences.edit().putInt(mResources.getResourceEntryName(key), value).apply();
    }

    public void clear() {
        // Removes every entry, so later reads fall back to the resource defaults; apply writes to
        // disk in the background.
        mPreferences.edit().clear().apply();
    }
}
