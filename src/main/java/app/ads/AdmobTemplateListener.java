package app.ads;

import android.view.View;

import com.taldaro.music.video.hdplayer.R;
import com.taldaro.music.video.hdplayer.localad.Player_AdViewExitActivity;
import com.google.android.ads.nativetemplates.TemplateView;

import d.e.b.a.a.a;

// AdmobTemplateListener
public class AdmobTemplateListener implements d.e.b.b.a.t.i_2.a {

    public final Player_AdViewExitActivity activity;

    public AdmobTemplateListener(Player_AdViewExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(d.e.b.b.a.t.i_2 unifiedNativeAd) {
        // The template is made visible only once an ad arrives, so it stays hidden otherwise.
        // Styles come from a fresh default instance.
        activity.findViewById(R.id.admobnativetemplate).setVisibility(View.VISIBLE);
        a styles = new a();
        TemplateView template = activity.findViewById(R.id.admobnativetemplate);
        template.setStyles(styles);
        template.setNativeAd(unifiedNativeAd);

    }
}
