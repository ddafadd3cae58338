// Stand-in for com.facebook.ads.AdView (Facebook Audience Network 5.x): a banner, built in code. It is
// a plain, empty FrameLayout; nobody listens to it, so loadAd() has nothing to show or report.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /**
     * Requests nothing and reports nothing, unlike the SDK, which fetches a banner over the
     * network.
     */
    public void loadAd() {
    }
}
