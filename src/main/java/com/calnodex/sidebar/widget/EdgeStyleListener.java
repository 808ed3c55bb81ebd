/*
 * Callbacks for edge-style changes; SidebarView unregisters its EdgeView from SettingsNotifier
 * before it replaces it.
 */
package com.calnodex.sidebar.widget;

/**
 * Receives the edge settings' changes through SettingsNotifier.
 */
public interface EdgeStyleListener {

    void setEdgeAlpha(float alpha);

    void onHeightChanged(int value);

    void onWidthChanged(int value);

    void onDisplayWidthChanged(int value);

    void setEdgeTint(int tint);

    void setEdgeDirection(int direction);
}
