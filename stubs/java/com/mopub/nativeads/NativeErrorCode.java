// Stand-in for the MoPub SDK (an ad service): why a native ad request failed.
package com.mopub.nativeads;

public enum NativeErrorCode { NETWORK_NO_FILL }
