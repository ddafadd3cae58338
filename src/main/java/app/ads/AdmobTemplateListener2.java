/*
 * Shows a loaded unified native ad in the activity's admobnativetemplate view: when loading
 * finishes, the view is made visible, given a default NativeTemplateStyle and handed the ad. The
 * view must already be in the activity's layout, since findViewById is used without a null check.
 */
package app.ads;

import android.view.View;

import com.taldaro.music.video.hdplayer.R;
import com.taldaro.music.video.hdplayer.localad.Player_Start_Activity;
import com.google.android.ads.nativetemplates.TemplateView;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdmobTemplateListener2 implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final Player_Start_Activity activity;

    public AdmobTemplateListener2(Player_Start_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

        activity.findViewById(R.id.admobnativetemplate).setVisibility(View.VISIBLE);
        NativeTemplateStyle templateStyle = new NativeTemplateStyle();

        TemplateView template = activity.findViewById(R.id.admobnativetemplate);
        template.setStyles(templateStyle);
        template.setNativeAd(unifiedNativeAd);

    }
}
