/*
 * An ImageView edge handle that takes its size from dp integer resources scaled by percentages in
 * EdgeSettings. It also takes its tint, alpha and mirroring from those settings. init runs from
 * every constructor: it caches the sizes, registers with SettingsNotifier for style callbacks,
 * sets the drawable and applies the settings. Touches go to an optional GestureDetector.
 */
package com.calnodex.sidebar.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.calnodex.sidebar.MvpApp;
import com.calnodex.sidebar.R;
import com.calnodex.sidebar.data.prefs.EdgeSettings;
import com.calnodex.sidebar.ui.setting.SettingsNotifier;
import com.calnodex.sidebar.util.UnitConverter;

public class EdgeView extends ImageView implements EdgeStyleListener {

    private int defaultHeight;

    private int defaultWidth;

    private int defaultDisplayWidth;

    private int edgeWidth;

    private int edgeDisplayWidth;

    private int edgeHeight;

    private Context context;

    /**
     * Field initializers run before each constructor's body, so settings is ready when init reads
     * it.
     */
    private EdgeSettings settings = MvpApp.getAppComponent().getEdgeSettings();

    /**
     * Stays null until setGestureDetector is called, and null means normal ImageView touch
     * handling.
     */
    private GestureDetector gestureDetector;

    public EdgeView(Context context) {
        super(context);
        init(context);
    }

    public EdgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    public EdgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public EdgeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }


    private int dpToPx(int dpResId) {
        // Reads the integer resource, in dp, and converts it to pixels.
        return UnitConverter.toPixels(context.getResources().getInteger(dpResId));
    }

    private void applySettings() {
        setEdgeTint(settings.getEdgeTint());
        setEdgeAlpha(settings.getEdgeAlpha());
        setEdgeDirection(settings.getEdgeDirection());
    }

    private void init(Context context) {
        // Must come first, because dpToPx reads this field to reach the resources.
        this.context = context;
        defaultWidth = dpToPx(R.integer.edge_view_default_width_in_dp);
        defaultDisplayWidth = dpToPx(R.integer.edge_view_default_display_width_in_dp);
        defaultHeight = dpToPx(R.integer.edge_view_default_height_in_dp);

        // Sizes are computed once here, and onMeasure reports these cached values.
        edgeWidth = getEdgeWidth();
        edgeDisplayWidth = getEdgeDisplayWidth();
        edgeHeight = getEdgeHeight();

        SettingsNotifier.getInstance().register(this);

        setImageResource(R.drawable.edge_handler_color_left);
        // Right padding is half the default width, so with a 40px width the image is drawn in the
        // left 20px.
        setPadding(0, 0, defaultWidth / 2, 0);

        applySettings();
    }

    private int getEdgeDisplayWidth() {
        // The float cast keeps precision until the end, so 300px at 50 percent gives 300 * 50 /
        // 100 = 150px.
        return (int) ((float) defaultDisplayWidth * settings.getDisplayWidthPercent() / 100);
    }

    private int getEdgeWidth() {
        return defaultWidth;
    }


    @Override
    public void setEdgeAlpha(float alpha) {
        setAlpha(alpha);
    }

    @Override
    public void onHeightChanged(int value) {
    }

    @Override
    public void onWidthChanged(int value) {
    }

    @Override
    public void onDisplayWidthChanged(int value) {
    }

    @Override
    public void setEdgeTint(int tint) {
        // MULTIPLY scales each drawable pixel by the tint, so white areas take the tint colour and
        // transparent areas stay clear.
        setColorFilter(tint, PorterDuff.Mode.MULTIPLY);
    }

    @Override
    public void setEdgeDirection(int direction) {
        // 100 keeps the handle drawable as is, any other value mirrors it horizontally
        if (direction == 100) {
            setScaleX(1.0f);
        } else {
            setScaleX(-1.0f);
        }
    }

    public int getEdgeHeight() {
        // The same scaling as the display width, so 200px at 75 percent gives 150px.
        return (int) ((float) defaultHeight * settings.getHeightPercent() / 100);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both measure specs are ignored, so the parent's constraints never change this view's
        // size.
        setMeasuredDimension(edgeWidth, edgeHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureDetector != null) {
            // The detector's result alone decides whether the event is consumed, and ImageView's
            // own click handling is skipped.
            return gestureDetector.onTouchEvent(event);
        } else {
            return super.onTouchEvent(event);
        }
    }

    public void setGestureDetector(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }
}
