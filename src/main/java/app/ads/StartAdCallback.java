/*
 * AdListener for Player_Start_Activity. On first impression it posts the package name through
 * activity.httpClient, lets ImpressionResponseHandler2 store the reply's success code, and sets
 * the adImpression flag. On close it opens the tap-to-start screen, finishes and calls
 * DeviceIdReporter.loadAd().
 */
package app.ads;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.taldaro.music.video.hdplayer.localad.Player_Start_Activity;
import com.taldaro.music.video.hdplayer.localad.Player_Tap_To_Start_Activity;
import com.loopj.android.http.RequestParams;
import com.google.android.gms.ads.AdListener;

import app.ads.registration.DeviceIdReporter;

/**
 * Callback for Player_Start_Activity; onAdClosed() moves on to the tap-to-start screen.
 */
public class StartAdCallback extends AdListener {
    public final Player_Start_Activity activity;

    public StartAdCallback(Player_Start_Activity activity) {
        this.activity=activity;
    }

    @Override
    public void onAdClosed() {
        Intent intent = new Intent(activity, Player_Tap_To_Start_Activity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
        // finish() only schedules the activity's end, so loadAd() still runs here.
        DeviceIdReporter.loadAd();
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdImpression() {
        Log.e("ResponseImpression : ", "response.toString()");
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity.context);
        // The adImpression preference is shared with the splash callbacks, so if one of them has
        // already set it, this post is never sent.
        if (!prefs.getBoolean("adImpression", false)) {
            // Report the first impression to the download counter
            RequestParams params = new RequestParams();
            params.put("packagename", activity.context.getPackageName());
            activity.httpClient.post("https://projectmanagement.example/localads/updatedownloadcount.php", params, new ImpressionResponseHandler2(activity));
            // The flag is set as soon as post() returns, not when the reply arrives, so a failed
            // request is not sent again.
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("adImpression", true);
            editor.apply();


        }
    }
}
