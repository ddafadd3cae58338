package app.ads.registration;

import android.content.Context;

import com.taldaro.music.video.hdplayer.localad.Player_MyApp;

import d.e.b.b.a.e_2;
import d.e.b.b.a.k;

public class DeviceIdReporter {

    public Context context;
    /** The ad client shared by all instances; loads the ad request built below. */
    public static k adClient;

    /**
     * Each construction replaces the static client, so reportDeviceId acts on the most recently
     * built one.
     */
    public DeviceIdReporter(Context context) {
        this.context = context;
        adClient = new k(context);
        // Only the first settings entry is read; an empty list throws here.
        adClient.d(Player_MyApp.adConfigs.get(0).admobInterId);
        reportDeviceId();
    }

    public static void reportDeviceId() {
        e_2.a builder = new e_2.a();
        // adds the placeholder test device id to the request
        builder.a.d.add("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID");
        e_2 adRequest = builder.b();
        adClient.b(adRequest);
    }
}
