// Stand-in for the MoPub SDK (an ad service): the type its native ad renderers share.
package com.mopub.nativeads;

public interface MoPubAdRenderer {
}
