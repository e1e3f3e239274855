// Stand-in for the MoPub SDK (an ad service): why an interstitial failed.
package com.mopub.mobileads;

public enum MoPubErrorCode { NO_FILL }
