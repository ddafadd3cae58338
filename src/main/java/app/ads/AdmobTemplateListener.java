/*
 * Shows an AdMob native ad in the activity's template view once it loads. The hidden template is
 * made visible, given a default style and then bound to the ad. Nothing happens until the ad
 * loader calls back, so until then the template keeps whatever its layout sets.
 */
package app.ads;

import android.view.View;

import com.taldaro.music.video.hdplayer.R;
import com.taldaro.music.video.hdplayer.localad.Player_AdViewExitActivity;
import com.google.android.ads.nativetemplates.TemplateView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;

public class AdmobTemplateListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final Player_AdViewExitActivity activity;

    public AdmobTemplateListener(Player_AdViewExitActivity activity) {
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
