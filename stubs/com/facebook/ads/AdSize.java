// Stand-in for com.facebook.ads.AdSize (Facebook Audience Network 5.x): the banner size handed to
// AdView; only the 320x50 banner is used.
package com.facebook.ads;

public class AdSize {
    /**
     * Carries no width or height, unlike the SDK's AdSize.
     */
    public static final AdSize BANNER_320_50 = new AdSize();

    private AdSize() {
    }
}
