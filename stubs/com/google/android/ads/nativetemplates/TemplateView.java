// Stand-in for Google's native templates TemplateView: a plain FrameLayout that takes a style and a (blank) native ad.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class TemplateView extends FrameLayout {

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A blank ad has nothing to style or draw, so the style and the ad are not kept. */
    public void setStyles(NativeTemplateStyle styles) {
    }

    /**
     * Draws nothing; the library's TemplateView fills its views from the ad.
     */
    public void setNativeAd(UnifiedNativeAd nativeAd) {
    }
}
