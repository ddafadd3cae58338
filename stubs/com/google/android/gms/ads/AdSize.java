// Stand-in for Google Mobile Ads' AdSize, used by BaseListFragment and MainActivity.
package com.google.android.gms.ads;

public class AdSize {

    /**
     * Carries no width or height, unlike the SDK's AdSize.
     */
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
