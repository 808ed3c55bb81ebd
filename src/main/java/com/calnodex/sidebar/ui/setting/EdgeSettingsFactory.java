/*
 * Hands the settings screen the shared EdgeSettings as this interface, which hides its getters.
 */
package com.calnodex.sidebar.ui.setting;

import com.calnodex.sidebar.MvpApp;

public class EdgeSettingsFactory {

    // The app's one instance, the same that EdgeView reads
    public static EdgeSettings getInstance() {
        return MvpApp.getAppComponent().getEdgeSettings();
    }
}
