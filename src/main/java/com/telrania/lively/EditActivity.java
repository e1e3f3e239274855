/*
 * Runs the photo editor: one bitmap is shown through GPUImage on a GL surface, and the user
 * installs a single filter at a time, either from the brightness, contrast, saturation or vignette
 * tabs or from 25 effect thumbnails. The seek bars tune that filter through the shared
 * filterAdjuster, so gpuFilter, filterAdjuster and selectedEffect are the state every listener
 * reads or replaces. The input bitmap comes from MainActivity or Gallery_Activity according to the
 * static imageSource. Saving runs in SaveImageTask, which watermarks the filtered image, writes a
 * JPEG and registers it with MediaStore. After a successful save, the interstitial callbacks or
 * onPostExecute open Final_View.
 */
package com.telrania.lively;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.opengl.GLSurfaceView;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * Implements View.OnClickListener so that one onClick switch can serve every effect thumbnail.
 * onCreate passes this activity as the thumbnails' listener, while the tabs, the seek bars and the
 * root layout get their own anonymous listeners.
 */
public class EditActivity extends Activity implements View.OnClickListener{

    /**
     * Root frame of the layout. Its click listener in onCreate hides effectsLayout when it is
     * showing, so a tap outside the thumbnails closes that panel.
     */
    FrameLayout mainLayout;

    /**
     * The filter currently installed in gpuImage. Each click on the brightness, contrast,
     * saturation or vignette tab, and on thumbnails one to twenty-four, stores a fresh FilterTools
     * filter here and installs it with gpuImage.setFilter, which replaces whatever filter was in
     * use.
     */
    private GPUImageFilter gpuFilter;

    /**
     * Tint for the active tab's label and icon, read from R.color.cyan in onCreate.
     * unselectedColor on the next line comes from R.color.black and is applied to every other tab.
     */
    int selectedColor;
    int unselectedColor;

    /**
     * Clickable tab containers found in onCreate. Each tab listener recolours all five tab labels
     * and icons, so one of brightness, contrast, saturation, vignette or effects looks selected,
     * and none does after save.
     */
    LinearLayout brightnessTab;
    LinearLayout contrastTab;
    LinearLayout saturationTab;
    LinearLayout vignetteTab;
    LinearLayout filtersLayout;
    LinearLayout saveTab;
    LinearLayout effectsTab;

    /**
     * Tab labels. onCreate gives all six the bold font asset, and the tab listeners switch the
     * first five between selectedColor and unselectedColor; saveText keeps its colour.
     */
    TextView brightnessText;
    TextView contrastText;
    TextView saturationText;
    TextView vignetteText;
    TextView effectsText;
    TextView saveText;

    /**
     * Tab icons tinted with setColorFilter in the same two colours as the labels. The save tab has
     * no icon field, so its look never changes.
     */
    ImageView brightnessIcon;
    ImageView contrastIcon;
    ImageView saturationIcon;
    ImageView vignetteIcon;
    ImageView effectsIcon;

    /**
     * Panel holding the effect thumbnails. The effects tab makes it visible; the other tabs and a
     * tap on mainLayout set it to GONE.
     */
    LinearLayout effectsLayout;
    private Typeface montserratFont;

    /**
     * Adjuster built for the most recent gpuFilter. All four seek bar listeners feed their
     * progress into this one object, whichever bar moved. It is null until a tab or a thumbnail
     * from one to twenty-four is picked, which is why every listener checks for null first.
     */
    FilterTools.FilterAdjuster filterAdjuster;

    /**
     * Renders into the GLSurfaceView with id gpuimage, which is attached in onCreate.
     */
    GPUImage gpuImage;

    /**
     * One slider per adjustment tab. The tab listeners keep at most one of them visible and set
     * its progress before installing the new filter.
     */
    SeekBar brightnessBar,contrastBar,saturationBar,vignetteBar;

    float brightness;
    float contrast;
    float saturation;
    float vignette;

    /**
     * Holds the watermarked output of the last saveImage call, or null when addWatermark ran out
     * of memory. Being static, it stays reachable from other classes after this activity finishes.
     */
    public static Bitmap filteredBitmap;

    /**
     * Chooses the input bitmap in onCreate: 0 takes MainActivity.sourceBitmap and any other value
     * takes Gallery_Activity.selectedBitmap. onCreate reads it once, so it has to be set before
     * this activity starts.
     */
    public static int imageSource;

    /**
     * The two interstitials tried after a save, in order of preference. Both are built in onCreate
     * and destroyed in onDestroy.
     */
    InterstitialAd facebookInterstitial;
    MoPubInterstitial mopubInterstitial;

    Boolean filtersReady;
    Boolean effectsReady;
    Boolean saveReady;

    /**
     * Non-cancelable progress dialog. SaveImageTask shows it before the background save and
     * dismisses it when the save ends, so the user can't tap the editor during the save.
     */
    ProgressDialog savingDialog;

    /**
     * Thumbnail views for effects 0 to 24. onCreate looks them up inside filtersScroll, and
     * updateEffectThumbnails swaps their images to mark the selected one.
     */
    ImageView effectThumbZero;
    ImageView effectThumbOne;
    ImageView effectThumbTwo;
    ImageView effectThumbThree;
    ImageView effectThumbFour;
    ImageView effectThumbFive;
    ImageView effectThumbSix;
    ImageView effectThumbSeven;
    ImageView effectThumbEight;
    ImageView effectThumbNine;
    ImageView effectThumbTen;
    ImageView effectThumbEleven;
    ImageView effectThumbTwelve;
    ImageView effectThumbThirteen;
    ImageView effectThumbFourteen;
    ImageView effectThumbFifteen;
    ImageView effectThumbSixteen;
    ImageView effectThumbSeventeen;
    ImageView effectThumbEighteen;
    ImageView effectThumbNineteen;
    ImageView effectThumbTwenty;
    ImageView effectThumbTwentyOne;
    ImageView effectThumbTwentyTwo;
    ImageView effectThumbTwentyThree;
    ImageView effectThumbTwentyFour;
    ImageView effectThumbs[] = {effectThumbZero, effectThumbOne, effectThumbTwo, effectThumbThree, effectThumbFour, effectThumbFive, effectThumbSix, effectThumbSeven, effectThumbEight, effectThumbNine, effectThumbTen, effectThumbEleven, effectThumbTwelve, effectThumbThirteen, effectThumbFourteen, effectThumbFifteen, effectThumbSixteen, effectThumbSeventeen, effectThumbEighteen, effectThumbNineteen, effectThumbTwenty, effectThumbTwentyOne, effectThumbTwentyTwo, effectThumbTwentyThree, effectThumbTwentyFour};
    int effectThumbResIds[] = {R.drawable.effect1,R.drawable.effect2, R.drawable.effect3, R.drawable.effect4,R.drawable.effect5, R.drawable.effect6,R.drawable.effect7, R.drawable.effect8,R.drawable.effect9, R.drawable.effect10,R.drawable.effect11, R.drawable.effect12,R.drawable.effect13, R.drawable.effect14,R.drawable.effect15, R.drawable.effect16,R.drawable.effect17, R.drawable.effect18,R.drawable.effect19, R.drawable.effect20,R.drawable.effect21, R.drawable.effect22,R.drawable.effect23, R.drawable.effect24};

    /**
     * Index of the chosen thumbnail, from 0 to 24. onClick writes it and updateEffectThumbnails
     * reads it; the adjustment tabs leave it alone. It starts at 0.
     */
    int selectedEffect;

    /**
     * Container searched for the 25 thumbnail ids in onCreate, so those ids resolve within this
     * subtree.
     */
    LinearLayout filtersScroll;

    /**
     * Used once in onCreate to decide whether to start loading facebookInterstitial. Returns true
     * only when the system reports an active network that is connected. No active network, or no
     * connectivity service, gives false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService can return null, so a missing ConnectivityManager counts the same as
        // having no active network.
        NetworkInfo activeNetworkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Returns a new ARGB_8888 bitmap the size of source, with the watermark drawable drawn in its
     * bottom-left corner at 3% of the source height; source itself is only read. An
     * OutOfMemoryError while allocating or decoding returns null instead, and saveImage treats
     * that null as a failed save.
     */
    public Bitmap addWatermark(Resources res, Bitmap source) {
        int w, h;
        Canvas c;
        Paint paint;
        Bitmap bmp, watermark;
        Matrix matrix;
        float scale;
        RectF r;
        // The output size matches the source exactly, and the watermark's size and position are
        // both derived from h.
        w = source.getWidth();
        h = source.getHeight();
        try {
            // Create the new bitmap
            bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            // FILTER_BITMAP_FLAG smooths the watermark when the matrix shrinks it. The same paint
            // also draws the unscaled copy of the source.
            paint = new Paint(Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG|Paint.DITHER_FLAG);
            // Copy the original bitmap into the new one
            c = new Canvas(bmp);
            // Drawing at the origin into a bitmap of the same size copies every source pixel, so
            // the watermark is layered over the full image.
            c.drawBitmap(source, 0, 0, paint);
            // Load the watermark
            watermark = BitmapFactory.decodeResource(res, R.drawable.watermark);
            // Scale the watermark to 3% of the source image height
            scale = (float) (h * 0.03 / watermark.getHeight());
            // Create the matrix
            matrix = new Matrix();
            // A uniform scale keeps the watermark's aspect ratio. Example: a source 1000 pixels
            // high and a watermark 200 high give scale = 1000 * 0.03 / 200 = 0.15.
            matrix.postScale(scale, scale);
            // Determine the post-scaled size of the watermark
            r = new RectF(0, 0, watermark.getWidth(), watermark.getHeight());
            // mapRect turns the watermark bounds into their scaled size. With scale 0.15, a 600 by
            // 200 watermark maps to 90 by 30, so the translate below moves it down by 1000 - 30 =
            // 970 and its bottom edge meets the bottom of a 1000-high image.
            matrix.mapRect(r);
            // Move the watermark to the bottom left corner
            matrix.postTranslate(0, h - r.height());
            // Draw the watermark
            c.drawBitmap(watermark, matrix, paint);
            // Free up the bitmap memory
            watermark.recycle();
            // The watermark is recycled above, but bmp is returned live and the caller owns it
            // from here on.
            return bmp;
        }catch(OutOfMemoryError e){
            // Only OutOfMemoryError is handled here. The null returned below is the value
            // saveImage checks before writing anything.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Called from SaveImageTask.doInBackground, so it runs off the UI thread. That is why the
     * failure toast below is posted with runOnUiThread. The steps are: watermark the image, write
     * a JPEG into Pictures/Lively, then add a MediaStore row so gallery apps list the file.
     * Returns whether the picture was saved.
     */
    public boolean saveImage(){

        // getBitmapWithFilterApplied renders the current filter onto a new bitmap made from the
        // image given to setImage, and addWatermark then copies that bitmap again. A null from
        // addWatermark lands in filteredBitmap and blocks the write below.
        filteredBitmap = addWatermark(getResources(), gpuImage.getBitmapWithFilterApplied());

        // Public pictures directory
        File filepath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

        // Create lively folder
        File dir = new File(filepath.getAbsolutePath()+"/Lively/");
        // doSave stays true when the folder already exists. A failed mkdirs turns it false, which,
        // like a null filteredBitmap, sends control to the toast below instead of writing.
        boolean doSave = true;
        // mkdirs creates Lively and any missing parent folders. It is skipped when the folder
        // already exists, so that case never counts as a failure.
        if (!dir.exists()) {
            doSave = dir.mkdirs();
        }

        // Both checks must pass before a file is created. Otherwise control falls through to the
        // failure toast and returns false.
        if (doSave && filteredBitmap != null) {
            // The file name is the current time in java.sql.Timestamp's string form followed by
            // Image.jpg, so each save at a different moment gets its own name in the Lively
            // folder.
            Date date = new Date();
            // Create image name
            File file = new File(dir.getAbsolutePath() + File.separator
                    + new Timestamp(date.getTime()).toString()+"Image"+".jpg");

            try {
                // Creates the empty file first. If it already exists the call returns false, and
                // the FileOutputStream below writes over it.
                file.createNewFile();
                // Save bitmap as JPEG
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                // Quality 100 is the highest JPEG setting. The whole encoded image is held in
                // memory before any byte reaches the file.
                filteredBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                // Opening the stream can throw IOException, which the catch below handles the same
                // way as a failed write.
                FileOutputStream fo = new FileOutputStream(file);
                try {
                    fo.write(bytes.toByteArray());
                } finally {
                    // Closing in finally releases the file even when write throws; that exception
                    // still reaches the catch below.
                    fo.close();
                }
                // The MediaStore row lists the written file in the shared images collection. DATA
                // points at its absolute path, DATE_TAKEN is the save time in milliseconds, and
                // MIME_TYPE marks it as JPEG.
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
                // Runs after the stream is closed, so the new row points at a finished file. The
                // Uri that insert returns is not kept.
                getApplicationContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                // The only path that returns true: the folder is ready, the bitmap is present and
                // the file was written without an IOException.
                return true;
            } catch (IOException e) {
                // A failed write is reported like a folder that can't be made, below.
                e.printStackTrace();
            }

        }

        // Called from a background thread, so the toast is posted to the UI thread
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // This short toast is the only failure report. onPostExecute then returns without
                // showing an ad or leaving the screen.
                Toast.makeText(EditActivity.this, "Image Not saved", Toast.LENGTH_SHORT).show();
            }
        });
        // Reached when the folder could not be made, the watermark step returned null, or writing
        // threw IOException.
        return false;
    }

    /**
     * The save runs off the main thread, then, once saved, navigation follows. onPostExecute shows
     * facebookInterstitial if it has loaded, otherwise mopubInterstitial if it is ready, and only
     * with neither does it finish and open Final_View directly. When an ad is shown, leaving this
     * screen is left to that ad's dismiss listener.
     */
    public class SaveImageTask extends AsyncTask<Void, Void, Boolean>{
        /**
         * Runs on the UI thread before doInBackground, so the dialog is already up when the save
         * starts.
         */
        @Override
        protected void onPreExecute() {
            savingDialog.show();
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            // saveImage reads gpuImage and writes the static filteredBitmap from this worker
            // thread.
            return saveImage();
        }

        @Override
        protected void onPostExecute(Boolean saved) {
            super.onPostExecute(saved);
            // Dismissed for both outcomes before any ad or navigation, so the dialog is gone
            // before an ad or Final_View appears.
            savingDialog.dismiss();
            // A failed save has said "Image Not saved"; the picture stays here to be saved again.
            if (!saved) {
                return;
            }

            // In this class mopubInterstitial.load runs only from facebookInterstitial's onError,
            // so mopubInterstitial can be ready here only after the first network has reported an
            // error.
            if(facebookInterstitial.isAdLoaded()){
                facebookInterstitial.show();
            }else if(mopubInterstitial.isReady()){
                mopubInterstitial.show();
            } else{
                // finish is called before startActivity. finish only marks this activity to close,
                // so the start still goes through from it.
                finish();
                Intent i = new Intent(EditActivity.this, Final_View.class);
                startActivity(i);
            }
        }
    }

    /**
     * Registers the callbacks and then starts the load. The listener is attached first, so every
     * callback from loadAd reaches it. Displaying the ad does nothing here: dismissal leaves this
     * screen, and an error hands over to loadMopubInterstitial.
     */
    public void loadFacebookInterstitial() {

        facebookInterstitial.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Closing a shown ad brings the user to Final_View. onPostExecute relies on this,
                // because after calling show it does not navigate itself.
                finish();
                Intent intent = new Intent(EditActivity.this, Final_View.class);
                startActivity(intent);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Falls back to the second network. Within this class, this is the only call to
                // loadMopubInterstitial.
                loadMopubInterstitial();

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
     * Uses the same listener-then-load order as loadFacebookInterstitial. Both the failure
     * callback and the dismissal callback finish the editor and open Final_View; the loaded, shown
     * and clicked callbacks do nothing.
     */
    public void loadMopubInterstitial() {

        mopubInterstitial.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
            @Override
            public void onInterstitialLoaded(MoPubInterstitial interstitial) {

            }

            @Override
            public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
                // Prints the error code to standard output before leaving the screen.
                System.out.println("native mopub full error "+errorCode);

                finish();
                Intent i = new Intent(EditActivity.this, Final_View.class);
                startActivity(i);
            }

            @Override
            public void onInterstitialShown(MoPubInterstitial interstitial) {

            }

            @Override
            public void onInterstitialClicked(MoPubInterstitial interstitial) {

            }

            @Override
            public void onInterstitialDismissed(MoPubInterstitial interstitial) {
                // Dismissal after a show started by onPostExecute leads to Final_View, the same as
                // the other network's dismiss path.
                finish();
                Intent i = new Intent(EditActivity.this, Final_View.class);
                startActivity(i);
            }
        });
        // Starts loading. Readiness is checked later through isReady in onPostExecute.
        mopubInterstitial.load();
    }

    /**
     * Redraws all 25 thumbnails for the current selectedEffect: the chosen one shows a tick image
     * and each of the others shows its own picture. SuppressLint silences lint's newer-API
     * warnings for this method.
     */
    @SuppressLint("NewApi")
    public void updateEffectThumbnails(){

        // Each case sets every thumbnail, so the previous tick is cleared without knowing which
        // effect was chosen before. A value outside 0 to 24 matches no case and leaves the images
        // as they are.
        switch(selectedEffect){

            // Effect 0 is marked with tickhighlight2, while cases 1 to 24 use tickhighlight.
            // Thumbnails 1 to 24 otherwise show effect1 to effect24, and thumbnail zero otherwise
            // shows none_filter.
            case 0:effectThumbZero.setImageResource(R.drawable.tickhighlight2);effectThumbOne.setImageResource(R.drawable.effect1);effectThumbTwo.setImageResource(R.drawable.effect2);effectThumbThree.setImageResource(R.drawable.effect3);effectThumbFour.setImageResource(R.drawable.effect4);effectThumbFive.setImageResource(R.drawable.effect5);effectThumbSix.setImageResource(R.drawable.effect6);effectThumbSeven.setImageResource(R.drawable.effect7);effectThumbEight.setImageResource(R.drawable.effect8);effectThumbNine.setImageResource(R.drawable.effect9);effectThumbTen.setImageResource(R.drawable.effect10);effectThumbEleven.setImageResource(R.drawable.effect11);effectThumbTwelve.setImageResource(R.drawable.effect12);effectThumbThirteen.setImageResource(R.drawable.effect13);effectThumbFourteen.setImageResource(R.drawable.effect14);effectThumbFifteen.setImageResource(R.drawable.effect15);effectThumbSixteen.setImageResource(R.drawable.effect16);effectThumbSeventeen.setImageResource(R.drawable.effect17);effectThumbEighteen.setImageResource(R.drawable.effect18);effectThumbNineteen.setImageResource(R.drawable.effect19);effectThumbTwenty.setImageResource(R.drawable.effect20);effectThumbTwentyOne.setImageResource(R.drawable.effect21);effectThumbTwentyTwo.setImageResource(R.drawable.effect22);effectThumbTwentyThree.setImageResource(R.drawable.effect23);effectThumbTwentyFour.setImageResource(R.drawable.effect24);break;
            // Example with selectedEffect 1: effectThumbOne shows tickhighlight, effectThumbZero
            // shows none_filter, and effectThumbTwo through effectThumbTwentyFour show effect2
            // through effect24.
            case 1:effectThumbZero.setImageResource(R.drawable.none_filter);effectThumbOne.setImageResource(R.drawable.tickhighlight);effectThumbTwo.setImageResource(R.drawable.effect2);effectThumbThree.setImageResource(R.drawable.effect3);effectThumbFour.setImageResource(R.drawable.effect4);effectThumbFive.setImageResource(R.drawable.effect5);effectThumbSix.setImageResource(R.drawable.effect6);effectThumbSeven.setImageResource(R.drawable.effect7);effectThumbEight.setImageResource(R.drawable.effect8);effectThumbNine.setImageResource(R.drawable.effect9);effectThumbTen.setImageResource(R.drawable.effect10);effectThumbEleven.setImageResource(R.drawable.effect11);effectThumbTwelve.setImageResource(R.drawable.effect12);effectThumbThirteen.setImageResource(R.drawable.effect13);effectThumbFourteen.setImageResource(R.drawable.effect14);effectThumbFifteen.setImageResource(R.drawable.effect15);effectThumbSixteen.setImageResource(R.drawable.effect16);effectThumbSeventeen.setImageResource(R.drawable.effect17);effectThumbEighteen.setImageResource(R.drawable.effect18);effectThumbNineteen.setImageResource(R.drawable.effect19);effectThumbTwenty.setImageResource(R.drawable.effect20);effectThumbTwentyOne.setImageResource(R.drawable.effect21);effectThumbTwentyTwo.setImageResource(R.drawable.effect22);effectThumbTwentyThree.setImageResource(R.drawable.effect23);effectThumbTwentyFour.setImageResource(R.drawable.effect24);break;
            case 2:effectThumbZero.setImageResource(R.drawable.none_filter);effectThumbOne.setImageResource(R.drawable.effect1);effectThumbTwo.setImageResource(R.drawable.tickhighlight);effectThumbThree.setImageResource(R.drawable.effect3);effectThumbFour.setImageResource(R.drawable.effect4);effectThumbFive.setImageResource(R.drawable.effect5);effectThumbSix.setImageResource(R.drawable.effect6);effectThumbSeven.setImageResource(R.drawable.effect7);effectThumbEight.setImageResource(R.drawable.effect8);effectThumbNine.setImageResource(R.drawable.effect9);effectThumbTen.setImageResource(R.drawable.effect10);effectThumbEleven.setImageResource(R.drawable.effect11);effectThumbTwelve.setImageResource(R.drawable.effect12);effectThumbThirteen.setImageResource(R.drawable.effect13);effectThumbFourteen.setImageResource(R.drawable.effect14);effectThumbFifteen.setImageResource(R.drawable.effect15);effectThumbSixteen.setImageResource(R.drawable.effect16);effectThumbSeventeen.setImageResource(R.drawable.effect17);effectThumbEighteen.setImageResource(R.drawable.effect18);effectThumbNineteen.setImageResource(R.drawable.effect19);effectThumbTwenty.setImageResource(R.drawable.effect20);effectThumbTwentyOne.setImageResource(R.drawable.effect21);effectThumbTwentyTwo.setImageResource(R.drawable.effect22);effectThumbTwentyThree.setImageResource(R.drawable.effect23);effectThumbTwentyFour.setImageResource(R.drawable.effect24);break;
            case 3:effectThumbZero.setImageResource(R.drawable.none_filter);effectThumbOne.setImageResource(R.drawable.effect1);effectThumbTwo.setImageResource(R.drawable.effect2);effectThumbThree.setImageResource(R.drawable.tickhighlight);effectThumbFour.setImageResource(R.drawable.effect4);effectThumbFive.setImageResource(R.drawable.effect5);effectThumbSix.setImageResource(R.drawable.effect6);effectThumbSeven.setImageResource(R.drawable.effect7);effectThumbEight.setImageResource(R.drawable.effect8);effectThumbNine.setImageResource(R.drawable.effect9);effectThumbTen.setImageResource(R.drawable.effect10);effectThumbEleven.setImageResource(R.drawable.effect11);effectThumbTwelve.setImageResource(R.drawable.effect12);effectThumbThirteen.setImageResource(R.drawable.effect13);effectThumbFourteen.setImageResource(R.drawable.effect14);effectThumbFifteen.setImageResource(R.drawable.effect15);effectThumbSixteen.setImageResource(R.drawable.effect16);effectThumbSeventeen.setImageResource(R.drawable.effect17);effectThumbEighteen.setImageResource(R.drawable.effect18);effectThumbNineteen.setImageResource(R.drawable.effect19);effectThumbTwenty.setImageResource(R.drawable.effect20);effectThumbTwentyOne.setImageResource(R.drawable.effect21);effectThumbTwentyTwo.setImageResource(R.drawable.effect22);effectThumbTwentyThree.setImageResource(R.drawable.effect23);effectThumbTwentyFour.setImageResource(R.drawable.effect24);break;
            case 4:effectThumbZero.setImageResource(R.drawable.none_filter);effectThumbOne.setImageResource(R.drawable.effect1);effectThumbTwo.setImageResource(R.drawable.effect2);effectThumbThree.setImageResource(R.drawable.effect3);effectThumbFour.setImageResource(R.drawable.tickhighlight);effectThumbFive.setImageResource(R.drawable.effect5);effectThumbSix.setImageResource(R.drawable.effect6);effectThumbSeven.setImageResource(R.drawable.effect7);effectThumbEight.setImageResource(R.drawable.effect8);effectThumbNine.setImageResource(R.drawable.effect9);effectThumbTen.setImageResource(R.drawable.effect10);effectThumbEleven.setImageResource(R.drawable.effect11);effectThumbTwelve.setImageResource(R.drawable.effect12);effectThumbThirteen.setImageResource(R.drawable.effect13);effectThumbFourteen.setImageResource(R.drawable.effect14);effectThumbFifteen.setImageResource(R.drawable.effect15);effectThumbSixteen.setImageResource(R.drawable.effect16);effectThumbSeventeen.setImageResource(R.drawable.effect17);effectThumbEighteen.setImageResource(R.drawable.effect18);effectThumbNineteen.setImageResource(R.drawable.effect19);effectThumbTwenty.setImageResource(R.drawable.effect20);effectThumbTwentyOne.setImageResource(R.drawable.effect21);effectThumbTwentyTwo.setImageResource(R.drawable.effect22);effectThumbTwentyThree.setImageResource(R.drawable.effect23);effectThumbTwentyFour.setImageResource(R.drawable.effect24);break;
            case 5:effectThumbZero.setImageResource(R.drawable.none_filter);effectThumbOne.setImageResource(R.drawable.effect1);effectThumbTwo.setImageResource(R.drawable.effect2);effectThumbThree.setImageResource(R.drawable.effect3);effectThumbFour.setImageResource(R.drawable.effect4);effectThumbFive.setImageResource(R.drawable.tickhighlight);effectThumbSix.setImageResource(R.drawable.effect6);effectThumbSeven.setImageResource(R.drawable.effect7);effectThumbEight.setImageResource(R.drawable.effect8);effectThumbNine.setImageResource(R.drawable.effect9);effectThumbTen.setImageResource(R.drawable.effect10);effectThumbEleven.setImageResource(R.drawable.effect11);effectThumbTwelve.setImageResource(R.drawable.effect12);effectThumbThirteen.setImageResource(R.drawable.effect13);effectThumbFourteen.setImageResource(R.drawable.effect14);effectThumbFifteen.setImageResource(R.drawable.effect15);effectThumbSixteen.setImageResource(R.drawable.effect16);effectThumbSeventeen.setImageResource(R.drawable.effect17);effectThumbEighteen.setImageResource(R.drawable.effect18);effectThumbNineteen.setImageResource(R.drawable.effect19);effectThumbTwenty.setImageResource(R.drawable.effect20);effectThumbTwentyOne.setImageResource(R.drawable.effect21);effectThumbTwentyTwo.setImageResource(R.drawable.effect22);effectThumbTwentyThree.setImageResource(R.drawable.effect23);effectThumbTwentyFour.setImageResource(R.drawable.effect24);break;
            case 6:effectThumbZero.setImageResource(R.drawable.none_filter);effectThumbOne.setImageResource(R.drawable.effect1);effectThumbTwo.setImageResource(R.drawable.effect2);effectThumbThree.setImageResource(R.drawable.effect3);effectThumbFour.setImageResource(R.drawable.effect4);effectThumbFive.setImageResource(R.drawable.effect5);effectThumbSix.setImageResource(R.drawable.tickhighlight);effectThumbSeven.setImageResource(R.drawable.effect7);effectThumbEight.setImageResource(R.drawable.effect8);effectThumbNine.setImageResource(R.drawable.effect9);effectThumbTen.setImageResource(R.drawable.effect10);effectThumbEleven.setImageResource(R.drawable.effect11);effectThumbTwelve.setImageResource(R.drawable.effect12);effectThumbThirteen.setImageResource(R.drawable.effect13);effectThumbFourteen.setImageResource(R.drawable.effect14);effectThumbFifteen.setImageResource(R.drawable.effect15);effectThumbSixteen.setImageResource(R.drawable.effect16);effectThumbSeventeen.setImageResource(R.drawable.effect17);effectThumbEighteen.setImageResource(R.drawable.effect18);effectThumbNineteen.setImageResource(R.drawable.effect19);effectThumbTwenty.setImageResource(R.drawable.effect20);effectThumbTwentyOne.setImageResource(R.drawable.effect21);effectThumbTwentyTwo.setImageResource(R.drawable.effect22);effectThumbTwentyThree.setImageResource(R.drawable.effect23);effectThumbTwentyFour.setImageResource(R.drawable.effect24);break;
            case 7:effectThumbZero.setImageResource(R.drawable.none_filter);effectThumbOne.setImageResource(R.drawable.effect1);effectThumbTwo.setImageResource(R.drawable.effect2);effectThumbThree.setImageResource(R.drawable.effect3);effectThumbFour.setImageResource(R.drawable.effect4);effectThumbFive.setImageResource(R.drawable.effect5);effectThumbSix.setImageResource(R.drawable.effect6);effectThumbSeven.setImageResource(R.drawable.tickhighlight);effectThumbEight.setImageResource(R.drawable.effect8);effectThumbNine.setImageResource(R.drawable.effect9);effectThumbTen.setImageResource(R.drawable.effect10);effectThumbEleven.setImageResource(R.drawable.effect11);effectThumbTwelve.setImageResource(R.drawable.effect12);effectThumbThirteen.setImageResource(R.drawable.effect13);effectThumbFourteen.setImageResource(R.drawable.effect14);effectThumbFifteen.setImageResource(R.drawable.effect15);effectThumbSixteen.setImageResource(R.drawable.effect16);effectThumbSeventeen.setImageResource(R.drawable.effect17);effectThumbEighteen.setImageResource(R.drawable.effect18);effectThumbNineteen.setImageResource(R.drawable.effect19);effectThumbTwenty.setImageResource(R.drawable.effect20);effectThumbTwentyOne.setImageResource(R.drawable.effect21);effectThumbTwentyTwo.setImageResource(R.drawable.effect22);effectThumbTwentyThree.setImageResource(R.drawable.effect23);effectThumbTwentyFour.setImageResource(R.drawable.effect24);break;
            case 8:effectThumbZero.setImageResource(R.drawable.none_filter);effectThumbOne.setImageResource(R.drawable.effect1);effectThumbTwo.setImageResource(R.drawable.effect2);effectThumbThree.setImageResource(R.drawable.effect3);effectThumbFour.setImageResource(R.drawable.effect4);effectThumbFive.setImageResource(R.drawable.effect5);effectThumbSix.setImageResource(R.drawable.effect6);effectThumbSeven.setImageResource(R.drawable.effect7);effectThumbEight.setImageResource(R.drawable.tickhighlight);effectThumbNine.setImageResource(R.drawable.effect9);effectThumbTen.setImageResource(R.drawable.effect10);effectThumbEleven.setImageResource(R.drawable.effect11);effectThumbTwelve.setImageResource(R.drawable.effect12);effectThumbThirteen.setImageResource(R.drawable.effect13);effectThumbFourteen.setImageResource(R.drawable.effect14);effectThumbFifteen.setImageResource(R.drawable.effect15);effectThumbSixteen.setImageResource(R.drawable.effect16);effectThumbSeventeen.setImageResource(R.drawable.effect17);effectThumbEighteen.setImageResource(R.drawable.effect18);effectThumbNineteen.setImageResource(R.drawable.effect19);effectThumbTwenty.setImageResource(R.drawable.effect20);effectThumbTwentyOne.setImageResource(R.drawable.effect21);effectThumbTwentyTwo.setImageResource(R.drawable.effect22);effectThumbTwentyThree.setImageResource(R.drawable.effect23);effectThumbTwentyFour.setImageResource(R.drawable.effect24);break;
            case 9:effectThumbZero.setImageResource(R.drawable.none_filter);effectThumbOne.setImageResource(R.drawable.effect1);effectThumbTwo.setImageResource(R.drawable.effect2);effectThumbThree.setImageResource(R.drawable.effect3);effectThumbFour.setImageResource(R.drawable.effect4);effectThumbFive.setImageResource(R.drawable.effect5);effectThumbSix.setImageResource(R.drawable.effect6);effectThumbSeven.setImageResource(R.drawable.effect7);effectThumbEight.setImageResource(R.drawable.effect8);effectThumbNine.setImageResource(R.drawable.tickhighlight);effectThumbTen.setImageResource(R.drawable.effect10);effectThumbEleven.setImageResource(R.drawable.effect11);effectThumbTwelve.setImageResource(R.drawable.effect12);effectThumbThirteen.setImageResource(R.drawable.effect13);effectThumbFourteen.setImageResource(R.drawable.effect14);effectThumbFifteen.setImageResource(R.drawable.effect15);effectThumbSixteen.setImageResource(R.drawable.effect16);effectThumbSeventeen.setImageResource(R.drawable.effect17);effectThumbEighteen.setImageResource(R.drawable.effect18);effectThumbNineteen.setImageResource(R.drawable.effect19);effectThumbTwenty.setImageResource(R.drawable.effect20);effectThumbTwentyOne.setImageResource(R.drawable.effect21);effectThumbTwentyTwo.setImageResource(R.drawable.effect22);effectThumbTwentyThree.setImageResource(R.drawable.effect23);effectThumbTwentyFour.setImageResource(R.drawable.effect24);break;
            case 10:effectThumbZero.setImageResource(R.drawable.none_filter);effectThumbOne.setImageResource(R.drawable.effect1);effectThumbTwo.setImageResource(R.drawable.effect2);effectThumbThree.setImageResource(R.drawable.effect3);effectThumbFour.setImageResource(R.drawable.effect4);effectThumbFive.setImageResource(R.drawable.effect5);effectThumbSix.setImageResource(R.drawable.effect6);effectThumbSeven.setImageResource(R.drawable.effect7);effectThumbEight.setImageResource(R.drawable.effect8);effectThumbNine.setImageResource(R.drawable.effect9);effectThumbTen.setImageResource(R.drawable.tickhighlight);effectThumbEleven.setImageResource(R.drawable.effect11);effectThumbTwelve.setImageResource(R.drawable.effect12);effectThumbThirteen.setImageResource(R.drawable.effect13);effectThumbFourteen.setImageResource(R.drawable.effect14);effectThumbFifteen.setImageResource(R.drawable.effect15);effectThumbSixteen.setImageResource(R.drawable.effect16);effectThumbSeventeen.setImageResource(R.drawable.effect17);effectThumbEighteen.setImageResource(R.drawable.effect18);effectThumbNineteen.setImageResource(R.drawable.effect19);effectThumbTwenty.setImageResource(R.drawable.effect20);effectThumbTwentyOne.setImageResource(R.drawable.effect21);effectThumbTwentyTwo.setImageResource(R.drawable.effect22);effectThumbTwentyThree.setImageResource(R.drawable.effect23);effectThumbTwentyFour.setImageResource(R.drawable.effect24);break;
            case 11:effectThumbZero.setImageResource(R.drawable.none_filter);effectThumbOne.setImageResource(R.drawable.effect1);effectThumbTwo.setImageResource(R.drawable.effect2);effectThumbThree.setImageResource(R.drawable.effect3);effectThumbFour.setImageResource(R.drawable.effect4);effectThumbFive.setImageResource(R.drawable.effect5);effectThumbSix.setImageResource(R.drawable.effect6);effectThumbSeven.setImageResource(R.drawable.effect7);effectThumbEight.setImageResource(R.drawable.effect8);effectThumbNine.setImageResource(R.drawable.effect9);effectThumbTen.setImageResource(R.drawable.effect10);effectThumbEleven.setImageResource(R.drawable.tickhighlight);effectThumbTwelve.setImageResource(R.drawable.effect12);effectThumbThirteen.setImageResource(R.drawable.effect13);effectThumbFourteen.setImageResource(R.drawable.effect14);effectThumbFifteen.setImageResource(R.drawable.effect15);effectThumbSixteen.setImageResource(R.drawable.effect16);effectThumbSeventeen.setImageResource(R.drawable.effect17);effectThumbEighteen.setImageResource(R.drawable.effect18);effectThumbNineteen.setImageResource(R.drawable.effect19);effectThumbTwenty.setImageResource(R.drawable.effect20);effectThumbTwentyOne.setImageResource(R.drawable.effect21);effectThumbTwentyTwo.setImageResource(R.drawable.effect22);effectThumbTwentyThree.setImageResource(R.drawable.effect23);effectThumbTwentyFour.setImageResource(R.drawable.effect24);break;
            case 12:effectThumbZero.setImageResource(R.drawable.none_filter);effectThumbOne.setImageResource(R.drawable.effect1);effectThumbTwo.setImageResource(R.drawable.effect2);effectThumbThree.setImageResource(R.drawable.effect3);effectThumbFour.setImageResource(R.drawable.effect4);effectThumbFive.setImageResource(R.drawable.effect5);effectThumbSix.setImageResource(R.drawable.effect6);effectThumbSeven.setImageResource(R.drawable.effect7);effectThumbEight.setImageResource(R.drawable.effect8);effectThumbNine.setImageResource(R.drawable.effect9);effectThumbTen.setImageResource(R.drawable.effect10);effectThumbEleven.setImageResource(R.drawable.effect11);effectThumbTwelve.setImageResource(R.drawable.tickhighlight);effectThumbThirteen.setImageResource(R.drawable.effect13);effectThumbFourteen.setImageResource(R.drawable.effect14);effectThumbFifteen.setImageResource(R.drawable.effect15);effectThumbSixteen.setImageResource(R.drawable.effect16);effectThumbSeventeen.setImageResource(R.drawable.effect17);effectThumbEighteen.setImageResource(R.drawable.effect18);effectThumbNineteen.setImageResource(R.drawable.effect19);effectThumbTwenty.setImageResource(R.drawable.effect20);effectThumbTwentyOne.setImageResource(R.drawable.effect21);effectThumbTwentyTwo.setImageResource(R.drawable.effect22);effectThumbTwentyThree.setImageResource(R.drawable.effect23);effectThumbTwentyFour.setImageResource(R.drawable.effect24);break;
            case 13:effectThumbZero.setImageResource(R.drawable.none_filter);effectThumbOne.setImageResource(R.drawable.effect1);effectThumbTwo.setImageResource(R.drawable.effect2);effectThumbThree.setImageResource(R.drawable.effect3);effectThumbFour.setImageResource(R.drawable.effect4);effectThumbFive.setImageResource(R.drawable.effect5);effectThumbSix.setImageResource(R.drawable.effect6);effectThumbSeven.setImageResource(R.drawable.effect7);effectThumbEight.setImageResource(R.drawable.effect8);effectThumbNine.setImageResource(R.drawable.effect9);effectThumbTen.setImageResource(R.drawable.effect10);effectThumbEleven.setImageResource(R.drawable.effect11);effectThumbTwelve.setImageResource(R.drawable.effect12);effectThumbThirteen.setImageResource(R.drawable.tickhighlight);effectThumbFourteen.setImageResource(R.drawable.effect14);effectThumbFifteen.setImageResource(R.drawable.effect15);effectThumbSixteen.setImageResource(R.drawable.effect16);effectThumbSeventeen.setImageResource(R.drawable.effect17);effectThumbEighteen.setImageResource(R.drawable.effect18);effectThumbNineteen.setImageResource(R.drawable.effect19);effectThumbTwenty.setImageResource(R.drawable.effect20);effectThumbTwentyOne.setImageResource(R.drawable.effect21);effectThumbTwentyTwo.setImageResource(R.drawable.effect22);effectThumbTwentyThree.setImageResource(R.drawable.effect23);effectThumbTwentyFour.setImageResource(R.drawable.effect24);break;
            case 14:effectThumbZero.setImageResource(R.drawable.none_filter);effectThumbOne.setImageResource(R.drawable.effect1);effectThumbTwo.setImageResource(R.drawable.effect2);effectThumbThree.setImageResource(R.drawable.effect3);effectThumbFour.setImageResource(R.drawable.effect4);effectThumbFive.setImageResource(R.drawable.effect5);effectThumbSix.setImageResource(R.drawable.effect6);effectThumbSeven.setImageResource(R.drawable.effect7);effectThumbEight.setImageResource(R.drawable.effect8);effectThumbNine.setImageResource(R.drawable.effect9);effectThumbTen.setImageResource(R.drawable.effect10);effectThumbEleven.setImageResource(R.drawable.effect11);effectThumbTwelve.setImageResource(R.drawable.effect12);effectThumbThirteen.setImageResource(R.drawable.effect13);effectThumbFourteen.setImageResource(R.drawable.tickhighlight);effectThumbFifteen.setImageResource(R.drawable.effect15);effectThumbSixteen.setImageResource(R.drawable.effect16);effectThumbSeventeen.setImageResource(R.drawable.effect17);effectThumbEighteen.setImageResource(R.drawable.effect18);effectThumbNineteen.setImageResource(R.drawable.effect19);effectThumbTwenty.setImageResource(R.drawable.effect20);effectThumbTwentyOne.setImageResource(R.drawable.effect21);effectThumbTwentyTwo.setImageResource(R.drawable.effect22);effectThumbTwentyThree.setImageResource(R.drawable.effect23);effectThumbTwentyFour.setImageResource(R.drawable.effect24);break;
            case 15:effectThumbZero.setImageResource(R.drawable.none_filter);effectThumbOne.setImageResource(R.drawable.effect1);effectThumbTwo.setImageResource(R.drawable.effect2);effectThumbThree.setImageResource(R.drawable.effect3);effectThumbFour.setImageResource(R.drawable.effect4);effectThumbFive.setImageResource(R.drawable.effect5);effectThumbSix.setImageResource(R.drawable.effect6);effectThumbSeven.setImageResource(R.drawable.effect7);effectThumbEight.setImageResource(R.drawable.effect8);effectThumbNine.setImageResource(R.drawable.effect9);effectThumbTen.setImageResource(R.drawable.effect10);effectThumbEleven.setImageResource(R.drawable.effect11);effectThumbTwelve.setImageResource(R.drawable.effect12);effectThumbThirteen.setImageResource(R.drawable.effect13);effectThumbFourteen.setImageResource(R.drawable.effect14);effectThumbFifteen.setImageResource(R.drawable.tickhighlight);effectThumbSixteen.setImageResource(R.drawable.effect16);effectThumbSeventeen.setImageResource(R.drawable.effect17);effectThumbEighteen.setImageResource(R.drawable.effect18);effectThumbNineteen.setImageResource(R.drawable.effect19);effectThumbTwenty.setImageResource(R.drawable.effect20);effectThumbTwentyOne.setImageResource(R.drawable.effect21);effectThumbTwentyTwo.setImageResource(R.drawable.effect22);effectThumbTwentyThree.setImageResource(R.drawable.effect23);effectThumbTwentyFour.setImageResource(R.drawable.effect24);break;
            case 16:effectThumbZero.setImageResource(R.drawable.none_filter);effectThumbOne.setImageResource(R.drawable.effect1);effectThumbTwo.setImageResource(R.drawable.effect2);effectThumbThree.setImageResource(R.drawable.effect3);effectThumbFour.setImageResource(R.drawable.effect4);effectThumbFive.setImageResource(R.drawable.effect5);effectThumbSix.setImageResource(R.drawable.effect6);effectThumbSeven.setImageResource(R.drawable.effect7);effectThumbEight.setImageResource(R.drawable.effect8);effectThumbNine.setImageResource(R.drawable.effect9);effectThumbTen.setImageResource(R.drawable.effect10);effectThumbEleven.setImageResource(R.drawable.effect11);effectThumbTwelve.setImageResource(R.drawable.effect12);effectThumbThirteen.setImageResource(R.drawable.effect13);effectThumbFourteen.setImageResource(R.drawable.effect14);effectThumbFifteen.setImageResource(R.drawable.effect15);effectThumbSixteen.setImageResource(R.drawable.tickhighlight);effectThumbSeventeen.setImageResource(R.drawable.effect17);effectThumbEighteen.setImageResource(R.drawable.effect18);effectThumbNineteen.setImageResource(R.drawable.effect19);effectThumbTwenty.setImageResource(R.drawable.effect20);effectThumbTwentyOne.setImageResource(R.drawable.effect21);effectThumbTwentyTwo.setImageResource(R.drawable.effect22);effectThumbTwentyThree.setImageResource(R.drawable.effect23);effectThumbTwentyFour.setImageResource(R.drawable.effect24);break;
            case 17:effectThumbZero.setImageResource(R.drawable.none_filter);effectThumbOne.setImageResource(R.drawable.effect1);effectThumbTwo.setImageResource(R.drawable.effect2);effectThumbThree.setImageResource(R.drawable.effect3);effectThumbFour.setImageResource(R.drawable.effect4);effectThumbFive.setImageResource(R.drawable.effect5);effectThumbSix.setImageResource(R.drawable.effect6);effectThumbSeven.setImageResource(R.drawable.effect7);effectThumbEight.setImageResource(R.drawable.effect8);effectThumbNine.setImageResource(R.drawable.effect9);effectThumbTen.setImageResource(R.drawable.effect10);effectThumbEleven.setImageResource(R.drawable.effect11);effectThumbTwelve.setImageResource(R.drawable.effect12);effectThumbThirteen.setImageResource(R.drawable.effect13);effectThumbFourteen.setImageResource(R.drawable.effect14);effectThumbFifteen.setImageResource(R.drawable.effect15);effectThumbSixteen.setImageResource(R.drawable.effect16);effectThumbSeventeen.setImageResource(R.drawable.tickhighlight);effectThumbEighteen.setImageResource(R.drawable.effect18);effectThumbNineteen.setImageResource(R.drawable.effect19);effectThumbTwenty.setImageResource(R.drawable.effect20);effectThumbTwentyOne.setImageResource(R.drawable.effect21);effectThumbTwentyTwo.setImageResource(R.drawable.effect22);effectThumbTwentyThree.setImageResource(R.drawable.effect23);effectThumbTwentyFour.setImageResource(R.drawable.effect24);break;
            case 18:effectThumbZero.setImageResource(R.drawable.none_filter);effectThumbOne.setImageResource(R.drawable.effect1);effectThumbTwo.setImageResource(R.drawable.effect2);effectThumbThree.setImageResource(R.drawable.effect3);effectThumbFour.setImageResource(R.drawable.effect4);effectThumbFive.setImageResource(R.drawable.effect5);effectThumbSix.setImageResource(R.drawable.effect6);effectThumbSeven.setImageResource(R.drawable.effect7);effectThumbEight.setImageResource(R.drawable.effect8);effectThumbNine.setImageResource(R.drawable.effect9);effectThumbTen.setImageResource(R.drawable.effect10);effectThumbEleven.setImageResource(R.drawable.effect11);effectThumbTwelve.setImageResource(R.drawable.effect12);effectThumbThirteen.setImageResource(R.drawable.effect13);effectThumbFourteen.setImageResource(R.drawable.effect14);effectThumbFifteen.setImageResource(R.drawable.effect15);effectThumbSixteen.setImageResource(R.drawable.effect16);effectThumbSeventeen.setImageResource(R.drawable.effect17);effectThumbEighteen.setImageResource(R.drawable.tickhighlight);effectThumbNineteen.setImageResource(R.drawable.effect19);effectThumbTwenty.setImageResource(R.drawable.effect20);effectThumbTwentyOne.setImageResource(R.drawable.effect21);effectThumbTwentyTwo.setImageResource(R.drawable.effect22);effectThumbTwentyThree.setImageResource(R.drawable.effect23);effectThumbTwentyFour.setImageResource(R.drawable.effect24);break;
            case 19:effectThumbZero.setImageResource(R.drawable.none_filter);effectThumbOne.setImageResource(R.drawable.effect1);effectThumbTwo.setImageResource(R.drawable.effect2);effectThumbThree.setImageResource(R.drawable.effect3);effectThumbFour.setImageResource(R.drawable.effect4);effectThumbFive.setImageResource(R.drawable.effect5);effectThumbSix.setImageResource(R.drawable.effect6);effectThumbSeven.setImageResource(R.drawable.effect7);effectThumbEight.setImageResource(R.drawable.effect8);effectThumbNine.setImageResource(R.drawable.effect9);effectThumbTen.setImageResource(R.drawable.effect10);effectThumbEleven.setImageResource(R.drawable.effect11);effectThumbTwelve.setImageResource(R.drawable.effect12);effectThumbThirteen.setImageResource(R.drawable.effect13);effectThumbFourteen.setImageResource(R.drawable.effect14);effectThumbFifteen.setImageResource(R.drawable.effect15);effectThumbSixteen.setImageResource(R.drawable.effect16);effectThumbSeventeen.setImageResource(R.drawable.effect17);effectThumbEighteen.setImageResource(R.drawable.effect18);effectThumbNineteen.setImageResource(R.drawable.tickhighlight);effectThumbTwenty.setImageResource(R.drawable.effect20);effectThumbTwentyOne.setImageResource(R.drawable.effect21);effectThumbTwentyTwo.setImageResource(R.drawable.effect22);effectThumbTwentyThree.setImageResource(R.drawable.effect23);effectThumbTwentyFour.setImageResource(R.drawable.effect24);break;
            case 20:effectThumbZero.setImageResource(R.drawable.none_filter);effectThumbOne.setImageResource(R.drawable.effect1);effectThumbTwo.setImageResource(R.drawable.effect2);effectThumbThree.setImageResource(R.drawable.effect3);effectThumbFour.setImageResource(R.drawable.effect4);effectThumbFive.setImageResource(R.drawable.effect5);effectThumbSix.setImageResource(R.drawable.effect6);effectThumbSeven.setImageResource(R.drawable.effect7);effectThumbEight.setImageResource(R.drawable.effect8);effectThumbNine.setImageResource(R.drawable.effect9);effectThumbTen.setImageResource(R.drawable.effect10);effectThumbEleven.setImageResource(R.drawable.effect11);effectThumbTwelve.setImageResource(R.drawable.effect12);effectThumbThirteen.setImageResource(R.drawable.effect13);effectThumbFourteen.setImageResource(R.drawable.effect14);effectThumbFifteen.setImageResource(R.drawable.effect15);effectThumbSixteen.setImageResource(R.drawable.effect16);effectThumbSeventeen.setImageResource(R.drawable.effect17);effectThumbEighteen.setImageResource(R.drawable.effect18);effectThumbNineteen.setImageResource(R.drawable.effect19);effectThumbTwenty.setImageResource(R.drawable.tickhighlight);effectThumbTwentyOne.setImageResource(R.drawable.effect21);effectThumbTwentyTwo.setImageResource(R.drawable.effect22);effectThumbTwentyThree.setImageResource(R.drawable.effect23);effectThumbTwentyFour.setImageResource(R.drawable.effect24);break;
            case 21:effectThumbZero.setImageResource(R.drawable.none_filter);effectThumbOne.setImageResource(R.drawable.effect1);effectThumbTwo.setImageResource(R.drawable.effect2);effectThumbThree.setImageResource(R.drawable.effect3);effectThumbFour.setImageResource(R.drawable.effect4);effectThumbFive.setImageResource(R.drawable.effect5);effectThumbSix.setImageResource(R.drawable.effect6);effectThumbSeven.setImageResource(R.drawable.effect7);effectThumbEight.setImageResource(R.drawable.effect8);effectThumbNine.setImageResource(R.drawable.effect9);effectThumbTen.setImageResource(R.drawable.effect10);effectThumbEleven.setImageResource(R.drawable.effect11);effectThumbTwelve.setImageResource(R.drawable.effect12);effectThumbThirteen.setImageResource(R.drawable.effect13);effectThumbFourteen.setImageResource(R.drawable.effect14);effectThumbFifteen.setImageResource(R.drawable.effect15);effectThumbSixteen.setImageResource(R.drawable.effect16);effectThumbSeventeen.setImageResource(R.drawable.effect17);effectThumbEighteen.setImageResource(R.drawable.effect18);effectThumbNineteen.setImageResource(R.drawable.effect19);effectThumbTwenty.setImageResource(R.drawable.effect20);effectThumbTwentyOne.setImageResource(R.drawable.tickhighlight);effectThumbTwentyTwo.setImageResource(R.drawable.effect22);effectThumbTwentyThree.setImageResource(R.drawable.effect23);effectThumbTwentyFour.setImageResource(R.drawable.effect24);break;
            case 22:effectThumbZero.setImageResource(R.drawable.none_filter);effectThumbOne.setImageResource(R.drawable.effect1);effectThumbTwo.setImageResource(R.drawable.effect2);effectThumbThree.setImageResource(R.drawable.effect3);effectThumbFour.setImageResource(R.drawable.effect4);effectThumbFive.setImageResource(R.drawable.effect5);effectThumbSix.setImageResource(R.drawable.effect6);effectThumbSeven.setImageResource(R.drawable.effect7);effectThumbEight.setImageResource(R.drawable.effect8);effectThumbNine.setImageResource(R.drawable.effect9);effectThumbTen.setImageResource(R.drawable.effect10);effectThumbEleven.setImageResource(R.drawable.effect11);effectThumbTwelve.setImageResource(R.drawable.effect12);effectThumbThirteen.setImageResource(R.drawable.effect13);effectThumbFourteen.setImageResource(R.drawable.effect14);effectThumbFifteen.setImageResource(R.drawable.effect15);effectThumbSixteen.setImageResource(R.drawable.effect16);effectThumbSeventeen.setImageResource(R.drawable.effect17);effectThumbEighteen.setImageResource(R.drawable.effect18);effectThumbNineteen.setImageResource(R.drawable.effect19);effectThumbTwenty.setImageResource(R.drawable.effect20);effectThumbTwentyOne.setImageResource(R.drawable.effect21);effectThumbTwentyTwo.setImageResource(R.drawable.tickhighlight);effectThumbTwentyThree.setImageResource(R.drawable.effect23);effectThumbTwentyFour.setImageResource(R.drawable.effect24);break;
            case 23:effectThumbZero.setImageResource(R.drawable.none_filter);effectThumbOne.setImageResource(R.drawable.effect1);effectThumbTwo.setImageResource(R.drawable.effect2);effectThumbThree.setImageResource(R.drawable.effect3);effectThumbFour.setImageResource(R.drawable.effect4);effectThumbFive.setImageResource(R.drawable.effect5);effectThumbSix.setImageResource(R.drawable.effect6);effectThumbSeven.setImageResource(R.drawable.effect7);effectThumbEight.setImageResource(R.drawable.effect8);effectThumbNine.setImageResource(R.drawable.effect9);effectThumbTen.setImageResource(R.drawable.effect10);effectThumbEleven.setImageResource(R.drawable.effect11);effectThumbTwelve.setImageResource(R.drawable.effect12);effectThumbThirteen.setImageResource(R.drawable.effect13);effectThumbFourteen.setImageResource(R.drawable.effect14);effectThumbFifteen.setImageResource(R.drawable.effect15);effectThumbSixteen.setImageResource(R.drawable.effect16);effectThumbSeventeen.setImageResource(R.drawable.effect17);effectThumbEighteen.setImageResource(R.drawable.effect18);effectThumbNineteen.setImageResource(R.drawable.effect19);effectThumbTwenty.setImageResource(R.drawable.effect20);effectThumbTwentyOne.setImageResource(R.drawable.effect21);effectThumbTwentyTwo.setImageResource(R.drawable.effect22);effectThumbTwentyThree.setImageResource(R.drawable.tickhighlight);effectThumbTwentyFour.setImageResource(R.drawable.effect24);break;
            // The last index, 24, ticks effectThumbTwentyFour. Adding a thumbnail means adding a
            // new case here and a new call in every existing case.
            case 24:effectThumbZero.setImageResource(R.drawable.none_filter);effectThumbOne.setImageResource(R.drawable.effect1);effectThumbTwo.setImageResource(R.drawable.effect2);effectThumbThree.setImageResource(R.drawable.effect3);effectThumbFour.setImageResource(R.drawable.effect4);effectThumbFive.setImageResource(R.drawable.effect5);effectThumbSix.setImageResource(R.drawable.effect6);effectThumbSeven.setImageResource(R.drawable.effect7);effectThumbEight.setImageResource(R.drawable.effect8);effectThumbNine.setImageResource(R.drawable.effect9);effectThumbTen.setImageResource(R.drawable.effect10);effectThumbEleven.setImageResource(R.drawable.effect11);effectThumbTwelve.setImageResource(R.drawable.effect12);effectThumbThirteen.setImageResource(R.drawable.effect13);effectThumbFourteen.setImageResource(R.drawable.effect14);effectThumbFifteen.setImageResource(R.drawable.effect15);effectThumbSixteen.setImageResource(R.drawable.effect16);effectThumbSeventeen.setImageResource(R.drawable.effect17);effectThumbEighteen.setImageResource(R.drawable.effect18);effectThumbNineteen.setImageResource(R.drawable.effect19);effectThumbTwenty.setImageResource(R.drawable.effect20);effectThumbTwentyOne.setImageResource(R.drawable.effect21);effectThumbTwentyTwo.setImageResource(R.drawable.effect22);effectThumbTwentyThree.setImageResource(R.drawable.effect23);effectThumbTwentyFour.setImageResource(R.drawable.tickhighlight);break;
        }
    }

    /**
     * Replaces the default back action with a confirmation dialog. super is not called, so
     * pressing back only opens the dialog and never closes the editor by itself.
     */
    @Override
    public void onBackPressed() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Exit!");
        builder.setIcon(R.mipmap.ic_launcher);
        // setCancelable(false) stops back or an outside tap from closing the dialog, so one of the
        // two buttons must be chosen.
        builder.setMessage("Do you really want to exit?").setCancelable(false).setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int id) {
                        // Yes finishes the editor without saving anything.
                        finish();
                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // No only closes the dialog; the editor and its filter stay as they were.
                dialog.cancel();
            }
        });
        AlertDialog exitDialog = builder.create();

        exitDialog.show();

    }

    /**
     * Handles taps on the effect thumbnails. Cases one to twenty-four build a FilterTools filter,
     * install it, replace filterAdjuster to match and record selectedEffect. Zero installs a plain
     * GPUImageFilter instead. Unknown ids return before the thumbnails are redrawn.
     */
    @Override
    public void onClick(View view) {

        switch(view.getId()){

            // The vertex shader passes each position and texture coordinate through unchanged, and
            // the fragment shader outputs the sampled texture colour as it is, so this shows the
            // image with no effect. This case leaves gpuFilter and filterAdjuster untouched.
            case R.id.zero: gpuImage.setFilter(new GPUImageFilter("attribute vec4 position;\n" + "attribute vec4 inputTextureCoordinate;\n" + " \n" + "varying vec2 textureCoordinate;\n" + " \n" + "void main()\n" + "{\n" + "    gl_Position = position;\n" + "    textureCoordinate = inputTextureCoordinate.xy;\n" + "}", "varying highp vec2 textureCoordinate;\n" + " \n" + "uniform sampler2D inputImageTexture;\n" + " \n" + "void main()\n" + "{\n" + "     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" + "}"));selectedEffect = 0;break;
            // The pattern for cases one to twenty-four: the new filter is stored in gpuFilter and
            // installed, and a new FilterAdjuster wraps it so the seek bars act on the filter just
            // shown.
            case R.id.one: gpuFilter = FilterTools.createFilter(this, FilterTools.FilterType.ACV_AIMEI);
                gpuImage.setFilter(gpuFilter);filterAdjuster = new FilterTools.FilterAdjuster(gpuFilter);selectedEffect = 1;break;
            case R.id.two:gpuFilter = FilterTools.createFilter(this, FilterTools.FilterType.ACV_DANHUANG);
                gpuImage.setFilter(gpuFilter);filterAdjuster = new FilterTools.FilterAdjuster(gpuFilter);selectedEffect = 2;break;
            case R.id.three:gpuFilter = FilterTools.createFilter(this, FilterTools.FilterType.ACV_DANLAN);
                gpuImage.setFilter(gpuFilter);filterAdjuster = new FilterTools.FilterAdjuster(gpuFilter);selectedEffect = 3;break;
            case R.id.four:gpuFilter = FilterTools.createFilter(this, FilterTools.FilterType.ACV_FUGU);
                gpuImage.setFilter(gpuFilter);filterAdjuster = new FilterTools.FilterAdjuster(gpuFilter);selectedEffect = 4;break;
            case R.id.five:gpuFilter = FilterTools.createFilter(this, FilterTools.FilterType.ACV_GAOLENG);
                gpuImage.setFilter(gpuFilter);filterAdjuster = new FilterTools.FilterAdjuster(gpuFilter);selectedEffect = 5;break;
            case R.id.six:gpuFilter = FilterTools.createFilter(this, FilterTools.FilterType.ACV_HUAIJIU);
                gpuImage.setFilter(gpuFilter);filterAdjuster = new FilterTools.FilterAdjuster(gpuFilter);selectedEffect = 6;break;
            case R.id.seven:gpuFilter = FilterTools.createFilter(this, FilterTools.FilterType.ACV_JIAOPIAN);
                gpuImage.setFilter(gpuFilter);filterAdjuster = new FilterTools.FilterAdjuster(gpuFilter);selectedEffect = 7;break;
            case R.id.eight:gpuFilter = FilterTools.createFilter(this, FilterTools.FilterType.ACV_KEAI);
                gpuImage.setFilter(gpuFilter);filterAdjuster = new FilterTools.FilterAdjuster(gpuFilter);selectedEffect = 8;break;
            case R.id.nine:gpuFilter = FilterTools.createFilter(this, FilterTools.FilterType.ACV_LOMO);
                gpuImage.setFilter(gpuFilter);filterAdjuster = new FilterTools.FilterAdjuster(gpuFilter);selectedEffect = 9;break;
            case R.id.ten:gpuFilter = FilterTools.createFilter(this, FilterTools.FilterType.ACV_MORENJIAQIANG);
                gpuImage.setFilter(gpuFilter);filterAdjuster = new FilterTools.FilterAdjuster(gpuFilter);selectedEffect = 10;break;
            case R.id.eleven:gpuFilter = FilterTools.createFilter(this, FilterTools.FilterType.ACV_NUANXIN);
                gpuImage.setFilter(gpuFilter);filterAdjuster = new FilterTools.FilterAdjuster(gpuFilter);selectedEffect = 11;break;
            case R.id.twelve:gpuFilter = FilterTools.createFilter(this, FilterTools.FilterType.ACV_QINGXIN);
                gpuImage.setFilter(gpuFilter);filterAdjuster = new FilterTools.FilterAdjuster(gpuFilter);selectedEffect = 12;break;
            case R.id.thirteen:gpuFilter = FilterTools.createFilter(this, FilterTools.FilterType.ACV_RIXI);
                gpuImage.setFilter(gpuFilter);filterAdjuster = new FilterTools.FilterAdjuster(gpuFilter);selectedEffect = 13;break;
            case R.id.fourteen:gpuFilter = FilterTools.createFilter(this, FilterTools.FilterType.ACV_WENNUAN);
                gpuImage.setFilter(gpuFilter);filterAdjuster = new FilterTools.FilterAdjuster(gpuFilter);selectedEffect = 14;break;
            case R.id.fifteen:gpuFilter = FilterTools.createFilter(this, FilterTools.FilterType.ACV_CURVES01);
                gpuImage.setFilter(gpuFilter);filterAdjuster = new FilterTools.FilterAdjuster(gpuFilter);selectedEffect = 15;break;
            case R.id.sixteen:gpuFilter = FilterTools.createFilter(this, FilterTools.FilterType.ACV_CURVES02);
                gpuImage.setFilter(gpuFilter);filterAdjuster = new FilterTools.FilterAdjuster(gpuFilter);selectedEffect = 16;break;
            case R.id.seventeen:gpuFilter = FilterTools.createFilter(this, FilterTools.FilterType.ACV_CURVES03);
                gpuImage.setFilter(gpuFilter);filterAdjuster = new FilterTools.FilterAdjuster(gpuFilter);selectedEffect = 17;break;
            case R.id.eighteen:gpuFilter = FilterTools.createFilter(this, FilterTools.FilterType.ACV_AQUA);
                gpuImage.setFilter(gpuFilter);filterAdjuster = new FilterTools.FilterAdjuster(gpuFilter);selectedEffect = 18;break;
            // The layout id is spelled ninteen, and onCreate looks up the same id for
            // effectThumbNineteen.
            case R.id.ninteen:gpuFilter = FilterTools.createFilter(this, FilterTools.FilterType.ACV_ARROW);
                gpuImage.setFilter(gpuFilter);filterAdjuster = new FilterTools.FilterAdjuster(gpuFilter);selectedEffect = 19;break;
            case R.id.twenty:gpuFilter = FilterTools.createFilter(this, FilterTools.FilterType.AV_BERRY);
                gpuImage.setFilter(gpuFilter);filterAdjuster = new FilterTools.FilterAdjuster(gpuFilter);selectedEffect = 20;break;
            case R.id.twentyone:gpuFilter = FilterTools.createFilter(this, FilterTools.FilterType.ACV_GREEN);
                gpuImage.setFilter(gpuFilter);filterAdjuster = new FilterTools.FilterAdjuster(gpuFilter);selectedEffect = 21;break;
            case R.id.twentytwo:gpuFilter = FilterTools.createFilter(this, FilterTools.FilterType.ACV_MIXED);
                gpuImage.setFilter(gpuFilter);filterAdjuster = new FilterTools.FilterAdjuster(gpuFilter);selectedEffect = 22;break;
            case R.id.twentythree:gpuFilter = FilterTools.createFilter(this, FilterTools.FilterType.ACV_YELLOW);
                gpuImage.setFilter(gpuFilter);filterAdjuster = new FilterTools.FilterAdjuster(gpuFilter);selectedEffect = 23;break;
            case R.id.twentyfour:gpuFilter = FilterTools.createFilter(this, FilterTools.FilterType.ACV_ZEEBRA);
                gpuImage.setFilter(gpuFilter);filterAdjuster = new FilterTools.FilterAdjuster(gpuFilter);selectedEffect = 24;break;
            // Returning here skips updateEffectThumbnails for ids this switch does not handle.
            default: return;

        }

        // Runs after every matched case so the tick moves to the new selectedEffect.
        updateEffectThumbnails();
    }

    /**
     * Builds the editor. The order matters: the layout must be set before any findViewById, the ad
     * objects must exist before loadFacebookInterstitial attaches its listener, and gpuImage needs
     * its surface before setImage. The later steps find the views, style the tabs and wire every
     * listener.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filters);

        // Both ad objects are created on every start, even offline, because onPostExecute and
        // onDestroy use both without a condition.
        facebookInterstitial = new InterstitialAd(this, getString(R.string.facebookfullid));
        mopubInterstitial = new MoPubInterstitial(this, getString(R.string.fullmopubid));

        // Offline at start, no ad is requested and none is requested later, so after a save
        // onPostExecute finds neither ready and opens Final_View directly.
        if(isNetworkAvailable()) {
            loadFacebookInterstitial();
        }

        // GPUImage holds the source image and the current filter. The seek bars and thumbnails act
        // on it through setFilter and requestRender.
        gpuImage = new GPUImage(this);

        gpuImage.setGLSurfaceView((GLSurfaceView) findViewById(R.id.gpuimage));

        // Set it to scale mode
        gpuImage.setScaleType(GPUImage.ScaleType.CENTER_INSIDE);

        // Reads the static choice once, taking the bitmap as the other activity left it at this
        // moment.
        if(imageSource == 0){
            gpuImage.setImage(MainActivity.sourceBitmap);
        }
        else{
            gpuImage.setImage(Gallery_Activity.selectedBitmap);
        }

        filtersReady = true;
        effectsReady = true;
        saveReady = true;

        // Loads the bold font from the app assets; all six tab labels use it.
        montserratFont = Typeface.createFromAsset(getAssets(),
                "Montserrat-Bold.ttf");

        mainLayout = (FrameLayout)findViewById(R.id.mainlayout);

        brightnessTab = (LinearLayout) findViewById(R.id.brightness);
        contrastTab = (LinearLayout) findViewById(R.id.contrast);
        saturationTab = (LinearLayout) findViewById(R.id.saturation);
        vignetteTab = (LinearLayout) findViewById(R.id.vignette);
        filtersLayout = (LinearLayout) findViewById(R.id.filterslayout);
        saveTab = (LinearLayout) findViewById(R.id.save);

        // vignetteBar's id is vignetterbar, as spelled in the layout.
        brightnessBar = (SeekBar) findViewById(R.id.brightbar);
        contrastBar = (SeekBar) findViewById(R.id.contrastbar);
        saturationBar = (SeekBar) findViewById(R.id.saturationbar);
        vignetteBar = (SeekBar) findViewById(R.id.vignetterbar);


        // Must be found before the thumbnail lookups below, which search inside it.
        filtersScroll = (LinearLayout) findViewById(R.id.filterscroll);

        brightnessText = (TextView) findViewById(R.id.brightnesstext);
        contrastText = (TextView) findViewById(R.id.contrasttext);
        saturationText = (TextView) findViewById(R.id.saturationtext);
        vignetteText = (TextView) findViewById(R.id.vignettetext);
        effectsText = (TextView) findViewById(R.id.effectstext);
        saveText = (TextView) findViewById(R.id.savetext);

        brightnessIcon = (ImageView) findViewById(R.id.brightnessimageview);
        contrastIcon = (ImageView) findViewById(R.id.contrastimageview);
        saturationIcon = (ImageView) findViewById(R.id.saturationimageview);
        vignetteIcon = (ImageView) findViewById(R.id.vigentteimageview);
        effectsIcon = (ImageView) findViewById(R.id.effectsimageview);

        // Created here so SaveImageTask can show it later. setCancelable(false) keeps back from
        // dismissing it while the save is running.
        savingDialog = new ProgressDialog(this);
        savingDialog.setMessage("saving...");
        savingDialog.setCancelable(false);

        // Resolved once here; the tab listeners only pass these ints around.
        selectedColor = getResources().getColor(R.color.cyan);
        unselectedColor = getResources().getColor(R.color.black);

        brightness = 0f;
        saturation = 0f;
        contrast = 0f;
        vignette = 0f;

        effectsLayout = (LinearLayout)findViewById(R.id.effectslayout);

        effectsTab = (LinearLayout) findViewById(R.id.effects);

        // Each lookup searches filtersScroll. The ids zero to twentyfour match the cases in
        // onClick, so an id renamed in the layout has to change in both places.
        effectThumbZero = (ImageView) filtersScroll.findViewById(R.id.zero);
        effectThumbOne = (ImageView) filtersScroll.findViewById(R.id.one);
        effectThumbTwo = (ImageView) filtersScroll.findViewById(R.id.two);
        effectThumbThree = (ImageView) filtersScroll.findViewById(R.id.three);
        effectThumbFour = (ImageView) filtersScroll.findViewById(R.id.four);
        effectThumbFive = (ImageView) filtersScroll.findViewById(R.id.five);
        effectThumbSix = (ImageView) filtersScroll.findViewById(R.id.six);
        effectThumbSeven = (ImageView) filtersScroll.findViewById(R.id.seven);
        effectThumbEight = (ImageView) filtersScroll.findViewById(R.id.eight);
        effectThumbNine = (ImageView) filtersScroll.findViewById(R.id.nine);
        effectThumbTen = (ImageView) filtersScroll.findViewById(R.id.ten);
        effectThumbEleven = (ImageView) filtersScroll.findViewById(R.id.eleven);
        effectThumbTwelve = (ImageView) filtersScroll.findViewById(R.id.twelve);
        effectThumbThirteen = (ImageView) filtersScroll.findViewById(R.id.thirteen);
        effectThumbFourteen = (ImageView) filtersScroll.findViewById(R.id.fourteen);
        effectThumbFifteen = (ImageView) filtersScroll.findViewById(R.id.fifteen);
        effectThumbSixteen = (ImageView) filtersScroll.findViewById(R.id.sixteen);
        effectThumbSeventeen = (ImageView) filtersScroll.findViewById(R.id.seventeen);
        effectThumbEighteen = (ImageView) filtersScroll.findViewById(R.id.eighteen);
        effectThumbNineteen = (ImageView) filtersScroll.findViewById(R.id.ninteen);
        effectThumbTwenty = (ImageView) filtersScroll.findViewById(R.id.twenty);
        effectThumbTwentyOne = (ImageView) filtersScroll.findViewById(R.id.twentyone);
        effectThumbTwentyTwo = (ImageView) filtersScroll.findViewById(R.id.twentytwo);
        effectThumbTwentyThree = (ImageView) filtersScroll.findViewById(R.id.twentythree);
        effectThumbTwentyFour = (ImageView) filtersScroll.findViewById(R.id.twentyfour);


        // The activity itself is the listener, so all 25 taps go through the single onClick
        // switch.
        effectThumbZero.setOnClickListener(this);
        effectThumbOne.setOnClickListener(this);
        effectThumbTwo.setOnClickListener(this);
        effectThumbThree.setOnClickListener(this);
        effectThumbFour.setOnClickListener(this);
        effectThumbFive.setOnClickListener(this);
        effectThumbSix.setOnClickListener(this);
        effectThumbSeven.setOnClickListener(this);
        effectThumbEight.setOnClickListener(this);
        effectThumbNine.setOnClickListener(this);
        effectThumbTen.setOnClickListener(this);
        effectThumbEleven.setOnClickListener(this);
        effectThumbTwelve.setOnClickListener(this);
        effectThumbThirteen.setOnClickListener(this);
        effectThumbFourteen.setOnClickListener(this);
        effectThumbFifteen.setOnClickListener(this);
        effectThumbSixteen.setOnClickListener(this);
        effectThumbSeventeen.setOnClickListener(this);
        effectThumbEighteen.setOnClickListener(this);
        effectThumbNineteen.setOnClickListener(this);
        effectThumbTwenty.setOnClickListener(this);
        effectThumbTwentyOne.setOnClickListener(this);
        effectThumbTwentyTwo.setOnClickListener(this);
        effectThumbTwentyThree.setOnClickListener(this);
        effectThumbTwentyFour.setOnClickListener(this);



        brightnessText.setTypeface(montserratFont);
        contrastText.setTypeface(montserratFont);
        saturationText.setTypeface(montserratFont);
        vignetteText.setTypeface(montserratFont);
        effectsText.setTypeface(montserratFont);
        saveText.setTypeface(montserratFont);

        // Brightness tab: highlights itself, sets its slider, swaps in a brightness filter and
        // shows only the brightness slider. The contrast, saturation and vignette tabs follow the
        // same steps with their own filter type and slider.
        brightnessTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                brightnessText.setTextColor(selectedColor);
                contrastText.setTextColor(unselectedColor);
                saturationText.setTextColor(unselectedColor);
                vignetteText.setTextColor(unselectedColor);
                effectsText.setTextColor(unselectedColor);

                brightnessIcon.setColorFilter(selectedColor);
                contrastIcon.setColorFilter(unselectedColor);
                saturationIcon.setColorFilter(unselectedColor);
                vignetteIcon.setColorFilter(unselectedColor);
                effectsIcon.setColorFilter(unselectedColor);

                // Progress is set to 20 here, while the other three tabs use 50. setProgress runs
                // the slider listener when the value changes, and that happens before the new
                // filter is created below, so that call reaches the filterAdjuster set before this
                // click.
                brightnessBar.setProgress(20);

                // Replaces whatever effect or adjustment was active. GPUImage holds one filter at
                // a time, so brightness is applied to the plain image, not on top of a chosen
                // effect.
                gpuFilter = FilterTools.createFilter(EditActivity.this, FilterTools.FilterType.BRIGHTNESS);
                gpuImage.setFilter(gpuFilter);
                filterAdjuster = new FilterTools.FilterAdjuster(gpuFilter);
                // requestRender redraws the surface with the new filter right away instead of
                // waiting for the next change.
                gpuImage.requestRender();

                // Only the brightness slider stays visible, and the effects panel is hidden.
                brightnessBar.setVisibility(View.VISIBLE);
                contrastBar.setVisibility(View.GONE);
                saturationBar.setVisibility(View.GONE);
                vignetteBar.setVisibility(View.GONE);
                effectsLayout.setVisibility(View.GONE);

            }
        });

        // Same steps as the brightness tab, with a contrast filter and a starting progress of 50.
        contrastTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                brightnessText.setTextColor(unselectedColor);
                contrastText.setTextColor(selectedColor);
                saturationText.setTextColor(unselectedColor);
                vignetteText.setTextColor(unselectedColor);
                effectsText.setTextColor(unselectedColor);

                brightnessIcon.setColorFilter(unselectedColor);
                contrastIcon.setColorFilter(selectedColor);
                saturationIcon.setColorFilter(unselectedColor);
                vignetteIcon.setColorFilter(unselectedColor);
                effectsIcon.setColorFilter(unselectedColor);

                contrastBar.setProgress(50);

                gpuFilter = FilterTools.createFilter(EditActivity.this, FilterTools.FilterType.CONTRAST);
                gpuImage.setFilter(gpuFilter);
                filterAdjuster = new FilterTools.FilterAdjuster(gpuFilter);
                gpuImage.requestRender();

                brightnessBar.setVisibility(View.GONE);
                contrastBar.setVisibility(View.VISIBLE);
                saturationBar.setVisibility(View.GONE);
                vignetteBar.setVisibility(View.GONE);
                effectsLayout.setVisibility(View.GONE);
            }
        });

        // Same steps as the brightness tab, with a saturation filter and a starting progress of
        // 50.
        saturationTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                brightnessText.setTextColor(unselectedColor);
                contrastText.setTextColor(unselectedColor);
                saturationText.setTextColor(selectedColor);
                vignetteText.setTextColor(unselectedColor);
                effectsText.setTextColor(unselectedColor);

                brightnessIcon.setColorFilter(unselectedColor);
                contrastIcon.setColorFilter(unselectedColor);
                saturationIcon.setColorFilter(selectedColor);
                vignetteIcon.setColorFilter(unselectedColor);
                effectsIcon.setColorFilter(unselectedColor);

                saturationBar.setProgress(50);

                gpuFilter = FilterTools.createFilter(EditActivity.this, FilterTools.FilterType.SATURATION);
                gpuImage.setFilter(gpuFilter);
                filterAdjuster = new FilterTools.FilterAdjuster(gpuFilter);
                gpuImage.requestRender();

                brightnessBar.setVisibility(View.GONE);
                contrastBar.setVisibility(View.GONE);
                saturationBar.setVisibility(View.VISIBLE);
                vignetteBar.setVisibility(View.GONE);
                effectsLayout.setVisibility(View.GONE);

            }
        });

        // Same steps as the brightness tab, with a vignette filter and a starting progress of 50.
        vignetteTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                brightnessText.setTextColor(unselectedColor);
                contrastText.setTextColor(unselectedColor);
                saturationText.setTextColor(unselectedColor);
                vignetteText.setTextColor(selectedColor);
                effectsText.setTextColor(unselectedColor);

                brightnessIcon.setColorFilter(unselectedColor);
                contrastIcon.setColorFilter(unselectedColor);
                saturationIcon.setColorFilter(unselectedColor);
                vignetteIcon.setColorFilter(selectedColor);
                effectsIcon.setColorFilter(unselectedColor);

                vignetteBar.setProgress(50);

                gpuFilter = FilterTools.createFilter(EditActivity.this, FilterTools.FilterType.VIGNETTE);
                gpuImage.setFilter(gpuFilter);
                filterAdjuster = new FilterTools.FilterAdjuster(gpuFilter);
                gpuImage.requestRender();

                brightnessBar.setVisibility(View.GONE);
                contrastBar.setVisibility(View.GONE);
                saturationBar.setVisibility(View.GONE);
                vignetteBar.setVisibility(View.VISIBLE);
                effectsLayout.setVisibility(View.GONE);
            }
        });

        // Only changes highlighting and visibility. The filter in gpuImage stays as it is until a
        // thumbnail is tapped.
        effectsTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                brightnessText.setTextColor(unselectedColor);
                contrastText.setTextColor(unselectedColor);
                saturationText.setTextColor(unselectedColor);
                vignetteText.setTextColor(unselectedColor);
                effectsText.setTextColor(selectedColor);


                brightnessIcon.setColorFilter(unselectedColor);
                contrastIcon.setColorFilter(unselectedColor);
                saturationIcon.setColorFilter(unselectedColor);
                vignetteIcon.setColorFilter(unselectedColor);
                effectsIcon.setColorFilter(selectedColor);

                brightnessBar.setVisibility(View.GONE);
                contrastBar.setVisibility(View.GONE);
                saturationBar.setVisibility(View.GONE);
                vignetteBar.setVisibility(View.GONE);
                effectsLayout.setVisibility(View.VISIBLE);
            }
        });

        // Clears all highlights and hides every slider and the effects panel, then saves with
        // whatever filter is installed at that moment.
        saveTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                brightnessText.setTextColor(unselectedColor);
                contrastText.setTextColor(unselectedColor);
                saturationText.setTextColor(unselectedColor);
                vignetteText.setTextColor(unselectedColor);
                effectsText.setTextColor(unselectedColor);

                brightnessIcon.setColorFilter(unselectedColor);
                contrastIcon.setColorFilter(unselectedColor);
                saturationIcon.setColorFilter(unselectedColor);
                vignetteIcon.setColorFilter(unselectedColor);
                effectsIcon.setColorFilter(unselectedColor);

                brightnessBar.setVisibility(View.GONE);
                contrastBar.setVisibility(View.GONE);
                saturationBar.setVisibility(View.GONE);
                vignetteBar.setVisibility(View.GONE);
                effectsLayout.setVisibility(View.GONE);

                // A new task is made for each tap, since an AsyncTask instance can execute only
                // once.
                SaveImageTask task = new SaveImageTask();
                task.execute();

            }
        });

        // A tap on the root layout closes the effects panel; when the panel is already hidden, the
        // tap does nothing.
        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(effectsLayout.getVisibility() == View.VISIBLE){
                    effectsLayout.setVisibility(View.GONE);
                }

            }
        });

        // Every progress change, whether from touch or from setProgress, goes to the current
        // filterAdjuster. The boolean b, which tells the two apart, is not used.
        brightnessBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // filterAdjuster stays null until a tab or a thumbnail other than zero has been
                // picked, so this check stops an early change from failing.
                if (filterAdjuster != null) {
                    filterAdjuster.adjust(i);
                }

                // Renders even when there is no adjuster, in which case the image is redrawn
                // unchanged.
                gpuImage.requestRender();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Same as the brightness listener: the value goes to the shared filterAdjuster, not to one
        // tied to contrast, so it affects whichever filter was installed last.
        contrastBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
// Adjust filter according to position
                if (filterAdjuster != null) {
                    filterAdjuster.adjust(i);
                }

                gpuImage.requestRender();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Same handling as the other bars; the shared adjuster decides what the progress changes.
        saturationBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
// Adjust filter according to position
                if (filterAdjuster != null) {
                    filterAdjuster.adjust(i);
                }

                gpuImage.requestRender();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Same handling. After the vignette tab this is the only visible bar, so its changes reach
        // the vignette adjuster.
        vignetteBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
// Adjust filter according to position
                if (filterAdjuster != null) {
                    filterAdjuster.adjust(i);
                }

                gpuImage.requestRender();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

    /**
     * Releases both interstitials when the editor is destroyed, including after the finish calls
     * in the ad callbacks. destroy is called on each one whether or not it ever loaded.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        mopubInterstitial.destroy();
        facebookInterstitial.destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Asks the VM for a garbage collection each time the screen goes to the background; the VM
        // may ignore the request.
        System.gc();
    }
}
