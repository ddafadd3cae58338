// Stand-in for the Google Mobile Ads internal wrapper around a native-ad-loaded listener, inlined into the code's AdLoader.Builder.
package d.e.b.b.e.a;

import d.e.b.b.a.t.i_2;

public class z4 {

    public final i_2.a a;

    public z4(i_2.a listener) {
        this.a = listener;
    }
}
