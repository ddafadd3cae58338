// Stand-in for com.facebook.ads.AdIconView (Facebook Audience Network 5.x): where a native ad's icon
// goes; a plain, empty FrameLayout, usable from XML.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdIconView extends FrameLayout {
    /**
     * Stays empty; in the SDK, a registered native ad draws its icon here.
     */
    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
