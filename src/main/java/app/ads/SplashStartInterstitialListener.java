/*
 * A com.facebook.ads interstitial listener for the splash that continues to Player_Start_Activity.
 * onAdLoaded shows adContainer for 2000 ms, then hides it and shows screen.interstitialAd.
 * Dismissal or an error opens Player_Start_Activity without animation and finishes the splash. The
 * remaining callbacks do nothing.
 */
package app.ads;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.taldaro.music.video.hdplayer.localad.Player_Splash_Screen;
import com.taldaro.music.video.hdplayer.localad.Player_Start_Activity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class SplashStartInterstitialListener implements InterstitialAdListener {
    public final Player_Splash_Screen screen;

    public SplashStartInterstitialListener(Player_Splash_Screen player_splash_screen) {
        this.screen = player_splash_screen;
    }
    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Intent intent = new Intent(screen, Player_Start_Activity.class);
        // This route uses FLAG_ACTIVITY_NO_ANIMATION, whereas SplashStartAdCallback opens the same
        // screen with FLAG_ACTIVITY_CLEAR_TOP.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        screen.startActivity(intent);
        screen.finish();
    }

    @Override
    public void onError(Ad ad, AdError adError) {

        Intent intent = new Intent(screen, Player_Start_Activity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        screen.startActivity(intent);
        screen.finish();
    }

    @Override
    public void onAdLoaded(Ad ad) {

        screen.adContainer.setVisibility(View.VISIBLE);
        // The runnable reads screen.interstitialAd when it fires 2000 ms later, not at the moment
        // the ad loaded.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                screen.adContainer.setVisibility(View.GONE);
                screen.interstitialAd.show();
            }
        },2000);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
