// Stand-in for com.facebook.ads.NativeAdLayout (Facebook Audience Network 5.x): the container a native
// ad's views are added to; a plain FrameLayout, usable from XML.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdLayout extends FrameLayout {
    public NativeAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
