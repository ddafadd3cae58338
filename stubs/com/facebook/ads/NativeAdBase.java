// Stand-in for com.facebook.ads.NativeAdBase (Facebook Audience Network 5.x): what NativeAd and
// NativeBannerAd share. The ad is blank: empty texts and no call to action. loadAd() reports later on
// the main looper: onError for an empty or null placement id, otherwise onAdLoaded.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class NativeAdBase implements Ad {
    private final String placementId;
    private NativeAdListener listener;

    NativeAdBase(Context context, String placementId) {
        this.placementId = placementId;
    }

    /** The listener is read when a result is delivered, so it may be set after loadAd(). */
    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * No request is sent, so any non-empty placement id succeeds; the SDK fetches an ad and can
     * fail with no fill or a network error.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (placementId != null && !placementId.isEmpty()) {
                listener.onAdLoaded(this);
            } else {
                listener.onError(this, new AdError("empty placement id"));
            }
        });
    }

    /** Nothing is bound to views by registerViewForInteraction, so there is nothing to undo. */
    public void unregisterView() {
    }

    public String getAdCallToAction() {
        return "";
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getAdvertiserName() {
        return "";
    }

    public String getAdSocialContext() {
        return "";
    }

    public String getSponsoredTranslation() {
        return "";
    }
}
