package com.telrania.lively.TextSticker;

import android.view.MotionEvent;

/**
 * What a StickerIcon does when it is touched on the selected sticker; each event takes the part
 * of the touch it needs.
 */
public abstract class StickerIconEvent {
    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    public void onActionMove(StickerView stickerView, MotionEvent event) {
    }

    public void onActionUp(StickerView stickerView, MotionEvent event) {
    }
}
