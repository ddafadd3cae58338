package ads;

import com.taldaro.music.video.hdplayer.activities.MainActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Reacts only to dismissal; display, load, error, click and impression events are ignored.
 */
public class InterstitialListener implements InterstitialAdListener {
    public final MainActivity activity;

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    public InterstitialListener(MainActivity context) {
        activity = context;
    }

    /**
     * Opens the section chosen by section (1 to 4) and then reloads fbInterstitialAd. Any other
     * value does neither, so no new ad is requested.
     */
    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Interstitial dismissed callback
        if (activity.section == 1) {
            activity.showFolders();
            activity.toolbar.setTitle("Folder");
            activity.fbInterstitialAd.loadAd();
        }
        if (activity.section == 2) {
            activity.openSongs();
            activity.toolbar.setTitle("Songs");
            activity.fbInterstitialAd.loadAd();
        }
        if (activity.section == 3) {
            activity.showVideos();
            activity.toolbar.setTitle("Videos");
            activity.fbInterstitialAd.loadAd();
        }
        if (activity.section == 4) {
            activity.showHomeFragment();
            activity.toolbar.setTitle("Whatsapp Status");
            activity.fbInterstitialAd.loadAd();
        }
    }

    /**
     * Errors are dropped, so a failed load is not retried from here.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
        // Ad error callback
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Interstitial ad is loaded and ready to be displayed

    }

    @Override
    public void onAdClicked(Ad ad) {
        // Ad clicked callback
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Ad impression logged callback
    }
}
