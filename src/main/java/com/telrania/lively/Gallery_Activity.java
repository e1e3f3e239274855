package com.telrania.lively;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Hosts TextDialog. Its picture of the text layer comes back through editedBitmap and goes on to
 * EditActivity as selectedBitmap.
 */
public class Gallery_Activity extends AppCompatActivity {

    public static Bitmap selectedBitmap;
    public static Bitmap editedBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TextDialog()).commit();
        }
    }

    /**
     * Called by TextDialog once editedBitmap holds the saved picture.
     */
    public void onTextSaved() {
        selectedBitmap = editedBitmap;
        EditActivity.imageSource = 1;
        startActivity(new Intent(this, EditActivity.class));
        finish();
    }
}
