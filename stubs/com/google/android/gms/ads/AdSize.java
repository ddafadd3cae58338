// Stand-in for Google Mobile Ads' AdSize, under the name BaseListFragment calls (l: SMART_BANNER).
package com.google.android.gms.ads;

public class AdSize {

    public static final AdSize l = new AdSize();

    private AdSize() {
    }
}
