/*
 * Relays Facebook interstitial callbacks to a FoldersFragment; only dismissal acts, replaying the
 * saved tap through the fragment's onClick and loading the next interstitial.
 */
package app.folders;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class FolderAdListener implements InterstitialAdListener {

    public final FoldersFragment owner;

    public FolderAdListener(FoldersFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // The ad is shown after a confirmed tap, so once it is gone the row is found again from
        // the stored tap coordinates.
        owner.onClick(owner.recyclerView.findChildViewUnder(owner.lastTouchEvent.getX(), this.owner.lastTouchEvent.getY()));
        this.owner.interstitialAd.loadAd();
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
