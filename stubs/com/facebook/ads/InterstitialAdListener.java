// Stand-in for com.facebook.ads.InterstitialAdListener (Facebook Audience Network 5.x): the callbacks
// an interstitial reports to, as the code's listeners override them.
package com.facebook.ads;

public interface InterstitialAdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
