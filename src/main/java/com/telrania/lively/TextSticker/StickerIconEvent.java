package com.telrania.lively.TextSticker;

import android.view.MotionEvent;

/**
 * What a StickerIcon does when it is touched on the selected sticker.
 */
public interface StickerIconEvent {
    void onActionDown(StickerView stickerView, MotionEvent event);

    void onActionMove(StickerView stickerView, MotionEvent event);

    void onActionUp(StickerView stickerView, MotionEvent event);
}
