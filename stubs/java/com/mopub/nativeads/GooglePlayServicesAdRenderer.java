// Stand-in for the MoPub SDK (an ad service): a native ad renderer. The stand-in ads carry nothing
// to render, so it keeps nothing of its view binder.
package com.mopub.nativeads;

public class GooglePlayServicesAdRenderer implements MoPubAdRenderer {
    public GooglePlayServicesAdRenderer(ViewBinder viewBinder) {
    }
}
