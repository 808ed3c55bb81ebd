/*
 * Setters the display settings screen calls after a change; data.prefs.EdgeSettings implements
 * them by notifying the edge views.
 */
package com.calnodex.sidebar.ui.setting;

/**
 * What the display settings screen applies to the edge handle.
 */
public interface EdgeSettings {

    void setAlpha(float alpha);

    void setWidth(int width);

    void setHeight(int height);

    void setOffset(int offset);

    void setColor(int color);

    void setDirection(int direction);
}
