/*
 * Starts the app process: it installs MultiDex, initializes the Parse and Facebook SDKs, and
 * publishes itself as a static singleton. That singleton owns one lazily created Volley queue
 * shared by every caller of addToRequestQueue.
 */
package com.telrania.lively;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.parse.Parse;

public class MyApplication extends Application {
    /**
     * Every queued request gets this tag, so all of them can be cancelled together through
     * Volley's tag-based cancel.
     */
    public static final String TAG = MyApplication.class.getSimpleName();
    private RequestQueue requestQueue;
    /**
     * Assigned in onCreate; getInstance returns null before that runs.
     */
    private static MyApplication instance;

    public static synchronized MyApplication getInstance() {
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        request.setTag(TAG);
        getRequestQueue().add(request);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(base);
    }


    /**
     * Built on first use with the application context, so the queue does not hold on to any
     * activity.
     */
    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The server address comes from the system property lively.parseServer, with a built-in
        // default when it is not set.
        Parse.initialize(new Parse.Configuration.Builder(this)
                .applicationId("YOUR_PARSE_APP_ID")
                .server(System.getProperty("lively.parseServer", "http://parse-server.example:1337/parse"))
                .build()
        );
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
    }
}
