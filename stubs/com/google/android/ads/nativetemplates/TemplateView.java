// Stand-in for Google's native templates TemplateView: a plain FrameLayout that holds a style and a (blank) native ad.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import d.e.b.a.a.a;
import d.e.b.b.a.t.i_2;

public class TemplateView extends FrameLayout {

    private a styles;
    private i_2 nativeAd;

    public TemplateView(Context context) {
        super(context);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TemplateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setStyles(a styles) {
        this.styles = styles;
    }

    /** A blank ad has nothing to draw, so the view only keeps it. */
    public void setNativeAd(i_2 nativeAd) {
        this.nativeAd = nativeAd;
    }
}
