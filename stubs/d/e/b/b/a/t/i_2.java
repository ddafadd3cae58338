// Stand-in for Google Mobile Ads' UnifiedNativeAd (and its OnUnifiedNativeAdLoadedListener, i_2.a), under the minified names the code calls.
package d.e.b.b.a.t;

/** A blank native ad: it carries no texts, call to action or images. */
public class i_2 {

    /** OnUnifiedNativeAdLoadedListener */
    public interface a {
        void a(i_2 ad);
    }
}
