/*
 * Robolectric tests for the photo-text flow. A camera capture leads to Gallery_Activity, whose
 * TextDialog holds a StickerView of TextStickerItem stickers, and saving passes the result on to
 * EditActivity. Before each test, FaceTrackerActivity is launched and its capture intent is
 * answered with a 320 by 240 yellow bitmap. The started Gallery_Activity is then built and its
 * main looper idled so the dialog fragment is attached. Helpers read private sticker state by
 * reflection and send touch events through TestSupport, with taps and drags aimed at the selected
 * sticker's mapped centre and corners.
 */
package com.telrania.lively;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import com.flask.colorpicker.ColorPickerView;
import com.telrania.lively.TextSticker.StickerView;
import com.telrania.lively.TextSticker.TextStickerItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PhotoTextTest {

    private Gallery_Activity gallery;
    private TextDialog text;
    private StickerView stickers;

    @Before
    public void takePhoto() {
        FaceTrackerActivity camera = Robolectric.buildActivity(FaceTrackerActivity.class).setup().get();
        // The camera must start an image-capture intent right away. Its result carries the bitmap
        // in the data extra.
        Intent capture = shadowOf(camera).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", TestSupport.picture(320, 240, Color.YELLOW)));
        assertTrue(camera.isFinishing());
        gallery = Robolectric.buildActivity(Gallery_Activity.class, shadowOf(camera).getNextStartedActivity()).setup().get();
        // Queued main-thread work runs here so the TextDialog fragment is in place before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        text = (TextDialog) gallery.getSupportFragmentManager().getFragments().get(0);
        stickers = text.stickerView;
    }

    private TextStickerItem current() {
        return (TextStickerItem) stickers.getCurrentSticker();
    }

    private List<?> all() {
        // This is the view's private list of all its stickers, used to count them.
        return ReflectionHelpers.getField(stickers, "stickers");
    }

    private TextPaint paint() {
        // This is the selected sticker's private paint, so tests can check style changes on it
        // directly.
        return ReflectionHelpers.getField(current(), "textPaint");
    }

    private void tap(float x, float y) {
        // A tap is a down and an up at the same point. Two taps at the same point act as a double
        // tap in the tests below.
        TestSupport.touch(stickers, MotionEvent.ACTION_DOWN, x, y);
        TestSupport.touch(stickers, MotionEvent.ACTION_UP, x, y);
    }

    private void drag(float fromX, float fromY, float toX, float toY) {
        // There is only one move event, so the gesture jumps straight to the end point.
        TestSupport.touch(stickers, MotionEvent.ACTION_DOWN, fromX, fromY);
        TestSupport.touch(stickers, MotionEvent.ACTION_MOVE, toX, toY);
        TestSupport.touch(stickers, MotionEvent.ACTION_UP, toX, toY);
    }

    private PointF center() {
        return current().getMappedCenterPoint();
    }

    private float[] corners() {
        // Mapped corners come as x, y pairs. Indices 0 and 1, 2 and 3, 4 and 5, and 6 and 7 are
        // the four corners the tests tap or drag.
        return current().getMappedCorners();
    }

    @Test
    public void cancelledCaptureOnlyFinishes() {
        FaceTrackerActivity camera = Robolectric.buildActivity(FaceTrackerActivity.class).setup().get();
        // A cancelled capture with no data finishes the camera screen without starting another
        // one.
        shadowOf(camera).receiveResult(shadowOf(camera).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertTrue(camera.isFinishing());
        assertNull(shadowOf(camera).getNextStartedActivity());
    }

    @Test
    public void photoIsTheBackgroundWithOneStartStickerAndEditImageAddsMore() {
        // The background is the captured bitmap object itself.
        assertSame(FaceTrackerActivity.capturedBitmap, ((BitmapDrawable) stickers.getBackground()).getBitmap());
        assertEquals(1, all().size());
        assertEquals("Hello, world!", current().getText());
        // The first sticker's hint toast is expected as soon as the screen opens.
        assertEquals("Double tap text to edit text", ShadowToast.getTextOfLatestToast());
        TextStickerItem first = current();
        // Each click adds a sticker and selects it, so three exist and the current one is no
        // longer the first.
        text.addTextButton.performClick();
        text.addTextButton.performClick();
        assertEquals(3, all().size());
        assertNotSame(first, current());
    }

    /**
     * The text is long enough that refitting after an edit must choose a smaller size than the
     * starting one.
     */
    private static final String LONG_TEXT = "A much longer text for the sticker, long enough that it needs a smaller size"
            + " to fit inside the box of the sticker, which is only a few lines high at the start size";

    @Test
    public void doubleTapEditsTheText() {
        PointF c = center();
        tap(c.x, c.y);
        // A single tap opens no dialog. The second tap at the same place opens the edit dialog.
        assertNull(ShadowDialog.getLatestDialog());
        tap(c.x, c.y);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText edit = dialog.findViewById(R.id.dialogEditText);
        assertEquals("Hello, world!", edit.getText().toString());
        float oldSize = paint().getTextSize();
        edit.setText(LONG_TEXT);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LONG_TEXT, current().getText());
        // Accepting the longer text refits it, so the size drops.
        assertTrue(paint().getTextSize() < oldSize);

        tap(c.x + 100, c.y);
        tap(c.x + 100, c.y);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialogEditText)).setText("");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LONG_TEXT, current().getText());

        tap(c.x, c.y);
        tap(c.x, c.y);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Cancel only closes the dialog.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void styleControlsChangeTheSelectedSticker() {
        text.boldIcon.performClick();
        assertTrue(paint().isFakeBoldText());
        text.italicIcon.performClick();
        // Italic is applied as a skew of -0.25 rather than as a different typeface.
        assertEquals(-0.25f, paint().getTextSkewX(), 0);
        text.underlineIcon.performClick();
        assertTrue(paint().isUnderlineText());

        text.fontIcon.performClick();
        AlertDialog fonts = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Montserrat-Bold", fonts.getListView().getAdapter().getItem(0));
        // Choosing the first font gives a bold typeface.
        fonts.getListView().performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(paint().getTypeface() != null && paint().getTypeface().isBold());

        text.colorIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.AlertDialog colours = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ColorPickerView picker = (ColorPickerView) ((android.view.ViewGroup) colours.findViewById(android.R.id.custom)).getChildAt(0);
        // The picker offers eight colours, starting with white. A touch below its centre is
        // expected to select the fifth colour, which OK applies.
        assertEquals(8, picker.getAllColors().length);
        assertEquals(Color.WHITE, (int) picker.getAllColors()[0]);
        TestSupport.touch(picker, MotionEvent.ACTION_UP, picker.getWidth() / 2f, picker.getHeight() / 2f + picker.getHeight() * 0.35f);
        colours.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals((int) picker.getAllColors()[4], paint().getColor());

        text.sizeIcon.performClick();
        assertEquals(View.VISIBLE, text.sizeLayout.getVisibility());
        text.sizeBar.setProgress(50);
        // Bar progress 50 gives a text size of 50 within 0.01, and moving the bar to 95 leaves the
        // size at 50.
        assertEquals(50f, paint().getTextSize(), 0.01f);
        text.sizeBar.setProgress(95);
        assertEquals(50f, paint().getTextSize(), 0.01f);
        text.sizeOkButton.performClick();
        assertEquals(View.GONE, text.sizeLayout.getVisibility());

        text.shadowIcon.performClick();
        assertEquals(View.VISIBLE, text.shadowLayout.getVisibility());
        text.shadowBar.setProgress(100);
        // Full shadow progress gives a shadow radius of 12.
        assertEquals(12f, paint().getShadowLayerRadius(), 0);
        text.opacityIcon.performClick();
        // Opening opacity closes the shadow panel. Opacity progress maps straight to the paint's
        // alpha.
        assertEquals(View.GONE, text.shadowLayout.getVisibility());
        text.opacityBar.setProgress(120);
        assertEquals(120, paint().getAlpha());
        text.opacityBar.setProgress(255);
        assertEquals(255, paint().getAlpha());
    }

    @Test
    public void withNoStickerSelectedEachControlSaysPleaseAddText() {
        // A tap near the top-left corner, away from the sticker, clears the selection.
        tap(5, 5);
        assertNull(stickers.getCurrentSticker());
        for (View control : new View[] {text.boldIcon, text.italicIcon, text.underlineIcon, text.fontIcon, text.colorIcon,
                text.sizeIcon, text.shadowIcon, text.opacityIcon}) {
            ShadowToast.reset();
            control.performClick();
            assertEquals("please add text", ShadowToast.getTextOfLatestToast());
        }
        // No control may open a dialog while no sticker is selected.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void cornerIconsDeleteResizeAndFlipAndDragStaysInside() {
        float[] c = corners();
        // The first corner flips the sticker horizontally, and the third flips it vertically.
        tap(c[0], c[1]);
        assertTrue(current().isFlippedHorizontally());
        tap(c[4], c[5]);
        assertTrue(current().isFlippedVertically());

        PointF mid = center();
        float width = current().getMappedBound().width();
        // Dragging the fourth corner halfway to the centre halves the width, within one pixel.
        drag(c[6], c[7], mid.x + (c[6] - mid.x) * 0.5f, mid.y + (c[7] - mid.y) * 0.5f);
        assertEquals(width * 0.5f, current().getMappedBound().width(), 1);

        RectF before = current().getMappedBound();
        // Dragging from the centre moves the sticker by the same amount.
        drag(mid.x, mid.y, mid.x + 40, mid.y + 10);
        assertEquals(before.left + 40, current().getMappedBound().left, 0.5f);
        // An oversized drag stops with the sticker's right and bottom edges on the view's edges.
        drag(mid.x + 40, mid.y + 10, mid.x + 4000, mid.y + 4000);
        RectF bound = current().getMappedBound();
        assertEquals(stickers.getWidth(), bound.right, 0.5f);
        assertEquals(stickers.getHeight(), bound.bottom, 0.5f);

        c = corners();
        // The second corner deletes the sticker, leaving nothing selected and the list empty.
        tap(c[2], c[3]);
        assertNull(stickers.getCurrentSticker());
        assertEquals(0, all().size());
    }

    @Test
    public void saveCapturesTheTextLayerForTheEditor() {
        // The matrix is copied so later changes can be compared with the placement at save time.
        Matrix placed = new Matrix(current().getMatrix());
        text.saveButton.performClick();
        // The captured bitmap has the text layout's size. It is also passed on as the gallery
        // selection, and imageSource 1 tells EditActivity to use it.
        assertEquals(text.textLayout.getWidth(), Gallery_Activity.editedBitmap.getWidth());
        assertEquals(text.textLayout.getHeight(), Gallery_Activity.editedBitmap.getHeight());
        assertSame(Gallery_Activity.editedBitmap, Gallery_Activity.selectedBitmap);
        assertEquals(1, EditActivity.imageSource);
        assertEquals(EditActivity.class.getName(), shadowOf(gallery).getNextStartedActivity().getComponent().getClassName());
        assertTrue(gallery.isFinishing());

        PointF c = center();
        drag(c.x, c.y, c.x + 50, c.y + 50);
        // Dragging after save is expected to leave the matrix as it was at save time.
        assertEquals(placed, current().getMatrix());
        Bitmap saved = Gallery_Activity.editedBitmap;
        // The top centre of the saved bitmap still shows the yellow photo.
        assertEquals(Color.YELLOW, saved.getPixel(saved.getWidth() / 2, 2));
    }
}
