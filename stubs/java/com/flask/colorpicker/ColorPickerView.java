// Replacement for the colour picker library com.flask.colorpicker, which no registry serves: a view
// that shows `density` colours round a circle, starting from the initial colour, and picks the one
// that is tapped.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

public class ColorPickerView extends View {
    public enum WHEEL_TYPE { FLOWER, CIRCLE }

    private final Integer[] colors;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selected;

    /**
     * Unlike the library, whose view draws a wheel of hues and saturations, this stub offers just
     * density swatches: the initial colour, then hues stepped 360/density degrees on from it at
     * full saturation and value.
     */
    public ColorPickerView(Context context, int initialColor, int density) {
        super(context);
        colors = new Integer[density];
        float[] hsv = new float[3];
        Color.colorToHSV(initialColor, hsv);
        colors[0] = initialColor;
        for (int i = 1; i < density; i++) {
            colors[i] = Color.HSVToColor(new float[] {(hsv[0] + 360f * i / density) % 360f, 1f, 1f});
        }
        setMinimumHeight((int) (240 * context.getResources().getDisplayMetrics().density));
    }

    public int getSelectedColor() {
        return colors[selected];
    }

    public Integer[] getAllColors() {
        return colors;
    }

    private float swatchX(int i) {
        return getWidth() / 2f + ring() * (float) Math.sin(2 * Math.PI * i / colors.length);
    }

    private float swatchY(int i) {
        return getHeight() / 2f - ring() * (float) Math.cos(2 * Math.PI * i / colors.length);
    }

    private float ring() {
        return Math.min(getWidth(), getHeight()) * 0.35f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) * 0.1f;
        for (int i = 0; i < colors.length; i++) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(colors[i]);
            canvas.drawCircle(swatchX(i), swatchY(i), radius, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(i == selected ? radius / 3 : 1);
            paint.setColor(Color.DKGRAY);
            canvas.drawCircle(swatchX(i), swatchY(i), radius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float best = Float.MAX_VALUE;
            for (int i = 0; i < colors.length; i++) {
                float d = (float) Math.hypot(event.getX() - swatchX(i), event.getY() - swatchY(i));
                if (d < best) {
                    best = d;
                    selected = i;
                }
            }
            invalidate();
        }
        return true;
    }
}
