/*
 * Reacts to an AdMob ad's events for MainActivity. When the ad closes, it opens the screen picked
 * by the activity's section field and asks the activity for the next interstitial. On each
 * impression it sets a shared-preference flag the first time. Loading and load failures are
 * ignored.
 */
package ads;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.taldaro.music.video.hdplayer.activities.MainActivity;

import com.google.android.gms.ads.AdListener;

public class ImpressionListener extends AdListener {

    public final MainActivity activity;

    public ImpressionListener(MainActivity context) {
        activity = context;
    }

    // Opens the section chosen before the ad and loads the next ad.
    @Override
    public void onAdClosed() {
        // A section value outside 1 to 4 opens no screen and requests no new ad.
        if (activity.section == 1) {
            activity.showFolders();
            activity.toolbar.setTitle("Folder");
            activity.loadInterstitial();
        }
        if (activity.section == 2) {
            activity.openSongs();
            activity.toolbar.setTitle("Songs");
            activity.loadInterstitial();
        }
        if (activity.section == 3) {
            activity.showVideos();
            activity.toolbar.setTitle("Videos");
            activity.loadInterstitial();
        }
        if (activity.section == 4) {
            activity.showHomeFragment();
            activity.toolbar.setTitle("Whatsapp Status");
            activity.loadInterstitial();
        }
    }

//Called when impression is detected.
    @Override
    public void onAdImpression() {
        Log.e("ResponseImpression : ","response.toString()");

     SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(activity.context);
      // The flag reads as false when it was never stored. It is written only while false, and
      // nothing here clears it, so later impressions leave it true.
      boolean impressionSeen = sharedpreferences.getBoolean("adImpression",false);
        if (!impressionSeen) {
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putBoolean("adImpression", true);
            editor.apply();
        }
    }

    /**
     * onAdLoaded() and onAdFailedToLoad() do nothing; the error code given to onAdFailedToLoad() is
     * dropped.
     */
    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

    }
}
