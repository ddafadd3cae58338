/*
 * After the tap-to-start interstitial is dismissed, routes on the activity's pendingTapCode: 1
 * opens MainActivity, 2 opens the new-ads screen, and any other value does nothing. The next
 * interstitial is loaded only on the two routed paths. Other callbacks are empty.
 */
package app.ads;

import android.content.Intent;

import com.taldaro.music.video.hdplayer.activities.MainActivity;
import com.taldaro.music.video.hdplayer.localad.Player_New_Ads;
import com.taldaro.music.video.hdplayer.localad.Player_Tap_To_Start_Activity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class TapInterstitialListener implements InterstitialAdListener {

    public final Player_Tap_To_Start_Activity activity;

    public TapInterstitialListener(Player_Tap_To_Start_Activity activity) {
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
        if (activity.pendingTapCode == 1) {
            Intent mainIntent = new Intent(activity, MainActivity.class);
            // If MainActivity is already in the task, CLEAR_TOP closes every activity above it
            // before it is shown.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(mainIntent);
        } else if (activity.pendingTapCode == 2) {
            activity.startActivity(new Intent(activity, Player_New_Ads.class));
        } else {
            // Returning here also skips the reload below, so an unknown code starts no new load.
            return;
        }
        activity.interstitialAd.loadAd();
    }
}
