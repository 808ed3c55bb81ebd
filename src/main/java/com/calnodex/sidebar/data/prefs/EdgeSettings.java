/*
 * Each getter reads SettingPreferences afresh, with no cache, so a value stored a moment earlier
 * is seen at once. Each setter forwards to SettingsNotifier and stores nothing.
 */
package com.calnodex.sidebar.data.prefs;

import android.graphics.Color;

import com.calnodex.sidebar.ui.setting.SettingsNotifier;

/**
 * The edge handle's style, read from the values that the display settings screen stores, with the
 * screen's defaults. The screen stores each value before it calls a setter, so the setters only
 * pass the change on to the views through SettingsNotifier.
 */
public class EdgeSettings implements com.calnodex.sidebar.ui.setting.EdgeSettings {

    private final SettingPreferences preferences;

    public EdgeSettings(SettingPreferences preferences) {
        this.preferences = preferences;
    }

    public int getEdgeTint() {
        return preferences.getInt("PREF_EDGE_VIEW_COLOR_VALUE", Color.BLACK);
    }

    public float getEdgeAlpha() {
        // Defaults to 0.5, matching the alpha bar's default progress of 50.
        return preferences.getFloat("PREF_EDGE_VIEW_ALPHA_VALUE", 0.5f);
    }

    public int getEdgeDirection() {
        // Delegated so the default, 101 (right), is kept in SettingPreferences alone.
        return preferences.getDirectionValue();
    }

    public int getDisplayWidthPercent() {
        return preferences.getInt("PREF_EDGE_VIEW_WIDTH_VALUE", 100);
    }

    public int getHeightPercent() {
        // A percentage of the handle's full height: 50 gives half of it.
        return preferences.getInt("PREF_EDGE_VIEW_HEIGHT_VALUE", 100);
    }

    // In dp from the screen's vertical centre
    public int getOffset() {
        return preferences.getInt("PREF_EDGE_VIEW_OFFSET_VALUE", 0);
    }

    @Override
    public void setAlpha(float alpha) {
        SettingsNotifier.getInstance().setEdgeAlpha(alpha);
    }

    @Override
    public void setWidth(int width) {
        // Goes to onDisplayWidthChanged; EdgeStyleListener.onWidthChanged gets no call from here.
        SettingsNotifier.getInstance().onDisplayWidthChanged(width);
    }

    @Override
    public void setHeight(int height) {
        SettingsNotifier.getInstance().onHeightChanged(height);
    }

    /**
     * No view listens for the offset: the screen refreshes the sidebar, which reads getOffset.
     */
    @Override
    public void setOffset(int offset) {
    }

    @Override
    public void setColor(int color) {
        SettingsNotifier.getInstance().setEdgeTint(color);
    }

    @Override
    public void setDirection(int direction) {
        // Only the listeners hear this; the window's left or right side is set when
        // SidebarView.refresh reads getEdgeDirection.
        SettingsNotifier.getInstance().setEdgeDirection(direction);
    }
}
