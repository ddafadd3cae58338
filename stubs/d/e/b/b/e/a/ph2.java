// Stand-in for the Google Mobile Ads internal client factory, inlined into the code's native AdLoader.Builder.
package d.e.b.b.e.a;

public class ph2 {

    ph2() {
    }
}
