// Stand-in for Google Mobile Ads' AdLoader (native ads), built as the code's inlined AdLoader.Builder builds it.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import d.e.b.b.e.a.ji2;

public class AdLoader {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ji2 builder;

    public AdLoader(Context context, ji2 builder) {
        this.builder = builder;
    }

    /** A blank native ad reaches the builder's listener later on the main thread; an empty unit id loads nothing. */
    public void loadAd(AdRequest request) {
        // Sends no request and never calls onAdFailedToLoad, unlike the SDK's AdLoader.
        final String unitId = builder.a;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (unitId == null || unitId.isEmpty() || builder.b == null) {
                    return;
                }
                builder.b.a.onUnifiedNativeAdLoaded(new UnifiedNativeAd());
            }
        });
    }
}
