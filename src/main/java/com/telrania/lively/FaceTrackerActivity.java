package com.telrania.lively;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

/**
 * Takes a photo through the camera app. The photo becomes the static capturedBitmap that
 * TextDialog shows behind its stickers, and Gallery_Activity starts; a cancelled capture closes
 * this screen.
 */
public class FaceTrackerActivity extends Activity {

    private static final int CAPTURE_IMAGE = 1;

    public static Bitmap capturedBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAPTURE_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CAPTURE_IMAGE && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            capturedBitmap = (Bitmap) data.getExtras().get("data");
            startActivity(new Intent(this, Gallery_Activity.class));
        }
        finish();
    }
}
