/*
 * An overlay container that holds one EdgeView; refresh rebuilds that handle and repositions the
 * window from EdgeSettings.
 */
package com.calnodex.sidebar.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.calnodex.sidebar.MvpApp;
import com.calnodex.sidebar.data.prefs.EdgeSettings;
import com.calnodex.sidebar.ui.setting.SettingsNotifier;
import com.calnodex.sidebar.util.UnitConverter;

/**
 * The sidebar's overlay window: it holds the edge handle.
 */
public class SidebarView extends FrameLayout {

    private EdgeView edgeView;

    public SidebarView(Context context) {
        super(context);
    }

    /**
     * Applies the settings: a new EdgeView takes the height, and the window moves to the side (100
     * left, else right) and to the offset from the vertical centre. Call once the window is added.
     */
    public void refresh() {
        if (edgeView != null) {
            // Unregistered first, so the old handle stops getting changes and the notifier's list
            // no longer holds it.
            SettingsNotifier.getInstance().unregister(edgeView);
            removeView(edgeView);
        }
        // Rebuilt so that the stored values, which EdgeView takes when it is created, apply.
        edgeView = new EdgeView(getContext());
        addView(edgeView);

        EdgeSettings settings = MvpApp.getAppComponent().getEdgeSettings();
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) getLayoutParams();
        // Only 100 means left: 101, the default, and any other value such as 102 put the window on
        // the right.
        params.gravity = Gravity.CENTER_VERTICAL
                | (settings.getEdgeDirection() == 100 ? Gravity.LEFT : Gravity.RIGHT);
        // y is measured from the vertical centre: -50 dp at density 2 gives -100 px.
        params.y = UnitConverter.toPixels(settings.getOffset());
        getContext().getSystemService(WindowManager.class).updateViewLayout(this, params);
    }
}
