// Stand-in for the Google Mobile Ads internal mediation adapter creator, inlined into the code's native AdLoader.Builder.
package d.e.b.b.e.a;

public class ta {

    public ta() {
    }
}
