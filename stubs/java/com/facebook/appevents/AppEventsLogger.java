// Stand-in for the Facebook SDK's AppEventsLogger (an analytics service): the one member Lively
// calls. No events are sent anywhere.
package com.facebook.appevents;

import android.app.Application;

public class AppEventsLogger {
    public static void activateApp(Application application) {
    }
}
