// Stand-in for the Google Mobile Ads internal that holds the shared client factory (yh2.j.b), inlined into the code's native AdLoader.Builder.
package d.e.b.b.e.a;

public class yh2 {

    public static final yh2 j = new yh2();

    public final ph2 b = new ph2();

    private yh2() {
    }
}
