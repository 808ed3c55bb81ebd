/*
 * Builds the app's shared objects once per process and exposes them through statics, so code
 * without a Context can reach them. Both statics stay null until onCreate runs, and any getter
 * called before then returns null.
 */
package com.calnodex.sidebar;

import android.app.Application;

import com.calnodex.sidebar.data.prefs.SettingPreferences;

/**
 * The application, named in the manifest. onCreate makes the preferences and the AppComponent that
 * the screens and views fetch through the static getters.
 */
public class MvpApp extends Application {

    private static MvpApp instance;

    private static AppComponent appComponent;

    private SettingPreferences settingPreferences;

    public static MvpApp getInstance() {
        return instance;
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    public SettingPreferences getSettingPreferences() {
        return settingPreferences;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        settingPreferences = new SettingPreferences(this);
        // Made after the preferences, which EdgeSettings keeps and reads on every getter call.
        appComponent = new AppComponent(settingPreferences);
    }
}
