/*
 * Receives AdMob interstitial callbacks for the folder list of a FoldersFragment. On impression it
 * records a flag in default SharedPreferences. On close it replays the tap saved in the fragment's
 * lastTouchEvent and loads another ad, so the user still reaches the folder that the ad came
 * before.
 */
package app.folders;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import com.google.android.gms.ads.AdListener;

public class AdmobFolderListener extends AdListener {

    public final FoldersFragment owner;

    public AdmobFolderListener(FoldersFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

    }

    // Remembers that an ad impression has happened.
    @Override
    public void onAdImpression() {
        Log.e("ResponseImpression : ", "response.toString()");
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(AdmobFolderListener.this.owner.context);
        // The flag is written only while it is still false, so later impressions skip the editor.
        if (!defaultSharedPreferences.getBoolean("adImpression", false)) {
            SharedPreferences.Editor edit = defaultSharedPreferences.edit();
            edit.putBoolean("adImpression", true);
            edit.apply();
        }
    }

    // Opens the tapped item, then requests the next ad.
    @Override
    public void onAdClosed() {
        owner.onClick(owner.recyclerView.findChildViewUnder(owner.lastTouchEvent.getX(), owner.lastTouchEvent.getY()));
        owner.requestAdmobAd();
    }

    @Override
    public void onAdLoaded() { }
}
