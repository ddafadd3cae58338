package app.ads.registration;

import android.content.Context;

import com.taldaro.music.video.hdplayer.localad.Player_MyApp;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class DeviceIdReporter {

    public Context context;
    /** The ad client shared by all instances; loads the ad request built below. */
    public static InterstitialAd adClient;

    /**
     * Each construction replaces the static client, so loadAd acts on the most recently
     * built one.
     */
    public DeviceIdReporter(Context context) {
        this.context = context;
        adClient = new InterstitialAd(context);
        // Only the first settings entry is read; an empty list throws here.
        adClient.setAdUnitId(Player_MyApp.adConfigs.get(0).admobInterId);
        loadAd();
    }

    public static void loadAd() {
        AdRequest.Builder builder = new AdRequest.Builder();
        // adds the placeholder test device id to the request
        builder.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID");
        AdRequest adRequest = builder.build();
        adClient.loadAd(adRequest);
    }
}
