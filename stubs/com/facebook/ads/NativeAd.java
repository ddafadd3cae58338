// Stand-in for com.facebook.ads.NativeAd (Facebook Audience Network 5.x): a blank native ad (see
// NativeAdBase). Registering views binds nothing: there is no media, icon or click to track.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeAd extends NativeAdBase {
    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }

    /**
     * Always empty, where the SDK returns the loaded ad's body text.
     */
    public String getAdBodyText() {
        return "";
    }

    public void registerViewForInteraction(View view, MediaView mediaView, AdIconView adIconView,
                                           List<View> clickableViews) {
    }
}
