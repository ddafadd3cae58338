/*
 * Runs the same splash flow for a com.facebook.ads interstitial. onAdLoaded shows adContainer for
 * 2000 ms, then hides it and calls screen.interstitialAd.show(). Dismissal or an error opens
 * MainActivity without animation and finishes the splash. The display, click and impression
 * callbacks do nothing.
 */
package app.ads;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.taldaro.music.video.hdplayer.activities.MainActivity;
import com.taldaro.music.video.hdplayer.localad.Player_Splash_Screen;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class SplashMainInterstitialListener implements InterstitialAdListener {
    public final Player_Splash_Screen screen;

    public SplashMainInterstitialListener(Player_Splash_Screen player_splash_screen) {
        this.screen = player_splash_screen;
    }
    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Intent intent = new Intent(screen, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        screen.startActivity(intent);
        screen.finish();
    }

    @Override
    public void onError(Ad ad, AdError adError) {

        // An error leads to MainActivity just as a dismissal does, so the splash is not left open.
        Intent intent = new Intent(screen, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        screen.startActivity(intent);
        screen.finish();
    }

    @Override
    public void onAdLoaded(Ad ad) {


        screen.adContainer.setVisibility(View.VISIBLE);
        // The no-argument Handler binds to the calling thread's Looper. Its 2000 ms delay is
        // shorter than the 5000 ms used by the AdListener splash callbacks.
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
