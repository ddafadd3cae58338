package app.status.gallery;

import android.content.Intent;

import com.taldaro.music.video.hdplayer.status.DisplayActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Listener for the facebook interstitial built in StatusAdapter.onCreateViewHolder(). Only the
 * dismiss callback acts; the others do nothing.
 */
public class FacebookAdListener implements InterstitialAdListener {

    public final StatusAdapter adapter;

    public FacebookAdListener(StatusAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        // Interstitial ad displayed callback
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Interstitial dismissed callback
        Intent intent = new Intent(adapter.activity, DisplayActivity.class);
        // Uses selectedPosition as set by StatusImageClickListener just before show(). The item
        // must still exist at that index when the ad is dismissed.
        intent.putExtra("images", adapter.items.get(adapter.selectedPosition));
        adapter.activity.startActivity(intent);
        // Reloads right away so a later tap can find a loaded ad again.
        adapter.interstitialAd.loadAd();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Ad error callback

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Interstitial ad is loaded and ready to be displayed
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Ad clicked callback
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Ad impression logged callback
    }
}
