// Stand-in for Google Mobile Ads' AdView (banner), used by BaseListFragment and MainActivity.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    /**
     * Discards the id, which the SDK's AdView keeps for loading.
     */
    public void setAdUnitId(String unitId) {
    }

    public void setAdSize(AdSize size) {
    }

    /** The banner stays blank; nothing listens for it. */
    public void loadAd(AdRequest request) {
    }
}
