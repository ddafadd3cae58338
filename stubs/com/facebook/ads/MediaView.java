// Stand-in for com.facebook.ads.MediaView (Facebook Audience Network 5.x): where a native ad's image or
// video goes; a plain, empty FrameLayout, usable from XML.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    /**
     * Stays empty; in the SDK, a registered native ad shows its image or video here.
     */
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
