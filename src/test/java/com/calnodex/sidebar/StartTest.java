/*
 * Runs the real app startup under Robolectric with native graphics, so drawing produces real
 * pixels. Checks that the permission gates the sidebar and that a second resume never creates
 * another one.
 */
package com.calnodex.sidebar;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.calnodex.sidebar.manager.SidebarManager;
import com.calnodex.sidebar.ui.setting.display.DisplaySettingActivity;
import com.calnodex.sidebar.widget.SidebarView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSettings;

/**
 * The start, as the README's start command runs it: the app and its launcher screen come up from
 * the manifest, the sidebar shows once overlays are allowed, and the screen is saved to
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void startsFromLauncherAndShowsSidebarOnceAllowed() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MvpApp);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.calnodex.sidebar");
        assertEquals(DisplaySettingActivity.class.getName(), RuntimeEnvironment.getApplication()
                .getPackageManager().queryIntentActivities(launcher, 0).get(0).activityInfo.name);

        ActivityController<DisplaySettingActivity> controller =
                Robolectric.buildActivity(DisplaySettingActivity.class, launcher).setup();
        // setup runs onResume, but overlays are not yet allowed, so no sidebar exists.
        assertNull(SidebarManager.getInstance().getSidebarView());

        ShadowSettings.setCanDrawOverlays(true);
        // Pausing and resuming runs BaseActivity.onResume again, and this time it passes the
        // permission check.
        controller.pause().resume();
        // Runs queued main-looper work so the window attach completes before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        SidebarView sidebar = SidebarManager.getInstance().getSidebarView();
        assertTrue(sidebar.isAttachedToWindow());
        // A second resume must hit showSidebar's early return and keep the same view.
        controller.pause().resume();
        assertSame(sidebar, SidebarManager.getInstance().getSidebarView());

        View screen = controller.get().getWindow().getDecorView();
        // createBitmap throws for a zero width or height, so the decor view must already be laid
        // out.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // This draws only the activity's window and not the overlay, so the sidebar is drawn
        // separately onto the same canvas.
        screen.draw(canvas);
        // The sidebar's own window, drawn where it stands: right edge, vertical centre
        canvas.translate(screen.getWidth() - sidebar.getWidth(), (screen.getHeight() - sidebar.getHeight()) / 2f);
        // Example: a 480×800 screen and a 36×180 sidebar give a translation of (444, 310).
        sidebar.draw(canvas);
        // The path is relative to the working directory, so the target folder must already exist
        // there.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
