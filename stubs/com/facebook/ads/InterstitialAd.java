// Stand-in for com.facebook.ads.InterstitialAd (Facebook Audience Network 5.x): a blank interstitial.
// loadAd() reports later on the main looper: onError for an empty or null placement id, otherwise
// onAdLoaded. show() of a loaded ad reports onInterstitialDisplayed, then onInterstitialDismissed.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    /** The listener is read when a result is delivered, so it may be set after loadAd(). */
    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * No request is sent, so only an empty or null placement id can fail; the SDK fetches an ad
     * over the network and can fail for other reasons.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = placementId != null && !placementId.isEmpty();
            if (listener == null) {
                return;
            }
            if (loaded) {
                listener.onAdLoaded(this);
            } else {
                listener.onError(this, new AdError("empty placement id"));
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** Shows a loaded ad once; returns false and reports nothing when no ad is loaded. */
    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (listener != null) {
                listener.onInterstitialDisplayed(this);
            }
        });
        main.post(() -> {
            if (listener != null) {
                listener.onInterstitialDismissed(this);
            }
        });
        return true;
    }
}
