/*
 * Runs the splash flow toward Player_Start_Activity. onAdLoaded shows adContainer, and the posted
 * runnable later hides it and shows the ad held by screen.adLoader.adClient. onAdImpression
 * records the first impression as the adImpression preference. Closing the ad or failing to load
 * it continues onward.
 */
package app.ads;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;

import com.taldaro.music.video.hdplayer.localad.Player_Splash_Screen;
import com.taldaro.music.video.hdplayer.localad.Player_Start_Activity;
import com.google.android.gms.ads.AdListener;

/**
 * onAdClosed() and onAdFailedToLoad() both open Player_Start_Activity and finish the splash.
 */
public class SplashStartAdCallback extends AdListener {
    public final Player_Splash_Screen screen;

    public SplashStartAdCallback(Player_Splash_Screen player_splash_screen) {
        this.screen = player_splash_screen;
    }

    @Override
    public void onAdClosed() {

        Intent intent = new Intent(screen, Player_Start_Activity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, if Player_Start_Activity is already in the task, the
        // activities above it are closed instead of a new copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        screen.startActivity(intent);
        screen.finish();
    }

    @Override
    public void onAdLoaded() {


        // adContainer stays visible for 5000 ms before it is hidden and adLoader.adClient.show() is
        // called.
        screen.adContainer.setVisibility(View.VISIBLE);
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
        Log.e("ResponseImpression : ", "response.toString()");
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(screen.context);
        // Unlike StartAdCallback, the first impression here only sets the flag and sends no
        // request.
        if (!prefs.getBoolean("adImpression", false)) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("adImpression", true);
            editor.apply();
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // A load failure takes the same route as a closed ad.
        Intent intent = new Intent(screen, Player_Start_Activity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        screen.startActivity(intent);
        screen.finish();
    }
}
