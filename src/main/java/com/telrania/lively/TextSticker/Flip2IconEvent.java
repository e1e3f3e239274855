package com.telrania.lively.TextSticker;

import android.view.MotionEvent;

/**
 * Mirrors the selected sticker upside down.
 */
public class Flip2IconEvent extends StickerIconEvent {
    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.flipCurrentSticker(false);
    }
}
