/*
 * Each instance gathers one record: the factory names it and prop adds pairs. Either log method
 * then writes one info line under the Analytics tag.
 */
package com.cylelin.velammalparent.util;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Usage events: Analytics.event(name).prop(key, value).logEvent(), or logScreen() for a screen
 * view. Written to the log.
 */
public class Analytics {

    private static final String TAG = "Analytics";
    private final String mName;
    /**
     * Keeps insertion order, so prop a=1, b=2, then a=3 logs {a=3, b=2}. A repeated key keeps its
     * first place.
     */
    private final Map<String, String> mProps = new LinkedHashMap<>();

    private Analytics(String name) {
        mName = name;
    }

    public static Analytics event(String name) {
        return new Analytics(name);
    }

    public Analytics prop(String key, String value) {
        mProps.put(key, value);
        return this;
    }

    public void logEvent() {
        Log.i(TAG, "event " + mName + " " + mProps);
    }

    public void logScreen() {
        Log.i(TAG, "screen " + mName + " " + mProps);
    }
}
