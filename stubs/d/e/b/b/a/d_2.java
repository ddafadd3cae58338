// Stand-in for Google Mobile Ads' AdLoader (native ads), under the minified name the code calls.
package d.e.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import d.e.b.b.a.t.i_2;
import d.e.b.b.e.a.ji2;

public class d_2 {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ji2 builder;

    public d_2(Context context, ji2 builder) {
        this.builder = builder;
    }

    /** loadAd: a blank native ad reaches the builder's listener later on the main thread; an empty unit id loads nothing. */
    public void a(e_2 request) {
        final String unitId = builder.a;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (unitId == null || unitId.isEmpty() || builder.b == null) {
                    return;
                }
                builder.b.a.a(new i_2());
            }
        });
    }
}
