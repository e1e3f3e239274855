package com.telrania.lively;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A sticker control: the subclass's main view, with a flip control in its top right corner that
 * mirrors the main view left to right. Edit mode shows the control, and leaving it hides it.
 */
public abstract class StickerViewOne extends FrameLayout {

    private ImageView imageViewFlip;

    public StickerViewOne(Context context) {
        super(context);
        init(context);
    }

    public StickerViewOne(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StickerViewOne(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    // The flip control exists before getMainView runs, so a subclass can hide it there.
    private void init(Context context) {
        imageViewFlip = new ImageView(context);
        imageViewFlip.setImageResource(R.drawable.icon_flip);
        imageViewFlip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                View mainView = getMainView();
                mainView.setScaleX(-mainView.getScaleX());
            }
        });
        addView(getMainView());
        addView(imageViewFlip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public abstract View getMainView();

    public View getImageViewFlip() {
        return imageViewFlip;
    }

    protected void setEditMode(boolean editMode) {
        imageViewFlip.setVisibility(editMode ? View.VISIBLE : View.GONE);
    }
}
