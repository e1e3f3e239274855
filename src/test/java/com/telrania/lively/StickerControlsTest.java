/*
 * Robolectric tests of the two sticker views, each laid out inside a FrameLayout of fixed size
 * before its checks. The image sticker must keep its bitmap, put its main view first, mirror that
 * view through the flip control and hide the control outside edit mode. The text sticker must hide
 * the flip control and size its text to fit on one line.
 */
package com.telrania.lively;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StickerControlsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static void layOut(View view, int width, int height) {
        // Exact measure specs and matching layout params make measure and layout give the sticker
        // exactly width by height, the room that the text fitting depends on.
        FrameLayout parent = new FrameLayout(view.getContext());
        parent.addView(view, new FrameLayout.LayoutParams(width, height));
        parent.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, width, height);
    }

    @Test
    public void imageStickerShowsItsBitmapFlipsAndHidesItsControlOutsideEditMode() {
        StickerImageViewOne image = new StickerImageViewOne(context);
        Bitmap bitmap = TestSupport.picture(50, 50, Color.MAGENTA);
        image.setImageBitmap(bitmap);
        layOut(image, 200, 200);
        assertSame(bitmap, image.getImageBitmap());
        assertSame(image.getMainView(), image.getChildAt(0));
        assertEquals(View.VISIBLE, image.getImageViewFlip().getVisibility());

        // Each click negates the main view's scaleX, mirroring it: 1 becomes -1, and the next
        // click turns it back to 1.
        image.getImageViewFlip().performClick();
        assertEquals(-1f, image.getMainView().getScaleX(), 0);
        image.getImageViewFlip().performClick();
        assertEquals(1f, image.getMainView().getScaleX(), 0);

        image.setEditMode(false);
        assertEquals(View.GONE, image.getImageViewFlip().getVisibility());
        image.setEditMode(true);
        assertEquals(View.VISIBLE, image.getImageViewFlip().getVisibility());
    }

    @Test
    public void textStickerFitsItsTextOnOneLineAndHasNoFlipControl() {
        StickerTextViewOne text = new StickerTextViewOne(context);
        text.setText("Lively stickers");
        layOut(text, 400, 120);
        TextView view = (TextView) text.getMainView();
        assertEquals("Lively stickers", text.getText());
        assertEquals(View.GONE, text.getImageViewFlip().getVisibility());
        // 400 sp in pixels, so the text size must be under 100 sp, the text no wider than 400 px
        // and the size over 20 px; with a scaledDensity of 1 the size lies between 20 and 100 px.
        float px400sp = 400 * context.getResources().getDisplayMetrics().scaledDensity;
        assertTrue(view.getTextSize() < px400sp / 4);
        assertTrue(view.getPaint().measureText("Lively stickers") <= 400);
        assertTrue(view.getTextSize() > 20);

        float size = view.getTextSize();
        // The longer text is refitted on setText alone, without another layout pass.
        text.setText("Lively stickers, longer text");
        assertTrue(view.getTextSize() < size);
    }
}
