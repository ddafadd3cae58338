package app.ads.lock;

import android.view.View;

import com.taldaro.music.video.hdplayer.R;
import com.taldaro.music.video.hdplayer.lock.FirstActivity;
import com.google.android.ads.nativetemplates.TemplateView;

import d.e.b.b.a.t.i_2;

/**
 * Puts the received native ad into the admobnativetemplate view of FirstActivity.
 */
public class FirstActivityNativeTemplateBinder implements i_2.a {

    public final FirstActivity firstActivity;

    public FirstActivityNativeTemplateBinder(FirstActivity activity) {
        firstActivity = activity;
    }

    @Override
    public void a(i_2 nativeAd) {
        firstActivity.findViewById(R.id.admobnativetemplate).setVisibility(View.VISIBLE);
        d.e.b.a.a.a styles = new d.e.b.a.a.a();
        TemplateView template = firstActivity.findViewById(R.id.admobnativetemplate);
        // A fresh styles object is set before the ad is bound to the template.
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
    }

}
