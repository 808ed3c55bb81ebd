/*
 * Tries to show the sidebar on every resume, so it appears as soon as the user comes back having
 * granted the overlay permission.
 */
package com.calnodex.sidebar.ui.base;

import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;

import com.calnodex.sidebar.manager.SidebarManager;

public class BaseActivity extends AppCompatActivity {

    /**
     * The sidebar is an overlay window, so it shows only once the user has allowed drawing over
     * other apps. SidebarManager shows it once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (Settings.canDrawOverlays(this)) {
            SidebarManager.getInstance().showSidebar(this);
        }
    }
}
