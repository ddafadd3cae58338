package app.status.gallery;

import android.content.Intent;

import com.taldaro.music.video.hdplayer.status.DisplayActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Only dismissal acts, opening the item chosen in PlayClickListener.
 */
public class FbInterstitialListener implements InterstitialAdListener {
    public final StatusAdapter2 adapter;

    public FbInterstitialListener(StatusAdapter2 adapter) {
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

        // selectedIndex is set before show(), so this opens the tapped row, not the last bound
        // one.
        intent.putExtra("videos", adapter.items.get(adapter.selectedIndex));
        adapter.activity.startActivity(intent);

        // Loads the next ad right away, so a later tap can show one again. Errors are ignored;
        // PlayClickListener then opens the item directly.
        adapter.fbInterstitialAd.loadAd();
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
