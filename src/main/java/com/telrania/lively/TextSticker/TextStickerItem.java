/*
 * Draws text inside a box the size of a drawable, for the sticker editor. setDrawable sets the box
 * and an inner text rectangle one twentieth in from each edge. The setters change the shared
 * TextPaint or the alignment. draw wraps the text to that rectangle's width and centres it
 * vertically. resizeText picks the largest size, from 32sp down in one-pixel steps, whose wrapped
 * height fits the rectangle.
 */
package com.telrania.lively.TextSticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

import com.telrania.lively.R;

/**
 * A text sticker: its drawable gives the box, and the text is drawn inside it, centred vertically,
 * with the colour, alignment, typeface, bold, skew, underline, opacity, shadow and size set on it.
 */
public class TextStickerItem extends Sticker {

    private final Context context;
    /**
     * Every style setter and draw share this paint, so each change shows on the next draw.
     * resizeText tests sizes on a copy and writes back only the size it chooses.
     */
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textRect = new Rect();
    /**
     * These are the size bounds for resizeText. The constructor converts 32sp and 6sp to pixels
     * through the display metrics.
     */
    private final float maxTextSizePixels;
    private final float minTextSizePixels;
    private Drawable drawable;
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    private String text;
    /**
     * Opacity is stored apart from the paint so setTextColor can reapply it, because setColor
     * replaces the paint's alpha with the colour's alpha.
     */
    private int alpha = 255;

    public TextStickerItem(Context context) {
        // The context is stored first because spToPx reads its resources. setDrawable runs last,
        // so the text rectangle exists before any draw.
        this.context = context;
        maxTextSizePixels = spToPx(32);
        minTextSizePixels = spToPx(6);
        textPaint.setTextSize(maxTextSizePixels);
        setDrawable(ContextCompat.getDrawable(context, R.drawable.sticker_transparent_background));
    }

    private float spToPx(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        concat(canvas);
        drawable.draw(canvas);
        // Text is skipped when it is unset or the box has no width, for example a drawable with no
        // intrinsic size, since StaticLayout needs a positive width.
        if (text != null && textRect.width() > 0) {
            StaticLayout layout = layout(textPaint);
            // This centres the text block vertically. With a box top of 10, a box height of 180
            // and a layout 60 high, the text starts at 10 + (180 - 60) / 2 = 70.
            canvas.translate(textRect.left, textRect.top + (textRect.height() - layout.getHeight()) / 2f);
            layout.draw(canvas);
        }
        // restore undoes the inherited concat and the translate together, so later drawing on the
        // canvas starts from the saved state.
        canvas.restore();
    }

    private StaticLayout layout(TextPaint paint) {
        // The text wraps at the text box width, with normal line spacing and font padding
        // included. draw and resizeText both measure through this method, so the fitted size
        // matches what is drawn.
        return new StaticLayout(text, paint, textRect.width(), alignment, 1.0f, 0.0f, true);
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    public TextStickerItem setDrawable(Drawable drawable) {
        this.drawable = drawable;
        drawable.setBounds(0, 0, getWidth(), getHeight());
        // The inset uses integer division. A 400 by 200 drawable gives a text box from (20, 10) to
        // (380, 190).
        textRect.set(getWidth() / 20, getHeight() / 20, getWidth() - getWidth() / 20, getHeight() - getHeight() / 20);
        return this;
    }

    public String getText() {
        return text;
    }

    public TextStickerItem setText(String text) {
        this.text = text;
        return this;
    }

    public TextStickerItem setTextColor(int color) {
        textPaint.setColor(color);
        // The stored opacity is reapplied, so a colour chosen after setAlpha keeps that opacity.
        textPaint.setAlpha(alpha);
        return this;
    }

    public TextStickerItem setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
        return this;
    }

    public TextStickerItem setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        return this;
    }

    public TextStickerItem setBold(boolean bold) {
        textPaint.setFakeBoldText(bold);
        return this;
    }

    public TextStickerItem setTextSkew(float skew) {
        textPaint.setTextSkewX(skew);
        return this;
    }

    public TextStickerItem setUnderline(boolean underline) {
        textPaint.setUnderlineText(underline);
        return this;
    }

    public TextStickerItem setAlpha(int alpha) {
        this.alpha = alpha;
        textPaint.setAlpha(alpha);
        return this;
    }

    /**
     * A radius of 0 takes the shadow away.
     */
    public TextStickerItem setShadowRadius(float radius) {
        textPaint.setShadowLayer(radius, 0, 0, Color.DKGRAY);
        return this;
    }

    public TextStickerItem setTextSize(float sizeSp) {
        textPaint.setTextSize(spToPx(sizeSp));
        return this;
    }

    /**
     * Shrinks the text from its largest size until it fits the box's height.
     */
    public TextStickerItem resizeText() {
        // With no text or no width there is nothing to fit, and the current size stays.
        if (text == null || text.length() == 0 || textRect.width() <= 0) {
            return this;
        }
        // The copy keeps trial sizes off the paint that draw uses.
        TextPaint trial = new TextPaint(textPaint);
        float size = maxTextSizePixels;
        trial.setTextSize(size);
        // The size steps down one pixel at a time. When one sp is one pixel, it tries 32, 31 and
        // so on, and stops at the first size that fits or at 6 even if the text still overflows.
        while (size > minTextSizePixels && layout(trial).getHeight() > textRect.height()) {
            size -= 1;
            trial.setTextSize(size);
        }
        textPaint.setTextSize(size);
        return this;
    }
}
