/*
 * On the tap-to-start screen, the template view stays as its layout sets it until an AdMob native
 * ad loads. This callback then makes it visible, gives it a default NativeTemplateStyle and binds
 * the ad. The activity is used only for view lookups.
 */
package app.ads;

import android.view.View;

import com.taldaro.music.video.hdplayer.R;
import com.taldaro.music.video.hdplayer.localad.Player_Tap_To_Start_Activity;
import com.google.android.ads.nativetemplates.TemplateView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;

public class TapAdmobTemplateListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final Player_Tap_To_Start_Activity activity;

    public TapAdmobTemplateListener(Player_Tap_To_Start_Activity activity) {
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
