package com.telrania.lively.TextSticker;

import android.view.MotionEvent;

/**
 * Mirrors the selected sticker left to right.
 */
public class FlipIconEvent extends StickerIconEvent {
    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.flipCurrentSticker(true);
    }
}
