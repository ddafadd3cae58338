// Stand-in for Google Mobile Ads' MobileAds: the stand-in ads need no set-up, so initialize does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /**
     * Both arguments are ignored here, unlike the real MobileAds.initialize, which starts the
     * Mobile Ads SDK.
     */
    public static void initialize(Context context, String applicationId) {
    }
}
