/*
 * Acts only on lift; removeCurrentSticker does nothing when no sticker is selected.
 */
package com.telrania.lively.TextSticker;

import android.view.MotionEvent;

/**
 * Removes the selected sticker.
 */
public class DeleteIconEvent extends StickerIconEvent {
    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.removeCurrentSticker();
    }
}
