/*
 * When the user dismisses the exit screen's interstitial ad, opens the thank-you screen and starts
 * loading the next ad on the activity's interstitialAd. Every other callback is empty, so a load
 * error shows nothing and moves nowhere.
 */
package app.ads;

import android.content.Intent;

import com.taldaro.music.video.hdplayer.localad.Player_AdViewExitActivity;
import com.taldaro.music.video.hdplayer.localad.Player_ThankYou_Activity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class ExitInterstitialListener implements InterstitialAdListener {

    public final Player_AdViewExitActivity activity;

    public ExitInterstitialListener(Player_AdViewExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Intent mainIntent = new Intent(activity, Player_ThankYou_Activity.class);
        activity.startActivity(mainIntent);
        activity.interstitialAd.loadAd();
    }
}
