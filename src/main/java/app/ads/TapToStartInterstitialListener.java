/*
 * Interstitial listener from com.facebook.ads for Player_Start_Activity. Only dismissal does
 * anything: it opens Player_Tap_To_Start_Activity with FLAG_ACTIVITY_CLEAR_TOP and finishes the
 * current activity.
 */
package app.ads;

import android.content.Intent;

import com.taldaro.music.video.hdplayer.localad.Player_Start_Activity;
import com.taldaro.music.video.hdplayer.localad.Player_Tap_To_Start_Activity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class TapToStartInterstitialListener implements InterstitialAdListener {
    public final Player_Start_Activity activity;

    public TapToStartInterstitialListener(Player_Start_Activity player_start_activity) {
        this.activity = player_start_activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Intent intent = new Intent(activity, Player_Tap_To_Start_Activity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Errors are ignored, so this listener moves on only after a dismissal.
     */
    @Override
    public void onError(Ad ad, AdError adError) {

    }

    /**
     * Loading does not show the ad, because show() is not called anywhere in this listener.
     */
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
