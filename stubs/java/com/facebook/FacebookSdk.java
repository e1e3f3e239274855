// Stand-in for the Facebook SDK's FacebookSdk (a sign-in and analytics service, not served from a
// registry): the one member Lively calls, which has nothing to set up here.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private FacebookSdk() {
    }

    public static void sdkInitialize(Context applicationContext) {
    }
}
