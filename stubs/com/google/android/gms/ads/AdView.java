// Stand-in for Google Mobile Ads' AdView (banner), under the public name BaseListFragment calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String unitId) {
    }

    public void setAdSize(AdSize size) {
    }

    /** The banner stays blank; nothing listens for it. */
    public void loadAd(AdRequest request) {
    }
}
