/*
 * Image sticker built on StickerViewOne: getMainView lazily supplies a FIT_XY ImageView as the
 * sticker's content. The image setters and getImageBitmap act on that same view, so getMainView
 * must have run before any of them is called.
 */
package com.telrania.lively;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class StickerImageViewOne extends StickerViewOne {

    private ImageView imageView;
    /**
     * A free-form string that is only stored and returned; nothing in this class reads it.
     */
    private String ownerId;

    public StickerImageViewOne(Context context) {
        super(context);
    }

    public StickerImageViewOne(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickerImageViewOne(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Works only when the current drawable is a BitmapDrawable; any other drawable type throws
     * ClassCastException, and a view with no drawable throws NullPointerException.
     */
    public Bitmap getImageBitmap() {
        return ((BitmapDrawable) imageView.getDrawable()).getBitmap();
    }

    @Override
    public View getMainView() {
        // Created once and reused, so every call returns the same view with FIT_XY stretching the
        // image to the sticker's bounds.
        if (imageView == null) {
            imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        return imageView;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setImageBitmap(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    public void setImageDrawable(Drawable imgDrawable) {
        imageView.setImageDrawable(imgDrawable);
    }

    public void setImageResource(int resId) {
        imageView.setImageResource(resId);
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }
}
