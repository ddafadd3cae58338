// Stand-in for com.facebook.ads.NativeBannerAd (Facebook Audience Network 5.x): a blank native banner
// ad (see NativeAdBase). Registering views binds nothing: there is no icon or click to track.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeBannerAd extends NativeAdBase {
    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void registerViewForInteraction(View view, AdIconView adIconView, List<View> clickableViews) {
    }
}
