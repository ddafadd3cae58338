package app.ads.lock;

import android.content.Intent;

import com.taldaro.music.video.hdplayer.lock.ChangePassword;

import d.e.b.b.a.c_2;

/**
 * Callbacks for the fragment's admob client; only b does anything.
 */
public class SettingsAdMobListener extends c_2 {
    public final SettingsFragment settingsFragment;

    public SettingsAdMobListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    /**
     * Opens ChangePassword, then sends a new request through reportDeviceId for the next click.
     */
    @Override
    public void b() {
        settingsFragment.startActivity(new Intent(settingsFragment.getActivity(), ChangePassword.class));
        settingsFragment.reportDeviceId();
    }

    @Override
    public void g() {

    }

    @Override
    public void c(int i) {

    }

}
