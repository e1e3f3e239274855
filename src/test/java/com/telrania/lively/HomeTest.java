/*
 * Robolectric tests for MainActivity and the Main_Fragment it shows first. They cover the three
 * home buttons, the pulse timer across pause and resume, and the promo list loaded through the
 * Parse server and a JSON fetch. They also cover the native ad with its MoPub fallback, and the
 * start, editor and macho buttons. Some tests change static state (the Parse server address, the
 * retry delay, or the NativeAd no-fill flag) and undo it afterwards so later tests are unaffected.
 * Results that depend on the network are awaited with TestSupport.runUntil.
 */
package com.telrania.lively;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void answerFill() {
        // The no-fill flag is static, so it is cleared after every test in case one failed before
        // clearing it itself.
        NativeAd.setNoFillForTests(false);
    }

    private static Main_Fragment home(MainActivity activity) {
        // The home fragment is taken to be the first fragment the activity's fragment manager
        // holds.
        return (Main_Fragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void launcherShowsTheThreeButtonsWhosePulseTimerStopsOnPause() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Each of the three buttons must be visible and have a click handler.
        for (int id : new int[] {R.id.start, R.id.editor, R.id.macho}) {
            View button = activity.findViewById(id);
            assertEquals(View.VISIBLE, button.getVisibility());
            assertTrue(button.hasOnClickListeners());
        }
        final Timer first = home(activity).timer;
        // Pausing and resuming must replace the timer. The old timer is cancelled, so
        // Timer.schedule on it throws IllegalStateException.
        controller.pause().resume();
        assertNotSame(first, home(activity).timer);
        assertThrows(IllegalStateException.class, () -> first.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 0));
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void promosFromParseServerAreListedAndOnlyStatusOneOpensTheStore() throws Exception {
        MainActivity activity = start();
        final RecyclerView list = activity.findViewById(R.id.rv_banner);
        // The test waits until the adapter has three promos and each has a row view.
        TestSupport.runUntil(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3);
        String[] descriptions = {"Photo Frames: put your photos in frames", "Collage Maker: not promoted yet",
                "Stickers: fun stickers for your chats"};
        for (int i = 0; i < 3; i++) {
            assertEquals(descriptions[i], ((TextView) list.getChildAt(i).findViewById(R.id.packageDesc)).getText().toString());
        }
        ShadowApplication app = shadowOf(activity.getApplication());
        app.clearNextStartedActivities();
        // The first promo opens its store page from the banner, and the third opens its page from
        // its button.
        list.getChildAt(0).findViewById(R.id.banner_layout).performClick();
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.telrania.photoframes&hl=en"),
                shadowOf(activity).getNextStartedActivity().getData());
        list.getChildAt(2).findViewById(R.id.btn_tn).performClick();
        assertEquals("com.telrania.stickers", shadowOf(activity).getNextStartedActivity().getData().getQueryParameter("id"));
        // The second promo does not have status one, so neither its banner nor its button starts
        // anything.
        list.getChildAt(1).findViewById(R.id.banner_layout).performClick();
        list.getChildAt(1).findViewById(R.id.btn_tn).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void unreachableParseServerShowsExceptionInConnection() throws Exception {
        Class<?> command = Class.forName("com.parse.ParseRESTCommand");
        URL server = ReflectionHelpers.getStaticField(command, "server");
        // This points the Parse REST client at a local port expected to refuse connections, and
        // shortens the first retry delay so the failure arrives quickly.
        ReflectionHelpers.setStaticField(command, "server", new URL("http://127.0.0.1:9/parse/"));
        Class<?> request = Class.forName("com.parse.ParseRequest");
        long retryDelay = ReflectionHelpers.getStaticField(request, "defaultInitialRetryDelay");
        ReflectionHelpers.setStaticField(request, "defaultInitialRetryDelay", 10L);
        try {
            // The home screen's query then fails and should show the connection error toast.
            start();
            TestSupport.runUntil(() -> "Exception in Connection".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Both static fields are restored even if the wait fails, so other tests reach the
            // configured server.
            ReflectionHelpers.setStaticField(command, "server", server);
            ReflectionHelpers.setStaticField(request, "defaultInitialRetryDelay", retryDelay);
        }
    }

    @Test
    public void promoFileThatCannotBeFetchedShowsVolleysError() throws Exception {
        MainActivity activity = start();
        Main_Fragment home = home(activity);
        ShadowToast.reset();
        // The private loader is called directly with an unreachable address. The error toast
        // should carry the exception's text.
        ReflectionHelpers.callInstanceMethod(home, "loadPromoPackages",
                ReflectionHelpers.ClassParameter.from(String.class, "http://127.0.0.1:9/promo.json"));
        TestSupport.runUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("ConnectException"));
    }

    @Test
    public void facebookNativeAdFillsTheAdSlotAndMoPubTakesOverOnItsError() throws Exception {
        final MainActivity activity = start();
        // With a fill, the native ad's media view is added and the fallback view never appears.
        TestSupport.runUntil(() -> activity.findViewById(R.id.native_ad_media) != null);
        assertNull(activity.findViewById(R.id.native_outer_view));

        // With no fill, the fallback native view loads, shown by its yellow background, and no
        // native ad media appears.
        NativeAd.setNoFillForTests(true);
        final MainActivity fallback = start();
        TestSupport.runUntil(() -> fallback.findViewById(R.id.native_outer_view) != null
                && fallback.findViewById(R.id.native_outer_view).getBackground() != null);
        assertNull(fallback.findViewById(R.id.native_ad_media));
        assertEquals(Color.YELLOW, ((ColorDrawable) fallback.findViewById(R.id.native_outer_view).getBackground()).getColor());

        NativeAd.setNoFillForTests(false);
        // This activity is destroyed before its ad arrives. Calling the stored listener's
        // onAdLoaded afterwards must not throw.
        ActivityController<MainActivity> left = Robolectric.buildActivity(MainActivity.class).setup();
        NativeAd late = ReflectionHelpers.getField(home(left.get()), "facebookAd");
        left.pause().stop().destroy();
        ReflectionHelpers.<AdListener>getField(late, "listener").onAdLoaded(late);
    }

    @Test
    public void startButtonShowsTheInterstitialThenOpensFaceTracker() throws Exception {
        final MainActivity activity = start();
        // The test waits for the interstitial to load. After the click, FaceTrackerActivity must
        // be the next started activity.
        TestSupport.runUntil(() -> activity.facebookInterstitial.isAdLoaded());
        activity.findViewById(R.id.start).performClick();
        assertEquals(FaceTrackerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pickedImageGoesToEditActivityAsSourceBitmap() throws Exception {
        MainActivity activity = start();
        // imageSource is set to 1 beforehand so the test shows that a picked image resets it to 0.
        EditActivity.imageSource = 1;
        activity.findViewById(R.id.editor).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = TestSupport.jpeg(new File(activity.getCacheDir(), "picked.jpg"), TestSupport.picture(64, 48, Color.BLUE));
        // A 64 by 48 JPEG file is returned as the pick result. Its decoded bitmap becomes
        // sourceBitmap, and the editor opens.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals(64, MainActivity.sourceBitmap.getWidth());
        assertEquals(48, MainActivity.sourceBitmap.getHeight());
        assertEquals(0, EditActivity.imageSource);
        assertEquals(EditActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void machoButtonOpensTheAppOrItsStorePageOrAsksForInternet() {
        MainActivity activity = start();
        View macho = activity.findViewById(R.id.macho);

        // With the app not installed and a network present, the click opens the store page for its
        // package.
        macho.performClick();
        assertEquals("com.telrania.macho", shadowOf(activity).getNextStartedActivity().getData().getQueryParameter("id"));

        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, nothing starts and a toast asks for internet.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        macho.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("please enable Internet", ShadowToast.getTextOfLatestToast());

        // Registering a launcher activity for the package makes the app count as installed. Even
        // with no active network, the click then launches it.
        ComponentName machoApp = new ComponentName("com.telrania.macho", "com.telrania.macho.MainActivity");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(machoApp);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(machoApp, launcher);
        macho.performClick();
        Intent launch = shadowOf(activity).getNextStartedActivity();
        assertNotNull(launch);
        // The launch intent may name the package directly or through its component, and either is
        // accepted.
        assertEquals("com.telrania.macho", launch.getPackage() != null ? launch.getPackage() : launch.getComponent().getPackageName());
    }
}
