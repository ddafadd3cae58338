package app.ads;

import android.view.View;

import com.taldaro.music.video.hdplayer.R;
import com.taldaro.music.video.hdplayer.localad.Player_Start_Activity;
import com.google.android.ads.nativetemplates.TemplateView;

import d.e.b.a.a.a;

public class AdmobTemplateListener2 implements d.e.b.b.a.t.i_2.a {
    public final Player_Start_Activity activity;

    public AdmobTemplateListener2(Player_Start_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(d.e.b.b.a.t.i_2 unifiedNativeAd) {

        // The template is made visible before it is styled and bound.
        activity.findViewById(R.id.admobnativetemplate).setVisibility(View.VISIBLE);
        a templateStyle = new a();

        TemplateView template = (TemplateView) activity.findViewById(R.id.admobnativetemplate);
        // Styles are applied before setNativeAd binds the ad.
        template.setStyles(templateStyle);
        template.setNativeAd(unifiedNativeAd);

    }
}
