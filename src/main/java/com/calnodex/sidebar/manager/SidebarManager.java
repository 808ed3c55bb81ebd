/*
 * Owns the single sidebar overlay window: the first showSidebar call creates and adds it, and
 * every later call does nothing.
 */
package com.calnodex.sidebar.manager;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.calnodex.sidebar.MvpApp;
import com.calnodex.sidebar.widget.SidebarView;

/**
 * Shows the sidebar, with the edge handle, as an overlay window on the screen's edge.
 */
public class SidebarManager {

    private SidebarView sidebarView;

    // The app's one instance
    public static SidebarManager getInstance() {
        return MvpApp.getAppComponent().getSidebarManager();
    }

    // Null until the sidebar is shown
    public SidebarView getSidebarView() {
        return sidebarView;
    }

    public void showSidebar(Context context) {
        if (sidebarView != null) {
            return;
        }
        // The application context outlives any activity, so the window keeps no finished activity
        // alive.
        Context app = context.getApplicationContext();
        // TYPE_APPLICATION_OVERLAY needs the draw-over-apps permission, FLAG_NOT_FOCUSABLE leaves
        // key input to the app beneath, and TRANSLUCENT allows the handle's alpha.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        sidebarView = new SidebarView(app);
        app.getSystemService(WindowManager.class).addView(sidebarView, params);
        // refresh needs the window's layout params, so it runs only after addView.
        sidebarView.refresh();
    }
}
