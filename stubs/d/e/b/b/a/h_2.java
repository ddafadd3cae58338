// Stand-in for Google Mobile Ads' AdView (banner), under the minified name the code calls.
package d.e.b.b.a;

import android.content.Context;
import android.widget.FrameLayout;

public class h_2 extends FrameLayout {

    public h_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String unitId) {
    }

    public void setAdSize(f_2 size) {
    }

    /** loadAd: the banner stays blank; nothing listens for it. */
    public void a(e_2 request) {
    }
}
