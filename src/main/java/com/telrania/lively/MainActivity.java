package com.telrania.lively;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.io.FileNotFoundException;

/**
 * Launcher screen. It hosts Main_Fragment, shows the interstitial before the camera flow, and
 * hands a picture picked from the gallery to EditActivity through the static sourceBitmap.
 */
public class MainActivity extends AppCompatActivity {

    private static final int PICK_IMAGE = 1;

    /**
     * The picture EditActivity shows when its imageSource is 0.
     */
    public static Bitmap sourceBitmap;

    InterstitialAd facebookInterstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new Main_Fragment()).commit();
        }
        facebookInterstitial = new InterstitialAd(this, getString(R.string.facebookfullid));
        facebookInterstitial.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                startFaceTracker();
            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        facebookInterstitial.loadAd();
    }

    /**
     * Shows the interstitial when it has loaded; FaceTrackerActivity starts when it is dismissed,
     * or at once when there is none.
     */
    public void showInterstitialAd() {
        if (facebookInterstitial.isAdLoaded()) {
            facebookInterstitial.show();
        } else {
            startFaceTracker();
        }
    }

    private void startFaceTracker() {
        startActivity(new Intent(this, FaceTrackerActivity.class));
    }

    /**
     * Asks the system picker for an image; onActivityResult takes the answer.
     */
    public void pickImageFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                sourceBitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return;
            }
            EditActivity.imageSource = 0;
            startActivity(new Intent(this, EditActivity.class));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        facebookInterstitial.destroy();
    }
}
