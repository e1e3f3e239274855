/*
 * Robolectric tests of the Final_View screen: its grid of saved pictures, the preview with close,
 * share and delete, and the rating dialog. Each test writes JPEGs into Pictures/Lively under the
 * redirected storage root, opens a fresh activity through open() and drives it by clicks. Whether
 * the rating dialog appears depends on the name stored in row 1 of RatingDatabase, which both
 * dialog buttons change.
 */
package com.telrania.lively;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SavedPicturesTest {

    @Before
    public void sharedStorage() {
        // Runs before every test so that lively() and the screen under test resolve the same
        // Pictures folder.
        TestSupport.deviceStorage();
    }

    private static File lively() {
        return new File(Environment.getExternalStorageDirectory(), "Pictures/Lively");
    }

    private Final_View open() {
        // setup() drives the activity through create, start and resume, and idling the main looper
        // then runs the work it posted, so toasts, adapters and dialogs exist before any
        // assertion.
        Final_View view = Robolectric.buildActivity(Final_View.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    @Test
    public void gridShowsAtMostTenPicturesAndAnEmptyFolderSaysNoImages() throws Exception {
        lively().mkdirs();
        Final_View empty = open();
        // The folder exists but holds no file, so the screen shows a toast and never sets an
        // adapter.
        assertEquals("No Images, ", ShadowToast.getTextOfLatestToast());
        assertNull(((RecyclerView) empty.findViewById(R.id.rv_gallery)).getAdapter());

        // Twelve files, 0Image.jpg to 11Image.jpg, are written, yet the new activity below must
        // show only 10 of them.
        for (int i = 0; i < 12; i++) {
            TestSupport.jpeg(new File(lively(), i + "Image.jpg"), TestSupport.picture(40, 30, Color.GREEN));
        }
        Final_View full = open();
        assertEquals(10, ((RecyclerView) full.findViewById(R.id.rv_gallery)).getAdapter().getItemCount());
    }

    @Test
    public void previewClosesSharesAndDeletes() throws Exception {
        TestSupport.jpeg(new File(lively(), "aImage.jpg"), TestSupport.picture(40, 30, Color.GREEN));
        TestSupport.jpeg(new File(lively(), "bImage.jpg"), TestSupport.picture(40, 30, Color.RED));
        Final_View view = open();
        RecyclerView grid = view.findViewById(R.id.rv_gallery);
        View preview = view.findViewById(R.id.fl_gallery);

        // Child 1 is the second picture; opening it shows the preview frame in place of the grid,
        // and closing swaps them back.
        grid.getChildAt(1).findViewById(R.id.iv_gal).performClick();
        assertEquals(View.VISIBLE, preview.getVisibility());
        assertEquals(View.GONE, grid.getVisibility());
        view.findViewById(R.id.close_gallery).performClick();
        assertEquals(View.GONE, preview.getVisibility());
        assertEquals(View.VISIBLE, grid.getVisibility());

        grid.getChildAt(0).findViewById(R.id.iv_gal).performClick();
        view.findViewById(R.id.share_gallery).performClick();
        // Sharing first writes the previewed picture to temporary_file.jpg at the storage root,
        // then starts a chooser that wraps an ACTION_SEND intent.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "temporary_file.jpg").length() > 0);
        Intent chooser = shadowOf(view).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        // The test expects the picture at grid position 0 to be the first name listed, so it is
        // the one the deletion must remove.
        String[] before = lively().list();
        view.findViewById(R.id.delete_gallery).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, lively().list().length);
        assertFalse(new File(lively(), before[0]).exists());
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, grid.getVisibility());

        // A file that is no picture, such as a marker file, is not shared.
        new File(lively(), lively().list()[0]).delete();
        // The marker is now the only entry in the folder, so it becomes child 0 of the next grid.
        new File(lively(), ".nomedia").createNewFile();
        Final_View marker = open();
        ((RecyclerView) marker.findViewById(R.id.rv_gallery)).getChildAt(0).findViewById(R.id.iv_gal).performClick();
        marker.findViewById(R.id.share_gallery).performClick();
        assertEquals("Image Not shared", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(marker).getNextStartedActivity());
    }

    /**
     * Returns the first shown RatingDialog, or null when none has been shown since the last
     * ShadowDialog.reset().
     */
    private static RatingDialog ratingDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof RatingDialog) {
                return (RatingDialog) dialog;
            }
        }
        return null;
    }

    @Test
    public void ratingDialogShowsUntilRateOrSuggestionsIsChosen() {
        Final_View first = open();
        RatingDialog dialog = ratingDialog();
        assertTrue(dialog.isShowing());
        // Row 1 reads New on a first launch; choosing Rate opens the store page for the package,
        // closes the dialog and stores Doe.
        assertEquals("New", new RatingDatabase(first).getRating(1).getName());
        dialog.findViewById(R.id.rate_me).performClick();
        assertEquals("market://details?id=com.telrania.lively", shadowOf(first).getNextStartedActivity().getDataString());
        assertFalse(dialog.isShowing());
        assertEquals("Doe", new RatingDatabase(first).getRating(1).getName());

        // Clearing the record of shown dialogs makes the next lookup see only the next launch,
        // where the stored Doe keeps the dialog away.
        ShadowDialog.reset();
        open();
        assertNull(ratingDialog());

        // Writing New back brings the dialog again; Suggestions starts a mail to the feedback
        // address and also stores Doe.
        new RatingDatabase(first).updateRating(new Item(1, "New"));
        Final_View again = open();
        (ratingDialog()).findViewById(R.id.suggestions).performClick();
        Intent mail = shadowOf(again).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[] {"feedback@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Doe", new RatingDatabase(first).getRating(1).getName());
    }
}
