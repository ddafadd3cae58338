// Stand-in for Google Mobile Ads' InterstitialAd, under the minified name the code calls.
package d.e.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class k {

    /** AdRequest.ERROR_CODE_INVALID_REQUEST */
    private static final int ERROR_INVALID_REQUEST = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String unitId;
    private c_2 listener;
    private boolean loaded;

    public k(Context context) {
    }

    /** setAdUnitId */
    public void d(String unitId) {
        this.unitId = unitId;
    }

    /** setAdListener */
    public void c(c_2 listener) {
        this.listener = listener;
    }

    /** loadAd: reports later on the main thread; an empty unit id fails. */
    public void b(e_2 request) {
        final boolean ok = unitId != null && !unitId.isEmpty();
        handler.post(new Runnable() {
            @Override
            public void run() {
                loaded = ok;
                if (listener == null) {
                    return;
                }
                if (ok) {
                    listener.g();
                } else {
                    listener.c(ERROR_INVALID_REQUEST);
                }
            }
        });
    }

    /** isLoaded */
    public boolean a() {
        return loaded;
    }

    /** show: a loaded ad reports its impression, then closes. */
    public void f() {
        if (!loaded) {
            return;
        }
        loaded = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.e();
                }
            }
        });
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.b();
                }
            }
        });
    }
}
