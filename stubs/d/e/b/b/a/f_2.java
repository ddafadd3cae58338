// Stand-in for Google Mobile Ads' AdSize, under the minified name the code calls.
package d.e.b.b.a;

public class f_2 {

    /** SMART_BANNER */
    public static final f_2 l = new f_2();

    private f_2() {
    }
}
