// Stand-in for com.facebook.ads.NativeAdListener (Facebook Audience Network 5.x): the callbacks a
// native or native banner ad reports to, as the code's listeners override them.
package com.facebook.ads;

public interface NativeAdListener {
    void onMediaDownloaded(Ad ad);

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
