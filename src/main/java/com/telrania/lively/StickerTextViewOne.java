/*
 * Text sticker built on StickerViewOne whose content is a single-line AutoResizeTextView, created
 * once by getMainView. getText and setText act on that view: before it exists, getText returns
 * null and setText drops its text.
 */
package com.telrania.lively;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class StickerTextViewOne extends StickerViewOne {

    private AutoResizeTextView textView;

    public StickerTextViewOne(Context context) {
        super(context);
    }

    public StickerTextViewOne(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickerTextViewOne(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Adds no behavior of its own; edit-mode handling is the superclass's.
     */
    @Override
    protected void setEditMode(boolean editMode) {
        super.setEditMode(editMode);
    }

    @Override
    public View getMainView() {
        if (textView != null) {
            return textView;
        }
        // Built on first call only; later calls return this same view and skip the flip-control
        // hiding below.
        textView = new AutoResizeTextView(getContext());
        textView.setTextColor(Color.BLACK);
        textView.setGravity(Gravity.CENTER);
        // Starts at size 400 on a single line; any fitting to the sticker's bounds is left to
        // AutoResizeTextView.
        textView.setTextSize(400);
        textView.setShadowLayer(4, 0, 0, Color.BLACK);
        textView.setMaxLines(1);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        // Fills the sticker frame and centers the text both in the frame and within the view.
        textView.setLayoutParams(params);
        // Text stickers have no flip control
        if (getImageViewFlip() != null) {
            getImageViewFlip().setVisibility(View.GONE);
        }
        return textView;
    }

    /**
     * Returns null until getMainView has created the text view.
     */
    public String getText() {
        if (textView != null) {
            return textView.getText().toString();
        }
        return null;
    }

    /**
     * Text passed before the view exists is dropped rather than stored for later.
     */
    public void setText(String text) {
        if (textView != null) {
            textView.setText(text);
        }
    }
}
