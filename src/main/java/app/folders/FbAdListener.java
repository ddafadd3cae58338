/*
 * Passes Facebook interstitial events back to its VideoListFragment. When the ad is dismissed, it
 * replays the tap saved in the fragment's lastEvent on the row under that point, then loads the
 * next interstitial. Every other callback does nothing.
 */
package app.folders;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class FbAdListener implements InterstitialAdListener {

    public final VideoListFragment fragment;

    public FbAdListener(VideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

        fragment.onClick(fragment.recyclerView.findChildViewUnder(fragment.lastEvent.getX(), fragment.lastEvent.getY()));
        fragment.interstitialAd.loadAd();
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
