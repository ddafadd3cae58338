/*
 * Shows an AdMob unified native ad on the ChangePassword screen through its template view; the ad
 * SDK calls onUnifiedNativeAdLoaded with the loaded ad.
 */
package app.ads.lock;

import android.view.View;

import com.taldaro.music.video.hdplayer.R;
import com.taldaro.music.video.hdplayer.lock.ChangePassword;
import com.google.android.ads.nativetemplates.TemplateView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;

public class ChangePasswordNativeTemplateBinder implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final ChangePassword passwordActivity;

    public ChangePasswordNativeTemplateBinder(ChangePassword passwordActivity) {
        this.passwordActivity = passwordActivity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // The template is made visible before binding. A NativeTemplateStyle with no properties
        // set is applied, so the template keeps its default look.
        passwordActivity.findViewById(R.id.admobnativetemplate).setVisibility(View.VISIBLE);
        NativeTemplateStyle styles = new NativeTemplateStyle();
        TemplateView template = passwordActivity.findViewById(R.id.admobnativetemplate);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }

}
