package app.ads;

import android.view.View;

import com.taldaro.music.video.hdplayer.R;
import com.taldaro.music.video.hdplayer.localad.Player_New_Ads;
import com.google.android.ads.nativetemplates.TemplateView;

import d.e.b.a.a.a;

// Admob Template Listener
public class NewAdsAdmobTemplateListener implements d.e.b.b.a.t.i_2.a {

    public final Player_New_Ads activity;

    public NewAdsAdmobTemplateListener(Player_New_Ads activity) {
        this.activity = activity;
    }

    @Override
    public void a(d.e.b.b.a.t.i_2 unifiedNativeAd) {
        // The template stays hidden until an ad arrives. It is then shown and bound using default
        // styles.
        activity.findViewById(R.id.admobnativetemplate).setVisibility(View.VISIBLE);
        a styles = new a();
        TemplateView template = activity.findViewById(R.id.admobnativetemplate);
        template.setStyles(styles);
        template.setNativeAd(unifiedNativeAd);

    }
}
