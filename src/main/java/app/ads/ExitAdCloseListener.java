package app.ads;

import android.content.Intent;

import app.ads.registration.DeviceIdReporterThree;

import com.taldaro.music.video.hdplayer.localad.Player_AdViewExitActivity;
import com.taldaro.music.video.hdplayer.localad.Player_ThankYou_Activity;
import com.google.android.gms.ads.AdListener;

public class ExitAdCloseListener extends AdListener {

    public final Player_AdViewExitActivity activity;

    public ExitAdCloseListener(Player_AdViewExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // There is no code check here, so every call opens the thank-you screen and then loads the
        // next interstitial.
        Intent mainIntent = new Intent(activity, Player_ThankYou_Activity.class);
        activity.startActivity(mainIntent);
        DeviceIdReporterThree.loadAd();
    }

    @Override
    public void onAdLoaded() {

    }
}
