// Stand-in for Google Mobile Ads' AdListener, under the minified name the code calls.
package d.e.b.b.a;

public abstract class c_2 {

    /** The ad was closed. */
    public void b() {
    }

    /** The ad failed to load, with an error code. */
    public void c(int errorCode) {
    }

    /** The ad recorded an impression. */
    public void e() {
    }

    /** The ad loaded. */
    public void g() {
    }
}
