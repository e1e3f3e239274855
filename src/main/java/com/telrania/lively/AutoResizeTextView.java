/*
 * Fits the text by a binary search over pixel sizes from 1 up to the size last set, measuring each
 * candidate with a StaticLayout built from a copy of the view's paint. maxTextSize keeps the
 * requested size as the ceiling, and each of the three change hooks runs the search again.
 */
package com.telrania.lively;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A TextView that shrinks its text from the size it was given until the text fits its width and
 * height within its maximum number of lines. It fits again when the text, the size or the view's
 * size changes.
 */
public class AutoResizeTextView extends TextView {

    /**
     * The search ceiling in pixels; only the constructor and setTextSize update it, so the smaller
     * size that resizeText applies never lowers it.
     */
    private float maxTextSize;

    public AutoResizeTextView(Context context) {
        super(context);
        maxTextSize = getTextSize();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        // getTextSize reports pixels whatever unit the caller passed, so maxTextSize is always in
        // px.
        maxTextSize = getTextSize();
        resizeText();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        resizeText();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resizeText();
    }

    private void resizeText() {
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int height = getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom();
        // Returns early before layout, when width or height is zero, and on empty text;
        // onSizeChanged calls again once there is room.
        if (maxTextSize <= 0 || width <= 0 || height <= 0 || getText().length() == 0) {
            return;
        }
        // A copy, so fits can change its size without touching the paint the view draws with.
        TextPaint paint = new TextPaint(getPaint());
        float low = 1;
        float high = maxTextSize;
        // low holds a fitting size, or the floor of 1, and high a bound; from 1 to 40 the gap
        // halves about seven times before it drops to 0.5px or less.
        while (high - low > 0.5f) {
            float size = (low + high) / 2;
            if (fits(paint, size, width, height)) {
                low = size;
            } else {
                high = size;
            }
        }
        // The loop never tests the ceiling itself, so high is checked here; otherwise low is used,
        // which stays 1 when nothing fits.
        float size = fits(paint, high, width, height) ? high : low;
        // super is called so maxTextSize keeps the requested size; px matches the sizes the search
        // used.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    private boolean fits(TextPaint paint, float size, int width, int height) {
        paint.setTextSize(size);
        StaticLayout layout = new StaticLayout(getText(), paint, width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        // Both the line count against getMaxLines and the laid-out height against the padded
        // content height must hold.
        return layout.getLineCount() <= getMaxLines() && layout.getHeight() <= height;
    }
}
