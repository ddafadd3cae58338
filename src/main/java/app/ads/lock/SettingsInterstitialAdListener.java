/*
 * Reacts to the Facebook interstitial shown from SettingsFragment; only dismissal does anything.
 */
package app.ads.lock;

import android.content.Intent;

import com.taldaro.music.video.hdplayer.lock.ChangePassword;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class SettingsInterstitialAdListener implements InterstitialAdListener {
    public final SettingsFragment settingsFragment;

    public SettingsInterstitialAdListener(SettingsFragment fragment) {
        settingsFragment = fragment;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // After dismissal, opens ChangePassword and then reloads the fragment's same interstitial
        // so the next change click can show an ad again.
        settingsFragment.startActivity(new Intent(settingsFragment.getActivity(), ChangePassword.class));
        settingsFragment.interstitialAd.loadAd();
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
