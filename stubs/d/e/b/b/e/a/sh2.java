// Stand-in for the Google Mobile Ads internal task that creates the native AdLoader.Builder's remote builder, inlined into the code.
package d.e.b.b.e.a;

import android.content.Context;

public class sh2 {

    private final String unitId;

    public sh2(ph2 clientFactory, Context context, String unitId, ta adapterCreator) {
        this.unitId = unitId;
    }

    /** Creates the builder for the ad unit. */
    public ji2 b(Context context, boolean remote) {
        return new ji2(unitId);
    }
}
