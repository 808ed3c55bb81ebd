/*
 * Reads and writes single int and float settings in one private SharedPreferences file.
 */
package com.calnodex.sidebar.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in SharedPreferences so they last across restarts.
 */
public class SettingPreferences {

    private final SharedPreferences preferences;

    public SettingPreferences(Context context) {
        // MODE_PRIVATE keeps the file readable by this app only.
        preferences = context.getSharedPreferences("setting_preferences", Context.MODE_PRIVATE);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public float getFloat(String key, float defaultValue) {
        return preferences.getFloat(key, defaultValue);
    }

    public void put(String key, int value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // get right after a put already sees the new value.
        preferences.edit().putInt(key, value).apply();
    }

    public void put(String key, float value) {
        preferences.edit().putFloat(key, value).apply();
    }

    // 100 = left, 101 = right
    public int getDirectionValue() {
        return getInt("PREF_EDGE_VIEW_DIRECTION_VALUE", 101);
    }
}
