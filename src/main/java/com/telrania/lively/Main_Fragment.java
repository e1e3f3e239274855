/*
 * Builds the home screen: three icon buttons, a sliding caption, a list of promoted apps and one
 * native ad slot. When a network is connected at view creation, LoadTask starts a Parse query for
 * a config record, and that record's file URL feeds a Volley JSON request. The JSON fills
 * promoPackages and refreshes PromoAdapter. The ad slot first tries an Audience Network native ad
 * and, only if that reports an error, inflates a MoPub layout into the same adLayout and requests
 * a MoPub native ad. While resumed, a Timer pulses the icons every two seconds on the UI thread.
 * The caption's slide animation restarts five seconds after either slide animation this fragment
 * listens to ends.
 */
package com.telrania.lively;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.MediaView;
import com.mopub.nativeads.FacebookAdRenderer;
import com.mopub.nativeads.GooglePlayServicesAdRenderer;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.RequestParameters;
import com.mopub.nativeads.ViewBinder;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Main_Fragment extends Fragment implements Animation.AnimationListener {

    /**
     * facebookAdContainer and adLayout both resolve to the R.id.adLayout container, which receives
     * whichever native ad layout gets inflated. outerView is looked up after the MoPub fallback
     * layout is added, and the MoPub ad is rendered into it.
     */
    RelativeLayout facebookAdContainer,adLayout,outerView;
    ImageView startButton, editorButton, machoButton;

    /**
     * Last MoPub native ad delivered to onNativeLoad; onDestroy destroys it when it is set.
     */
    NativeAd mopubAd;
    /**
     * Reassigned from getActivity() in onCreateView, onStart and onResume; used by the
     * connectivity check, ad setup and Picasso loads.
     */
    Context context;
    MoPubNative mopubNative;
    Animation scaleAnim, slideLeftAnim, slideRightAnim;
    TextView slideText;
    Timer timer;

    /**
     * Backing list of PromoAdapter, which reads this field on every call rather than keeping its
     * own copy; loadPromoPackages appends to it and then notifies the adapter.
     */
    ArrayList<AppXml> promoPackages;
    RecyclerView bannerRecycler;
    LinearLayoutManager layoutManager;
    PromoAdapter bannerAdapter;
    LoadTask loadTask;
    LayoutInflater inflater;
    View rootView;
    private ArrayList<AppXml> imageList;
    /**
     * File URL taken from the Parse record in fetchXmlUrl and handed to loadPromoPackages.
     */
    private String xmlUrl;
    private com.facebook.ads.NativeAd facebookAd;
    private LinearLayout facebookAdView;

    /**
     * Wires views and click handlers and starts the caption animation. The promo and ad loads
     * start only if a network is connected at this moment; nothing here retries them later if it
     * is not.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_main_, container, false);
        rootView = view;
        context=getActivity();
        adLayout=(RelativeLayout)view.findViewById(R.id.adLayout);
        startButton = (ImageView) view.findViewById(R.id.start);
        editorButton = (ImageView) view.findViewById(R.id.editor);
        machoButton = (ImageView) view.findViewById(R.id.macho);
        bannerRecycler = (RecyclerView) view.findViewById(R.id.rv_banner);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        bannerAdapter = new PromoAdapter();
        bannerRecycler.setLayoutManager(layoutManager);
        bannerRecycler.setAdapter(bannerAdapter);
        // Created after setAdapter, which is fine only because the adapter looks up promoPackages
        // each time it is queried; it must exist before the list first asks for its item count.
        promoPackages = new ArrayList<>();
        slideText = (TextView) view.findViewById(R.id.slide_rigt);
        slideRightAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_right);
        // This fragment listens to both slide animations, so the end of either one reaches
        // onAnimationEnd and reschedules the caption.
        slideRightAnim.setAnimationListener(this);
        slideLeftAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_left);
        slideLeftAnim.setAnimationListener(this);
        // Starts the caption loop; each end of this animation schedules the next start five
        // seconds later.
        slideText.startAnimation(slideRightAnim);
        // A fresh task for each view creation, since an AsyncTask instance can be executed only
        // once; onDestroy cancels it.
        loadTask= new LoadTask();
        if(isNetworkAvailable()) {
            loadTask.execute();
            loadFacebookAd();
        }

        // Hands off to MainActivity's interstitial; the null and isAdded checks ignore clicks that
        // arrive after the fragment has detached.
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity activity=(MainActivity)getActivity();
                if(activity!=null&&isAdded()) {
                    activity.showInterstitialAd();
                }

            }
        });

        editorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity activity=(MainActivity)getActivity();
                if(activity!=null&&isAdded()) {
                    activity.pickImageFromGallery();
                }

            }
        });

        machoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getActivity()==null){
                    return;
                }
                // Opens the app with this package id if it is installed; otherwise opens its Play
                // Store page when online, or shows a toast when offline.
                Intent launchIntent = getActivity().getPackageManager().getLaunchIntentForPackage("com.telrania.macho");
                if (launchIntent != null) {
                    startActivity(launchIntent);
                } else if(isNetworkAvailable()) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.telrania.macho&hl=en")));
                }else{
                    Toast.makeText(getActivity(),"please enable Internet",Toast.LENGTH_SHORT).show();
                }
            }
        });
        return view;
    }

    /**
     * Runs fetchXmlUrl off the UI thread. getFirstInBackground only starts the Parse query, so
     * doInBackground returns almost at once, well before any promo data exists.
     */
    public class LoadTask extends AsyncTask<Void,Void,Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            fetchXmlUrl();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the UI thread once fetchXmlUrl has returned, so the list can slide in empty
            // and fill when the JSON response arrives later.
            bannerRecycler.startAnimation(slideLeftAnim);

        }
    }
    /**
     * True only when a ConnectivityManager exists and its active network reports connected; it
     * does not test whether any server is reachable.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetworkInfo = null;
        if (cm != null) {
            activeNetworkInfo = cm.getActiveNetworkInfo();
        }
        return (activeNetworkInfo != null && activeNetworkInfo.isConnected());
    }

    private void loadFacebookAd() {
        // A new ad object is created on each call with the placement id from a string resource,
        // and kept in facebookAd for the callbacks below.
        facebookAd = new com.facebook.ads.NativeAd(context, getString(R.string.facebookmainnativeid));
        // The callbacks decide what fills the slot: onAdLoaded builds the Facebook layout and
        // onError switches to the MoPub fallback. The click and impression callbacks do nothing.
        facebookAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Fall back to a MoPub native ad
                System.out.println("ADERROR"+adError.getErrorMessage());
                // Re-finds adLayout from rootView and adds the MoPub layout to it before
                // loadMopubAd runs, so the view onNativeLoad renders into is already present.
                adLayout = (RelativeLayout) rootView.findViewById(R.id.adLayout);
                inflater = LayoutInflater.from(context);
                RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.native_admopub, adLayout, false);
                adLayout.addView(layout);
                // Looked up only after the MoPub layout has been added; onNativeLoad colors,
                // renders and prepares this view.
                outerView = (RelativeLayout) rootView.findViewById(R.id.native_outer_view);
                if (context != null) {
                    loadMopubAd();
                }


            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback; a load that ends after the fragment has left has no views to
                // fill.
                if(getActivity()==null){
                    return;
                }
                // Clears any earlier view registration for this ad before the new layout is
                // registered at the end of this callback.
                if (facebookAd != null) {
                    facebookAd.unregisterView();
                }

                // Add the Ad view into the ad container.
                facebookAdContainer = (RelativeLayout) rootView.findViewById(R.id.adLayout);
                LayoutInflater inflater = LayoutInflater.from(getActivity());
                // Inflate the Ad view.
                facebookAdView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout1, facebookAdContainer, false);
                // Added beside whatever adLayout already holds; no earlier child is removed.
                facebookAdContainer.addView(facebookAdView);

                // Create native UI using the ad metadata.
                ImageView nativeAdIcon = (ImageView) facebookAdView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = (TextView) facebookAdView.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = (MediaView) facebookAdView.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = (TextView) facebookAdView.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = (TextView) facebookAdView.findViewById(R.id.native_ad_body);
                Button nativeAdCallToAction = (Button) facebookAdView.findViewById(R.id.native_ad_call_to_action);

                // Set the Text.
                nativeAdTitle.setText(facebookAd.getAdTitle());
                nativeAdSocialContext.setText(facebookAd.getAdSocialContext());
                nativeAdBody.setText(facebookAd.getAdBody());
                nativeAdCallToAction.setText(facebookAd.getAdCallToAction());

                // Download and display the ad icon.
                com.facebook.ads.NativeAd.downloadAndDisplayImage(facebookAd.getAdIcon(), nativeAdIcon);

                // Download and display the cover image.

                nativeAdMedia.setNativeAd(facebookAd);

                // Add the AdChoices icon
                LinearLayout adChoicesContainer = (LinearLayout) rootView.findViewById(R.id.ad_choices_container);
                // Found through rootView, not facebookAdView, so the AdChoices icon goes into the
                // first ad_choices_container anywhere in the fragment's view tree.
                AdChoicesView adChoicesView = new AdChoicesView(getActivity(), facebookAd, true);
                adChoicesContainer.addView(adChoicesView);

                // Register the Title and CTA button to listen for clicks.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);
                // The container is the view registered for the ad, and only the title and
                // call-to-action from the list trigger its click handling.
                facebookAd.registerViewForInteraction(
                        facebookAdContainer, clickableViews);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });

        // Request an ad
        facebookAd.loadAd(com.facebook.ads.NativeAd.MediaCacheFlag.ALL);

    }

    /**
     * Called every two seconds from the onResume Timer. A view runs only the animation last
     * started on it, so each icon ends this call running scale_out, and scaleAnim keeps that
     * animation for onDestroy to cancel.
     */
    private void animateIcons() {
        scaleAnim = AnimationUtils.loadAnimation(context, R.anim.scale_in);
        startButton.startAnimation(scaleAnim);
        editorButton.startAnimation(scaleAnim);
        machoButton.startAnimation(scaleAnim);
        scaleAnim = AnimationUtils.loadAnimation(context, R.anim.scale_out);
        startButton.startAnimation(scaleAnim);
        editorButton.startAnimation(scaleAnim);
        machoButton.startAnimation(scaleAnim);
    }

    /**
     * Expects a top-level "imageUrl" string and a "promoPackages" object holding a "packages"
     * array; each array entry becomes one AppXml row in the banner list. Volley delivers both
     * callbacks on the main thread, so the adapter can be notified directly.
     */
    private void loadPromoPackages(String url) {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("StartActivity", response.toString());
                        try {
                            imageList = new ArrayList<>();
                            // Base prefix joined by plain concatenation: imageUrl "img/" with icon
                            // "a.png" gives "img/a.png", and with no trailing slash the two run
                            // together.
                            String imageUrl = response.getString("imageUrl");
                            JSONArray array = response.getJSONObject("promoPackages").getJSONArray("packages");
                            System.out.println("LLLLLLL"+array.length());
                            for (int i = 0; i < array.length(); i++) {
                                AppXml xml = new AppXml();
                                JSONObject promoPackage = array.getJSONObject(i);
                                // Entries without a packageId are dropped, as is the one entry id
                                // excluded just below; every other optional field is copied only
                                // when present.
                                if (promoPackage.has("packageId")) {
                                    if(!promoPackage.getString("packageId").equals("com.telrania.womenDesigner")) {
                                        if (promoPackage.has("imageNew")) {
                                            xml.setBannerUrl(imageUrl + promoPackage.getString("imageNew"));
                                        }
                                        // promoApp becomes the status that the adapter compares
                                        // with "1" to decide whether a tap opens the store page.
                                        if (promoPackage.has("promoApp")) {
                                            xml.setStatus(promoPackage.getString("promoApp"));
                                        }
                                        if (promoPackage.has("refCode")) {
                                            xml.setRefCode(promoPackage.getString("refCode"));
                                        }
                                        if (promoPackage.has("icon")) {
                                            xml.setIconUrl(imageUrl + promoPackage.getString("icon"));
                                        }
                                        if (promoPackage.has("cta")) {
                                            xml.setCta(promoPackage.getString("cta"));
                                        }
                                        if (promoPackage.has("version")) {
                                            xml.setVersion(promoPackage.getString("version"));
                                        }
                                        if (promoPackage.has("packageDesc")) {
                                            xml.setPackageDesc(promoPackage.getString("packageDesc"));
                                        }
                                        if (promoPackage.has("packageId")) {
                                            xml.setPackageId(promoPackage.getString("packageId"));
                                        }
                                        if (promoPackage.has("packageName")) {
                                            xml.setPackageName(promoPackage.getString("packageName"));
                                        }
                                        if (promoPackage.has("framesType")) {
                                            xml.setFramesType(promoPackage.getString("framesType"));
                                        }
                                        // Appended without clearing, so a second response adds its
                                        // rows after those already in the list.
                                        promoPackages.add(xml);
                                        System.out.println("IMG LIST" + imageList);
                                    }
                                }
                            }
                            // Reached only if the whole response parses; a JSONException skips it,
                            // leaving any rows already appended in the list without an adapter
                            // notification.
                            bannerAdapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();

                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Logs the Volley error and shows its message as a toast; the list stays
                        // as it was.
                        VolleyLog.d("StartActivity", "Error: " + error.getMessage());
                        Toast.makeText(getActivity(),error.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                });
        // Goes through the application-wide Volley queue, which tags the request with
        // MyApplication.TAG.
        MyApplication.getInstance().addToRequestQueue(request);
    }


    /**
     * Called only from the Facebook onError fallback. The listener renders a loaded ad into
     * outerView, while a failure is just printed and the slot keeps the empty MoPub layout.
     */
    public void loadMopubAd() {
        MoPubNative.MoPubNativeNetworkListener listener = new MoPubNative.MoPubNativeNetworkListener() {
            @Override
            public void onNativeFail(NativeErrorCode errorCode) {
                // Called when your ad request fails.
                System.out.println("error native mopu "+errorCode);
            }

            @Override
            public void onNativeLoad(NativeAd nativeAd) {
                System.out.println("native mopu loaded ");
                // Kept so onDestroy can destroy it.
                mopubAd = nativeAd;

                // Renders the ad's assets into outerView and then prepares that view for the ad's
                // impression and click tracking; the yellow background marks the MoPub slot.
                outerView.setBackgroundColor(Color.YELLOW);
                mopubAd.createAdView(context, adLayout);
                mopubAd.renderAdView(outerView);
                mopubAd.prepare(outerView);
            }

        };
        // Skips the request when the fragment has detached, since getResources() needs an attached
        // fragment.
        if (getActivity() != null && isAdded()) {
            mopubNative = new MoPubNative(getActivity(), getResources().getString(R.string.mainnativemopubid), listener);
            // Maps the ids inside native_admopub to ad asset slots; the same binding must match
            // the layout inflated in onError.
            ViewBinder viewBinder = new ViewBinder.Builder(R.layout.native_admopub)
                    .mainImageId(R.id.native_ad_main_image)
                    .iconImageId(R.id.native_ad_icon_image)
                    .titleId(R.id.native_ad_title)
                    .textId(R.id.native_ad_text)
                    .callToActionId(R.id.native_cta)
                    .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
                    .build();
            // Create a renderer using that view binding
            MoPubStaticNativeAdRenderer moPubStaticNativeAdRenderer = new MoPubStaticNativeAdRenderer(viewBinder);
            // Three renderers share one binding, so ads from MoPub, the Facebook network or Google
            // Play services all draw into the same layout.
            mopubNative.registerAdRenderer(moPubStaticNativeAdRenderer);
            FacebookAdRenderer facebookAdRenderer = new FacebookAdRenderer(viewBinder);
            mopubNative.registerAdRenderer(facebookAdRenderer);
            GooglePlayServicesAdRenderer googlePlayServicesAdRenderer = new GooglePlayServicesAdRenderer(viewBinder);
            mopubNative.registerAdRenderer(googlePlayServicesAdRenderer);
            // Every request carries this same fixed location and keyword string rather than
            // anything read from the device.
            Location location = new Location("example_location");
            location.setLatitude(22);
            location.setLongitude(84);
            location.setAccuracy(100);
            // Asks only for the assets the view binding has slots for.
            EnumSet<RequestParameters.NativeAdAsset> desiredAssets = EnumSet.of(RequestParameters.NativeAdAsset.TITLE, RequestParameters.NativeAdAsset.TEXT,
                    RequestParameters.NativeAdAsset.MAIN_IMAGE,
                    RequestParameters.NativeAdAsset.ICON_IMAGE,
                    RequestParameters.NativeAdAsset.CALL_TO_ACTION_TEXT);
            RequestParameters requestParameters = new RequestParameters.Builder().keywords("gender:m,age:27")
                   .location(location).desiredAssets(desiredAssets).build();
            mopubNative.makeRequest(requestParameters);
        }
    }

    /**
     * Releases the MoPub ad, stops the icon Timer and scale animation, and cancels LoadTask. A
     * Parse query or Volley request that has already been started is not cancelled here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mopubAd!=null) {
            mopubAd.destroy();
        }

        timer.cancel();
        scaleAnim.cancel();
        // cancel(true) may interrupt the background thread; onPostExecute will not run for a
        // cancelled task.
        if(!loadTask.isCancelled()){
            loadTask.cancel(true);
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    /**
     * Shared by both slide animations, so the end of the caption slide or of the list slide posts
     * a caption restart.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        // Replay the slide-in text animation after a pause
        Handler handler = new Handler();
        // The Handler is bound to the UI thread's looper, where animation callbacks arrive. For
        // example, a caption slide ending at time t restarts at t+5 s, ends again and repeats for
        // as long as the view lives.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                slideText.startAnimation(slideRightAnim);
            }
        }, 5000);

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    /**
     * Starts a new icon Timer on each resume; onPause cancels it.
     */
    @Override
    public void onResume() {
        super.onResume();
        context=getActivity();
        try {
            // A cancelled Timer cannot accept new tasks, so each resume needs a new instance.
            timer = new Timer();
            // Delay 0 and period 2000 ms give the first icon pulse at once and then one every two
            // seconds.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // The task runs on the Timer's own thread, so the animation is handed to the
                    // UI thread; the null check skips ticks after detach.
                    if(getActivity()!=null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                animateIcons();
                            }
                        });
                    }

                }
            }, 0, 2000);
        }catch(Exception e){
            e.printStackTrace();

        }

    }

    /**
     * Stops this resume's timer; the next onResume starts a new one.
     */
    @Override
    public void onPause() {
        super.onPause();
        timer.cancel();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Keeps the context field current for code that runs before onResume.
        context=getActivity();

    }

    /**
     * Called from LoadTask's background thread. It only starts the Parse query, and the callback
     * later drives loadPromoPackages.
     */
    public void fetchXmlUrl(){
        try {
            ParseQuery<ParseObject> query = ParseQuery.getQuery("AppXML");
            // Fetches only the file and change-tag columns of the first record whose refCode is
            // the fixed value below.
            query.selectKeys(Arrays.asList("jsonFile", "jsonChangeTag"));
            query.whereEqualTo("refCode", 539);
            query.getFirstInBackground(new GetCallback<ParseObject>() {
                public void done(ParseObject object, ParseException e) {
                    if (e == null) {
                        try {
                            System.out.println("XML FILE:" + object.get("jsonFile"));
                            System.out.println("changeTag:" + object.get("jsonChangeTag"));
                            try {
                                // A missing value or a value that is not a ParseFile throws here,
                                // which shows the "No File Avail" toast and stops before any
                                // request is made.
                                ParseFile file = (ParseFile) object.get("jsonFile");
                                xmlUrl = file.getUrl();
                            } catch (Exception fileError) {
                                Toast.makeText(getActivity(), "No File Avail", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            System.out.println("PARSEOBJECTURLLL" + xmlUrl);
                            // Rechecks connectivity because the state may have changed since
                            // onCreateView.
                            if(isNetworkAvailable()) {
                                loadPromoPackages(xmlUrl);
                            }
                        } catch (IllegalStateException stateError) {
                            Toast.makeText(getActivity(), "No File Avail", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Any query error, including no record matching the refCode, ends here
                        // with a toast.
                        Toast.makeText(context, "Exception in Connection", Toast.LENGTH_SHORT).show();

                    }
                }

            });
        }catch(Exception e){
            // Catches exceptions thrown while the query is built or started, not errors reported
            // later to the callback.
            Toast.makeText(getActivity(),"No Internet Connection",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A single-view-type adapter over promoPackages: each row inflates ad_banner_layout and shows
     * one package's description, icon and banner image.
     */
    private class PromoAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createBannerHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because createBannerHolder is the only source of holders.
            bindBannerHolder((BannerViewHolder) holder, position);
        }

        @Override
        public int getItemCount() {
            // Zero until the first JSON response is processed, so the list stays empty until then.
            return promoPackages.size();
        }

        public BannerViewHolder createBannerHolder(ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.ad_banner_layout, parent, false);
            return new BannerViewHolder(view);
        }

        /**
         * Reads the item through holder.getAdapterPosition() rather than position. The click
         * handlers look the position up again at tap time, so they follow whatever item the row
         * shows then.
         */
        public void bindBannerHolder(final BannerViewHolder holder, int position) {
            if (promoPackages.size() > 0) {
                holder.packageDesc.setText(promoPackages.get(holder.getAdapterPosition()).getPackageDesc());
                Picasso.with(context).load(promoPackages.get(holder.getAdapterPosition()).getIconUrl()).into(holder.icon);
                Picasso.with(context).load(promoPackages.get(holder.getAdapterPosition()).getBannerUrl()).into(holder.bannerIcon);
                holder.bannerLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only status "1" acts: a tap on a package with id "x.y" opens the Play
                        // Store details page for x.y, and any other status ignores the tap.
                        if (promoPackages.get(holder.getAdapterPosition()).getStatus().equals("1")) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + promoPackages.get(holder.getAdapterPosition()).getPackageId() + "&hl=en")));
                        }


                    }
                });
                holder.actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (promoPackages.get(holder.getAdapterPosition()).getStatus().equals("1")) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + promoPackages.get(holder.getAdapterPosition()).getPackageId() + "&hl=en")));
                        }


                    }
                });
            }

        }


        /**
         * Holds the views of one ad_banner_layout row so that binding does not search the row
         * again.
         */
        class BannerViewHolder extends RecyclerView.ViewHolder {

            LinearLayout bannerLayout;
            ImageView bannerIcon;
            ImageView icon;
            TextView packageDesc;
            Button actionButton;

            BannerViewHolder(View itemView) {
                super(itemView);
                bannerLayout = (LinearLayout) itemView.findViewById(R.id.banner_layout);
                bannerIcon = (ImageView) itemView.findViewById(R.id.banner_icon_imageview);
                icon = (ImageView) itemView.findViewById(R.id.icon);
                packageDesc = (TextView) itemView.findViewById(R.id.packageDesc);
                actionButton = (Button) itemView.findViewById(R.id.btn_tn);
            }
        }
    }
}
