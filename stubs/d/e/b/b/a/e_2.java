// Stand-in for Google Mobile Ads' AdRequest (and its Builder, e_2.a), under the minified names the code calls.
package d.e.b.b.a;

import java.util.ArrayList;
import java.util.List;

public class e_2 {

    e_2() {
    }

    /** The values a builder collects; d is the test-device list. */
    public static class Values {
        public final List<String> d = new ArrayList<>();
    }

    /** AdRequest.Builder. */
    public static class a {
        public final Values a = new Values();

        /** build() */
        public e_2 b() {
            return new e_2();
        }
    }
}
