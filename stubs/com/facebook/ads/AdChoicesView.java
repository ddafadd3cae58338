// Stand-in for com.facebook.ads.AdChoicesView (Facebook Audience Network 5.x): the AdChoices badge of a
// native ad, built in code; a plain, empty FrameLayout.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdChoicesView extends FrameLayout {
    /**
     * Ignores the ad and expandable and draws nothing; the SDK's view shows the ad's AdChoices
     * icon.
     */
    public AdChoicesView(Context context, NativeAdBase nativeAd, boolean expandable) {
        super(context);
    }
}
