/*
 * StickerView draws each icon centred on one mapped corner of the selected sticker and forwards
 * touches landing within its radius; the icon passes each phase on to its event when one is set.
 */
package com.telrania.lively.TextSticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

/**
 * An icon drawn at one corner of the selected sticker; gravity 0 is top left, 1 top right, 2
 * bottom left and 3 bottom right.
 */
public class StickerIcon {
    private final Drawable drawable;
    private final int gravity;
    /**
     * Optional; without it a touch on the icon is still taken by StickerView but does nothing.
     */
    private StickerIconEvent iconEvent;

    public StickerIcon(Drawable drawable, int gravity) {
        this.drawable = drawable;
        this.gravity = gravity;
    }

    public int getGravity() {
        return gravity;
    }

    public void setIconEvent(StickerIconEvent iconEvent) {
        this.iconEvent = iconEvent;
    }

    /**
     * Half the larger intrinsic side; a 48 by 40 drawable gives 24, used both for drawing and as
     * the hit circle.
     */
    public float getRadius() {
        return Math.max(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()) / 2f;
    }

    void draw(Canvas canvas, float x, float y) {
        int radius = (int) getRadius();
        // A square of side twice the radius around the corner; radius 24 at 100,50 gives bounds
        // 76,26,124,74.
        drawable.setBounds((int) x - radius, (int) y - radius, (int) x + radius, (int) y + radius);
        drawable.draw(canvas);
    }

    void onActionDown(StickerView stickerView, MotionEvent event) {
        if (iconEvent != null) {
            iconEvent.onActionDown(stickerView, event);
        }
    }

    void onActionMove(StickerView stickerView, MotionEvent event) {
        if (iconEvent != null) {
            iconEvent.onActionMove(stickerView, event);
        }
    }

    void onActionUp(StickerView stickerView, MotionEvent event) {
        if (iconEvent != null) {
            iconEvent.onActionUp(stickerView, event);
        }
    }
}
