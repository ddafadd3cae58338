package app.ads;

import android.view.View;

import com.taldaro.music.video.hdplayer.R;
import com.taldaro.music.video.hdplayer.localad.Player_Tap_To_Start_Activity;
import com.google.android.ads.nativetemplates.TemplateView;

import d.e.b.a.a.a;

// AdmobTemplateListener
public class TapAdmobTemplateListener implements d.e.b.b.a.t.i_2.a {

    public final Player_Tap_To_Start_Activity activity;

    public TapAdmobTemplateListener(Player_Tap_To_Start_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(d.e.b.b.a.t.i_2 unifiedNativeAd) {
        // Shows the template only once an ad arrives, then binds it using a fresh default style
        // instance.
        activity.findViewById(R.id.admobnativetemplate).setVisibility(View.VISIBLE);
        a styles = new a();
        TemplateView template = activity.findViewById(R.id.admobnativetemplate);
        template.setStyles(styles);
        template.setNativeAd(unifiedNativeAd);

    }
}
