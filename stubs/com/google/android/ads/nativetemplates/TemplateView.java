// Stand-in for Google's native templates TemplateView: a plain FrameLayout that takes a style and a (blank) native ad.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import d.e.b.a.a.a;
import d.e.b.b.a.t.i_2;

public class TemplateView extends FrameLayout {

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A blank ad has nothing to style or draw, so the style and the ad are not kept. */
    public void setStyles(a styles) {
    }

    public void setNativeAd(i_2 nativeAd) {
    }
}
