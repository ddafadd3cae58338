// Stand-in for com.facebook.ads.AdOptionsView (Facebook Audience Network 5.x): the ad options badge of a
// native (banner) ad, built in code; a plain, empty FrameLayout.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdOptionsView extends FrameLayout {
    /**
     * Ignores both arguments and draws nothing, unlike the SDK's view, which shows the ad's
     * options icon.
     */
    public AdOptionsView(Context context, NativeAdBase nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
