/*
 * Robolectric tests for EditActivity, the screen that applies GPUImage filters to a picture and
 * saves it. Each test starts from a 200 by 400 blue bitmap in MainActivity.sourceBitmap with
 * imageSource 0, because the activity reads those statics while it is set up. The tests click
 * tabs, thumbnails, save and back, then check the filter, the views, the saved file and the
 * dialogs. Private state, such as the current filter and the bitmap GPUImage holds, is read by
 * reflection.
 */
package com.telrania.lively;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Looper;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import com.telrania.lively.shadows.MediaStoreStandIn;

import java.io.File;
import java.nio.file.Files;

import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageToneCurveFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    private EditActivity editor;

    @Before
    public void openPickedPicture() {
        // Storage setup from TestSupport runs before the activity is built. The save tests read
        // and write the public pictures folder.
        TestSupport.deviceStorage();
        MainActivity.sourceBitmap = TestSupport.picture(200, 400, Color.BLUE);
        EditActivity.imageSource = 0;
        editor = Robolectric.buildActivity(EditActivity.class).setup().get();
    }

    private static Object shown(EditActivity activity) {
        // This reads the bitmap GPUImage holds, so assertSame checks that the very object from the
        // static source was handed on.
        return ReflectionHelpers.getField(activity.gpuImage, "mCurrentBitmap");
    }

    private GPUImageFilter filter() {
        // This is the filter the activity set last. Each tab or thumbnail click is expected to
        // replace or keep this field.
        return ReflectionHelpers.getField(editor, "gpuFilter");
    }

    @Test
    public void eachImageSourceReachesTheGpuImage() {
        assertSame(MainActivity.sourceBitmap, shown(editor));
        // A second activity built with imageSource 1 must take its bitmap from
        // Gallery_Activity.selectedBitmap instead of MainActivity.sourceBitmap.
        Gallery_Activity.selectedBitmap = TestSupport.picture(30, 20, Color.RED);
        EditActivity.imageSource = 1;
        EditActivity fromText = Robolectric.buildActivity(EditActivity.class).setup().get();
        assertSame(Gallery_Activity.selectedBitmap, shown(fromText));
    }

    @Test
    public void eachTabMakesItsFilterAndTheBarMovesItFromTheUnchangedValue() {
        // Each row holds: tab id, seek bar id, expected filter class, the filter field holding its
        // value, the bar's starting progress, the value at that progress, another progress, and
        // the value there. For brightness, progress 20 gives 0.0 and progress 100 gives 1.0.
        Object[][] tabs = {
                {R.id.brightness, R.id.brightbar, GPUImageBrightnessFilter.class, "mBrightness", 20, 0.0f, 100, 1.0f},
                {R.id.contrast, R.id.contrastbar, GPUImageContrastFilter.class, "mContrast", 50, 1.0f, 0, 0.0f},
                {R.id.saturation, R.id.saturationbar, GPUImageSaturationFilter.class, "mSaturation", 50, 1.0f, 100, 2.0f},
                {R.id.vignette, R.id.vignetterbar, GPUImageVignetteFilter.class, "mVignetteStart", 50, 0.3f, 0, 0.0f},
        };
        for (Object[] tab : tabs) {
            editor.findViewById((Integer) tab[0]).performClick();
            SeekBar bar = editor.findViewById((Integer) tab[1]);
            assertEquals(View.VISIBLE, bar.getVisibility());
            assertEquals(tab[4], bar.getProgress());
            assertTrue(((Class<?>) tab[2]).isInstance(filter()));
            assertEquals((Float) tab[5], ReflectionHelpers.getField(filter(), (String) tab[3]), 1e-6f);
            bar.setProgress((Integer) tab[6]);
            assertEquals((Float) tab[7], ReflectionHelpers.getField(filter(), (String) tab[3]), 1e-6f);
            // Moving the bar back to its start must give the starting value again. This checks the
            // mapping in both directions and leaves the next tab starting from a known state.
            bar.setProgress((Integer) tab[4]);
            assertEquals((Float) tab[5], ReflectionHelpers.getField(filter(), (String) tab[3]), 1e-6f);
        }
    }

    @Test
    public void thumbnailsApplyToneCurvesAndShowTheTick() {
        editor.findViewById(R.id.effects).performClick();
        View effects = editor.findViewById(R.id.effectslayout);
        assertEquals(View.VISIBLE, effects.getVisibility());

        // Thumbnail four sets a tone-curve filter. The y of its first composite control point
        // tells the thumbnails' curves apart.
        editor.findViewById(R.id.four).performClick();
        GPUImageFilter fugu = filter();
        assertTrue(fugu instanceof GPUImageToneCurveFilter);
        assertEquals(30 / 255f, ReflectionHelpers.<PointF[]>getField(fugu, "mRgbCompositeControlPoints")[0].y, 1e-6f);
        // The chosen thumbnail's image is swapped for the tick drawable, while the others keep
        // their own images, as thumbnail zero shows.
        assertEquals(R.drawable.tickhighlight, shadowOf(((ImageView) editor.findViewById(R.id.four)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.none_filter, shadowOf(((ImageView) editor.findViewById(R.id.zero)).getDrawable()).getCreatedFromResId());

        editor.findViewById(R.id.six).performClick();
        assertEquals(40 / 255f, ReflectionHelpers.<PointF[]>getField(filter(), "mRgbCompositeControlPoints")[0].y, 1e-6f);
        // Choosing another thumbnail gives thumbnail four its own image back.
        assertEquals(R.drawable.effect4, shadowOf(((ImageView) editor.findViewById(R.id.four)).getDrawable()).getCreatedFromResId());

        GPUImageFilter before = filter();
        // The zero thumbnail keeps the current filter object and only shows its own tick drawable.
        editor.findViewById(R.id.zero).performClick();
        assertSame(before, filter());
        assertEquals(R.drawable.tickhighlight2, shadowOf(((ImageView) editor.findViewById(R.id.zero)).getDrawable()).getCreatedFromResId());

        // Tapping the main layout closes the effects panel.
        editor.findViewById(R.id.mainlayout).performClick();
        assertEquals(View.GONE, effects.getVisibility());
    }

    @Test
    public void saveWritesAWatermarkedJpegAndOpensFinalView() throws Exception {
        MediaStoreStandIn mediaStore = MediaStoreStandIn.install();
        // Save is clicked only once the interstitial has loaded, which runUntil waits for.
        TestSupport.runUntil(() -> editor.facebookInterstitial.isAdLoaded());
        editor.findViewById(R.id.save).performClick();
        // The next activity is started later, so the test waits for it before reading it.
        TestSupport.runUntil(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(Final_View.class.getName(), next.getComponent().getClassName());
        assertTrue(editor.isFinishing());

        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Lively").listFiles();
        assertEquals(1, saved.length);
        // The file name is a date and time with fractional seconds, followed by Image.jpg.
        assertTrue(saved[0].getName(), saved[0].getName().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\.\\d+Image\\.jpg"));
        Bitmap jpeg = BitmapFactory.decodeFile(saved[0].getAbsolutePath());
        assertEquals(200, jpeg.getWidth());
        assertEquals(400, jpeg.getHeight());
        // Blue has no red. So a strongly red pixel near the bottom-left corner, with dark pixels
        // just above it and at the bottom-right, shows a small mark confined to that corner.
        assertTrue(Color.red(jpeg.getPixel(2, 398)) > 200);
        assertTrue(Color.red(jpeg.getPixel(2, 380)) < 50);
        assertTrue(Color.red(jpeg.getPixel(198, 398)) < 50);

        // The saved file must also be registered in the media store with its path and JPEG type.
        assertEquals(saved[0].getAbsolutePath(), mediaStore.rows.get(0).getAsString(MediaStore.MediaColumns.DATA));
        assertEquals("image/jpeg", mediaStore.rows.get(0).getAsString(MediaStore.MediaColumns.MIME_TYPE));

        // Final_View built from the same intent should list exactly the one saved picture.
        Final_View gallery = Robolectric.buildActivity(Final_View.class, next).setup().get();
        assertEquals(1, ((RecyclerView) gallery.findViewById(R.id.rv_gallery)).getAdapter().getItemCount());
    }

    private void saveFailsAndStays() throws Exception {
        // Clearing toasts first makes sure the checked toast comes from this attempt.
        ShadowToast.reset();
        editor.findViewById(R.id.save).performClick();
        // The test waits for the saving dialog to close before checking the toast, the activity
        // and the started intent.
        TestSupport.runUntil(() -> !editor.savingDialog.isShowing());
        assertEquals("Image Not saved", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void aPicturesFolderThatCannotBeMadeOrWrittenGivesImageNotSaved() throws Exception {
        // A link to itself: the folder is not there, and mkdirs cannot make it.
        File lively = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Lively");
        Files.createSymbolicLink(lively.toPath(), lively.toPath().getFileName());
        saveFailsAndStays();
        // A plain file of that name: the folder is there, and no picture can be written into it.
        Files.delete(lively.toPath());
        Files.createFile(lively.toPath());
        saveFailsAndStays();
    }

    @Test
    public void backAsksBeforeClosing() {
        editor.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Do you really want to exit?", shadowOf(dialog).getMessage().toString());
        // The negative button must only dismiss the dialog. Idling the main looper lets queued
        // main-thread work run before the checks.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(editor.isFinishing());
    }
}
