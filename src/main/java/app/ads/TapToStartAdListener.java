/*
 * Handles the AdMob interstitial on the tap-to-start screen. Closing it routes on startTapCode, 1
 * to MainActivity and 2 to the new-ads screen, then loads the next interstitial through
 * DeviceIdReporterTwo. An impression seen while the adImpression preference is still false posts
 * the package name once, and ImpressionResponseHandler stores the reply.
 */
package app.ads;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import app.ads.registration.DeviceIdReporterTwo;

import com.taldaro.music.video.hdplayer.activities.MainActivity;
import com.taldaro.music.video.hdplayer.localad.Player_New_Ads;
import com.taldaro.music.video.hdplayer.localad.Player_Tap_To_Start_Activity;
import com.loopj.android.http.RequestParams;
import com.google.android.gms.ads.AdListener;

public class TapToStartAdListener extends AdListener {

    public final Player_Tap_To_Start_Activity activity;

    public TapToStartAdListener(Player_Tap_To_Start_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        if (activity.startTapCode == 1) {
            Intent mainIntent = new Intent(activity, MainActivity.class);
            // CLEAR_TOP closes any activities above an existing MainActivity in the task.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(mainIntent);
        } else if (activity.startTapCode == 2) {
            activity.startActivity(new Intent(activity, Player_New_Ads.class));
        } else {
            // Any other code starts nothing and also skips the interstitial reload below.
            return;
        }
        DeviceIdReporterTwo.loadAd();
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdImpression() {
        Log.e("ResponseImpression : ", "response.toString()");
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity.context);
        boolean adPres = preferences.getBoolean("adImpression", false);

        // The flag lives in default shared preferences, so the post happens once per install until
        // app data is cleared.
        if (!adPres) {
            RequestParams params = new RequestParams();
            params.put("packagename", activity.context.getPackageName());
            activity.httpClient.post("https://projectmanagement.adserver.example/localads/updatedownloadcount.php", params, new ImpressionResponseHandler(activity));

            // The flag is set right after post is called, not when its reply arrives, so a failed
            // post is not sent again.
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("adImpression", true);
            editor.apply();
        }
    }
}
