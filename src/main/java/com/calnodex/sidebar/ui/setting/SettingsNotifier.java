/*
 * A process-wide broadcaster: views register as EdgeStyleListener, and each call is passed to
 * every registered listener in the order they registered.
 */
package com.calnodex.sidebar.ui.setting;

import com.calnodex.sidebar.widget.EdgeStyleListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes each change of the edge settings on to the registered views.
 */
public class SettingsNotifier {

    /**
     * Created at class load, independent of MvpApp.onCreate.
     */
    private static final SettingsNotifier instance = new SettingsNotifier();

    /**
     * Holds strong references, so a listener stays until it is unregistered; a listener added
     * twice is called twice.
     */
    private final List<EdgeStyleListener> listeners = new ArrayList<>();

    public static SettingsNotifier getInstance() {
        return instance;
    }

    public void register(EdgeStyleListener listener) {
        listeners.add(listener);
    }

    public void unregister(EdgeStyleListener listener) {
        listeners.remove(listener);
    }

    public void setEdgeAlpha(float alpha) {
        // A listener must not register or unregister during a callback, because the for-each
        // iterator would then throw ConcurrentModificationException.
        for (EdgeStyleListener listener : listeners) listener.setEdgeAlpha(alpha);
    }

    public void setEdgeTint(int tint) {
        for (EdgeStyleListener listener : listeners) listener.setEdgeTint(tint);
    }

    public void setEdgeDirection(int direction) {
        for (EdgeStyleListener listener : listeners) listener.setEdgeDirection(direction);
    }

    public void onHeightChanged(int value) {
        for (EdgeStyleListener listener : listeners) listener.onHeightChanged(value);
    }

    public void onDisplayWidthChanged(int value) {
        for (EdgeStyleListener listener : listeners) listener.onDisplayWidthChanged(value);
    }
}
