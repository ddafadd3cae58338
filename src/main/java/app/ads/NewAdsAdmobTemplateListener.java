/*
 * Shows an AdMob native ad on the new-ads screen once the ad loader reports it. The template view
 * found by id is made visible, given a default style and bound to the ad. Until that callback the
 * template keeps whatever visibility its layout gives it.
 */
package app.ads;

import android.view.View;

import com.taldaro.music.video.hdplayer.R;
import com.taldaro.music.video.hdplayer.localad.Player_New_Ads;
import com.google.android.ads.nativetemplates.TemplateView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;

// Admob Template Listener
public class NewAdsAdmobTemplateListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final Player_New_Ads activity;

    public NewAdsAdmobTemplateListener(Player_New_Ads activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        activity.findViewById(R.id.admobnativetemplate).setVisibility(View.VISIBLE);
        NativeTemplateStyle styles = new NativeTemplateStyle();
        TemplateView template = activity.findViewById(R.id.admobnativetemplate);
        template.setStyles(styles);
        template.setNativeAd(unifiedNativeAd);

    }
}
