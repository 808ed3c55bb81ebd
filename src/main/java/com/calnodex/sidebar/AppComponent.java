/*
 * Creates and keeps the one EdgeSettings, built on the given preferences, and the one
 * SidebarManager; EdgeSettingsFactory and SidebarManager.getInstance return these same objects, so
 * every screen and view shares them.
 */
package com.calnodex.sidebar;

import com.calnodex.sidebar.data.prefs.EdgeSettings;
import com.calnodex.sidebar.data.prefs.SettingPreferences;
import com.calnodex.sidebar.manager.SidebarManager;

/**
 * Holds the app's single instances; MvpApp makes one in onCreate.
 */
public class AppComponent {

    private final EdgeSettings edgeSettings;

    private final SidebarManager sidebarManager = new SidebarManager();

    public AppComponent(SettingPreferences preferences) {
        edgeSettings = new EdgeSettings(preferences);
    }

    public EdgeSettings getEdgeSettings() {
        return edgeSettings;
    }

    public SidebarManager getSidebarManager() {
        return sidebarManager;
    }
}
