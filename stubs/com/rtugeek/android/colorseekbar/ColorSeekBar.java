/*
 * A stand-in for the ColorSeekBar library, which no registry these machines reach serves. It has
 * only what this app calls: a bar of colours where a touch or setColorBarPosition picks a position
 * (0 to 100), and the listener gets that position with the colour there. There is no alpha bar.
 */
package com.rtugeek.android.colorseekbar;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorSeekBar extends View {

    private static final int[] COLORS = {Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN,
            Color.CYAN, Color.BLUE, Color.MAGENTA, Color.WHITE};

    private static final int MAX_POSITION = 100;

    private final Paint paint = new Paint();

    private OnColorChangeListener listener;

    private int colorBarPosition;

    public interface OnColorChangeListener {
        void a(int colorBarPosition, int alphaBarPosition, int color);
    }

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.listener = listener;
    }

    public void setColorBarPosition(int position) {
        colorBarPosition = Math.max(0, Math.min(MAX_POSITION, position));
        invalidate();
        if (listener != null) {
            // The second argument is always 0 here because this bar draws no alpha bar; the
            // library's bar can show an alpha bar and passes that bar's position in this place.
            listener.a(colorBarPosition, 0, getColor());
        }
    }

    // Blends the two colours on either side of the position
    private int getColor() {
        float scaled = (float) colorBarPosition * (COLORS.length - 1) / MAX_POSITION;
        int i = Math.min((int) scaled, COLORS.length - 2);
        return (Integer) new ArgbEvaluator().evaluate(scaled - i, COLORS[i], COLORS[i + 1]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        setColorBarPosition(Math.round(event.getX() * MAX_POSITION / getWidth()));
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setShader(new LinearGradient(0, 0, getWidth(), 0, COLORS, null, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setShader(null);
        paint.setColor(Color.GRAY);
        float x = (float) getWidth() * colorBarPosition / MAX_POSITION;
        canvas.drawRect(x - 4, 0, x + 4, getHeight(), paint);
    }
}
