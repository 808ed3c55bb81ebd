/*
 * Checks that a new EdgeView takes its size and style from the stored settings when it is created.
 * Also checks that, once a GestureDetector is set, its answer replaces View's own touch handling.
 */
package com.calnodex.sidebar.widget;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuffColorFilter;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.calnodex.sidebar.MvpApp;
import com.calnodex.sidebar.data.prefs.SettingPreferences;
import com.calnodex.sidebar.util.UnitConverter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EdgeViewTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void takesSizeAndStyleFromStoredSettings() {
        SettingPreferences preferences = MvpApp.getInstance().getSettingPreferences();
        // Stored before the view is created, because it reads them in its constructor.
        preferences.put("PREF_EDGE_VIEW_HEIGHT_VALUE", 50);
        preferences.put("PREF_EDGE_VIEW_ALPHA_VALUE", 0.8f);
        preferences.put("PREF_EDGE_VIEW_COLOR_VALUE", Color.RED);
        preferences.put("PREF_EDGE_VIEW_DIRECTION_VALUE", 100);
        EdgeView view = new EdgeView(context);
        view.measure(0, 0);
        // Width stays at 24 dp whatever the settings; height 50 is half of 120 dp, halved after
        // the conversion to pixels.
        assertEquals(UnitConverter.toPixels(24), view.getMeasuredWidth());
        assertEquals(UnitConverter.toPixels(120) / 2, view.getMeasuredHeight());
        assertEquals(0.8f, view.getAlpha(), 0);
        assertEquals(Color.RED, ((PorterDuffColorFilter) view.getColorFilter()).getColor());
        // Direction 100 is left, which leaves the handle unmirrored.
        assertEquals(1f, view.getScaleX(), 0);
    }

    @Test
    public void gestureDetectorAloneDecidesTouch() {
        EdgeView view = new EdgeView(context);
        view.setClickable(true);
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
        // Without a detector, a clickable View's own handling claims the down event.
        assertTrue(view.onTouchEvent(down));

        view.setGestureDetector(new GestureDetector(context, new GestureDetector.SimpleOnGestureListener()));
        // SimpleOnGestureListener.onDown returns false and the view now returns the detector's
        // answer, so the same down is refused.
        assertFalse(view.onTouchEvent(down));
    }
}
