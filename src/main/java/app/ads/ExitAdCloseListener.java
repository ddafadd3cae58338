package app.ads;

import android.content.Intent;

import app.ads.registration.DeviceIdReporterThree;

import com.taldaro.music.video.hdplayer.localad.Player_AdViewExitActivity;
import com.taldaro.music.video.hdplayer.localad.Player_ThankYou_Activity;

public class ExitAdCloseListener extends d.e.b.b.a.c_2 {

    public final Player_AdViewExitActivity activity;

    public ExitAdCloseListener(Player_AdViewExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b() {
        // There is no code check here, so every call opens the thank-you screen and then reports
        // the device id.
        Intent mainIntent = new Intent(activity, Player_ThankYou_Activity.class);
        activity.startActivity(mainIntent);
        DeviceIdReporterThree.reportDeviceId();
    }

    @Override
    public void g() {

    }
}
