// Stand-in for Google's native templates NativeTemplateStyle, under the minified name the code calls.
package d.e.b.a.a;

public class a {

    public a() {
    }
}
