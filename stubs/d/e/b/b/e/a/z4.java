// Stand-in for the Google Mobile Ads internal wrapper around a native-ad-loaded listener, inlined into the code's AdLoader.Builder.
package d.e.b.b.e.a;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class z4 {

    public final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener a;

    public z4(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
        this.a = listener;
    }
}
