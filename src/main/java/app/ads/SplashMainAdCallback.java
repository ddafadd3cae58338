/*
 * Drives the splash screen from a Google Mobile Ads AdListener. A load shows adContainer, and a
 * posted runnable later hides it and shows the ad through screen.adLoader.adClient. Closing the ad
 * or failing to load it continues to MainActivity. The first impression sets the adImpression flag
 * in the default shared preferences.
 */
package app.ads;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;

import com.taldaro.music.video.hdplayer.activities.MainActivity;
import com.taldaro.music.video.hdplayer.localad.Player_Splash_Screen;
import com.google.android.gms.ads.AdListener;

/**
 * onAdClosed() and onAdFailedToLoad() both open MainActivity and finish the splash, so either path
 * leaves the screen.
 */
public class SplashMainAdCallback extends AdListener {
    public final Player_Splash_Screen screen;

    public SplashMainAdCallback(Player_Splash_Screen player_splash_screen) {
        this.screen = player_splash_screen;
    }

    @Override
    public void onAdClosed() {

        Intent intent = new Intent(screen, MainActivity.class);
        // FLAG_ACTIVITY_NO_ANIMATION suppresses the transition animation into MainActivity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        screen.startActivity(intent);
        // Finishing takes the splash off the back stack, so Back from MainActivity does not return
        // here.
        screen.finish();
    }

    @Override
    public void onAdLoaded() {

        screen.adContainer.setVisibility(View.VISIBLE);
        // adContainer stays visible for 5000 ms, then is hidden before adLoader.adClient.show() is
        // called. The no-argument Handler needs a Looper on the calling thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                screen.adContainer.setVisibility(View.GONE);
                screen.adLoader.adClient.show();
            }
        },5000);
    }

    @Override
    public void onAdImpression() {
        // The message is the literal text shown, not the contents of any reply.
        Log.e("ResponseImpression : ", "response.toString()");
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(screen.context);
        // The flag is written once; later impressions find it true and skip the write.
        if (!prefs.getBoolean("adImpression", false)) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("adImpression", true);
            editor.apply();
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

        // A failed load takes the same route as a closed ad, so the user still reaches
        // MainActivity when no ad is available.
        Intent intent = new Intent(screen, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        screen.startActivity(intent);
        screen.finish();
    }
}
