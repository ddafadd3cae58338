package app.ads.lock;

import android.content.Intent;

import com.taldaro.music.video.hdplayer.lock.ChangePassword;

import com.google.android.gms.ads.AdListener;

/**
 * Callbacks for the fragment's admob client; only onAdClosed does anything.
 */
public class SettingsAdMobListener extends AdListener {
    public final SettingsFragment settingsFragment;

    public SettingsAdMobListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    /**
     * Opens ChangePassword, then sends a new request through loadAd for the next click.
     */
    @Override
    public void onAdClosed() {
        settingsFragment.startActivity(new Intent(settingsFragment.getActivity(), ChangePassword.class));
        settingsFragment.loadAd();
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

    }

}
