// Stand-in for the Facebook Audience Network (an ad service): the type every ad shares.
package com.facebook.ads;

public interface Ad {
    void destroy();
}
