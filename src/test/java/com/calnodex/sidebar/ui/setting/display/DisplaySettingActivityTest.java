/*
 * Robolectric tests of the display settings screen. Each test opens the screen with overlays
 * allowed, moves one control, then checks the stored preference, the label and the live sidebar or
 * handle together. The helpers reach the single SidebarView through SidebarManager, so they see
 * the current handle even after refresh has replaced it.
 */
package com.calnodex.sidebar.ui.setting.display;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calnodex.sidebar.MvpApp;
import com.calnodex.sidebar.data.prefs.SettingPreferences;
import com.calnodex.sidebar.manager.SidebarManager;
import com.calnodex.sidebar.util.UnitConverter;
import com.calnodex.sidebar.widget.EdgeView;
import com.calnodex.sidebar.widget.SidebarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class DisplaySettingActivityTest {

    /**
     * Set for each test instance from the app that Robolectric creates from the manifest; the
     * default-value test relies on each test starting with empty preferences.
     */
    private final SettingPreferences preferences = MvpApp.getInstance().getSettingPreferences();

    private DisplaySettingActivity open() {
        // Allowed before setup so that BaseActivity.onResume shows the sidebar; a second open in
        // the same test reuses the sidebar already shown.
        ShadowSettings.setCanDrawOverlays(true);
        DisplaySettingActivity activity = Robolectric.setupActivity(DisplaySettingActivity.class);
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SidebarView sidebar() {
        return SidebarManager.getInstance().getSidebarView();
    }

    private static EdgeView edge() {
        // refresh removes the old handle before it adds the new one, so index 0 is always the
        // current EdgeView.
        return (EdgeView) sidebar().getChildAt(0);
    }

    private static WindowManager.LayoutParams window() {
        return (WindowManager.LayoutParams) sidebar().getLayoutParams();
    }

    @Test
    public void opensWithDefaults() {
        DisplaySettingActivity activity = open();
        // The defaults: alpha progress 50 shows 0.50, offset progress 200 shows 0 from the centre,
        // and the handle starts on the right.
        assertEquals(50, activity.mSbAlpha.getProgress());
        assertEquals(200, activity.mSbOffset.getProgress());
        assertEquals("0.50", activity.mTvAlphaValue.getText().toString());
        assertEquals("100", activity.mTvWidthValue.getText().toString());
        assertEquals("100", activity.mTvHeightValue.getText().toString());
        assertEquals("0", activity.mTvOffsetValue.getText().toString());
        assertTrue(activity.mRdoRight.isChecked());
    }

    @Test
    public void opensWithStoredValuesAndLeftOnlyFor100() {
        // Stored before opening, because the screen restores its controls from the PROGRESS keys
        // when it starts.
        preferences.put("PREF_EDGE_VIEW_WIDTH_PROGRESS", 150);
        preferences.put("PREF_EDGE_VIEW_DIRECTION_PROGRESS", 100);
        DisplaySettingActivity activity = open();
        assertEquals(150, activity.mSbWidth.getProgress());
        assertEquals("150", activity.mTvWidthValue.getText().toString());
        assertTrue(activity.mRdoLeft.isChecked());

        // Any value other than exactly 100, here 102, restores the right button.
        preferences.put("PREF_EDGE_VIEW_DIRECTION_PROGRESS", 102);
        assertTrue(open().mRdoRight.isChecked());
    }

    @Test
    public void alphaBarStoresLabelsAndSetsHandleAlpha() {
        DisplaySettingActivity activity = open();
        // setProgress fires the change callback just as a drag would, so the store, the label and
        // the notifier all run.
        activity.mSbAlpha.setProgress(37);
        assertEquals(37, preferences.getInt("PREF_EDGE_VIEW_ALPHA_PROGRESS", 0));
        // With a delta of 0, the stored float must equal 0.37f exactly.
        assertEquals(0.37f, preferences.getFloat("PREF_EDGE_VIEW_ALPHA_VALUE", 0), 0);
        assertEquals("0.37", activity.mTvAlphaValue.getText().toString());
        assertEquals(0.37f, edge().getAlpha(), 0);
    }

    @Test
    public void widthBarStoresLabelsAndSetsDisplayWidth() {
        DisplaySettingActivity activity = open();
        activity.mSbWidth.setProgress(150);
        assertEquals(150, preferences.getInt("PREF_EDGE_VIEW_WIDTH_PROGRESS", 0));
        assertEquals("150", activity.mTvWidthValue.getText().toString());
        // Read back through EdgeSettings, which uses PREF_EDGE_VIEW_WIDTH_VALUE, so the screen
        // writes that key as well as the progress key.
        assertEquals(150, MvpApp.getAppComponent().getEdgeSettings().getDisplayWidthPercent());
    }

    @Test
    public void heightBarStoresLabelsAndRefreshesHandle() {
        DisplaySettingActivity activity = open();
        EdgeView old = edge();
        // measure(0, 0) passes UNSPECIFIED in both directions, which gives the handle's natural
        // size.
        old.measure(0, 0);
        activity.mSbHeight.setProgress(50);
        assertEquals(50, preferences.getInt("PREF_EDGE_VIEW_HEIGHT_VALUE", 0));
        assertEquals("50", activity.mTvHeightValue.getText().toString());
        assertNotSame(old, edge());
        edge().measure(0, 0);
        // Height 50 halves the default 100 by integer division, so an old height of 241 px would
        // expect 120.
        assertEquals(old.getMeasuredHeight() / 2, edge().getMeasuredHeight());
        // The replaced handle no longer follows the settings
        activity.mSbAlpha.setProgress(20);
        // It keeps the default 0.5 because refresh unregistered it.
        assertEquals(0.5f, old.getAlpha(), 0);
    }

    @Test
    public void offsetBarStoresValueFromCentreAndMovesSidebar() {
        DisplaySettingActivity activity = open();
        activity.mSbOffset.setProgress(150);
        assertEquals(150, preferences.getInt("PREF_EDGE_VIEW_OFFSET_PROGRESS", 0));
        // Progress 150 stores -50 while progress 200 stands for 0; each value is a dp offset from
        // the vertical centre.
        assertEquals(-50, preferences.getInt("PREF_EDGE_VIEW_OFFSET_VALUE", 0));
        assertEquals("-50", activity.mTvOffsetValue.getText().toString());
        // y must equal the converted pixels, so refresh has applied the new offset.
        assertEquals(UnitConverter.toPixels(-50), window().y);
    }

    @Test
    public void colorBarStoresPositionAndTintsHandle() {
        DisplaySettingActivity activity = open();
        // ColorSeekBar scales 40 to 2.8 of its 7 colour steps, so the colour lies 80% of the way
        // from yellow to green.
        activity.mSbColor.setColorBarPosition(40);
        int color = preferences.getInt("PREF_EDGE_VIEW_COLOR_VALUE", 0);
        assertEquals(40, preferences.getInt("PREF_EDGE_VIEW_COLOR_POSITION", 0));
        assertEquals(color, ((PorterDuffColorFilter) edge().getColorFilter()).getColor());
        // Reopened, the bar stands at the stored position, which gives the same colour
        open();
        assertEquals(color, preferences.getInt("PREF_EDGE_VIEW_COLOR_VALUE", 0));
    }

    @Test
    public void leftAndRightStoreDirectionAndMoveSidebar() {
        DisplaySettingActivity activity = open();
        activity.mRdoLeft.performClick();
        idle();
        assertEquals(100, preferences.getInt("PREF_EDGE_VIEW_DIRECTION_VALUE", 0));
        // Left leaves the handle unmirrored, and right flips it with a scaleX of -1.
        assertEquals(1f, edge().getScaleX(), 0);
        // The mask drops the CENTER_VERTICAL bits, so only the side is compared.
        assertEquals(Gravity.LEFT, window().gravity & Gravity.HORIZONTAL_GRAVITY_MASK);

        activity.mRdoRight.performClick();
        idle();
        // Checked through the PROGRESS key, which is the key that restores the buttons on the next
        // open.
        assertEquals(101, preferences.getInt("PREF_EDGE_VIEW_DIRECTION_PROGRESS", 0));
        assertEquals(-1f, edge().getScaleX(), 0);
        assertEquals(Gravity.RIGHT, window().gravity & Gravity.HORIZONTAL_GRAVITY_MASK);
    }

    @Test
    public void backArrowFinishes() {
        DisplaySettingActivity activity = open();
        for (int i = 0; i < activity.mToolbar.getChildCount(); i++) {
            // The toolbar's navigation arrow is an ImageButton child; every ImageButton child gets
            // clicked.
            if (activity.mToolbar.getChildAt(i) instanceof ImageButton) {
                activity.mToolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unbindClearsFieldsAndListenersOnce() {
        DisplaySettingActivity activity = open();
        // Kept before unbinding, because unbind sets the field to null but leaves the view in
        // place.
        View left = activity.mRdoLeft;
        // A second binding on the same activity, so unbinding it clears the fields the test then
        // reads.
        Unbinder unbinder = ButterKnife.bind(activity);
        unbinder.unbind();
        assertNull(activity.mSbAlpha);
        assertNull(activity.mRdoRight);
        assertFalse(left.hasOnClickListeners());
        // ButterKnife's unbinder allows only one unbind, and the second one throws
        // IllegalStateException.
        assertThrows(IllegalStateException.class, unbinder::unbind);
    }
}
