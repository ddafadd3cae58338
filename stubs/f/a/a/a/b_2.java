// Stand-in for the privacy-policy library's dialog builder, under the minified name f.a.a.a.b_2 that the
// code calls: new b_2(context, termsUrl, privacyUrl), lines added with b(String), colours b (text) and
// f_4 (accent), title k, acceptance note l, listener n, and c() to show a PoliciesDialog. Once the
// policies were accepted (stored by the dialog's buttons), c() shows nothing and reports b(false).
package f.a.a.a;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.URLSpan;

import java.util.ArrayList;
import java.util.List;

import privacy.policies.ui.dialog.PoliciesDialog;

public class b_2 {

    /** Told the user's answer: a() rejected, b(isFirstRun) accepted. */
    public interface a {
        void a();

        void b(boolean isFirstRun);
    }

    /** The preference the dialog's buttons (unnamed.PolicyClickListener) write the answer to. */
    private static final String ACCEPTED_KEY = "netKhirrPoliciesAccepted";

    /** Text colour of the title, lines and note; 0 keeps the theme's. */
    public int b;
    /** Accent colour of the buttons and links; 0 keeps the theme's. */
    public int f_4;
    /** Title. */
    public String k;
    /**
     * Acceptance note shown under the lines: {accept} is replaced by the accept button's label, and
     * the text between {terms} and {/terms} (or {privacy} and {/privacy} or a second {privacy})
     * links to the terms (privacy) URL.
     */
    public String l;
    public a n;

    private final Context context;
    private final String termsUrl;
    private final String privacyUrl;
    private final List<String> lines = new ArrayList<>();

    public b_2(Context context, String termsUrl, String privacyUrl) {
        this.context = context;
        this.termsUrl = termsUrl;
        this.privacyUrl = privacyUrl;
    }

    /** Adds a paragraph of the policy text. */
    public b_2 b(String line) {
        lines.add(line);
        return this;
    }

    public void c() {
        if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean(ACCEPTED_KEY, false)) {
            if (n != null) {
                n.b(false);
            }
            return;
        }
        PoliciesDialog dialog = new PoliciesDialog(context, k, lines, note(), b, f_4);
        dialog.listener = new PoliciesDialog.Listener() {
            @Override
            public void onAccepted(boolean firstRun) {
                if (n != null) {
                    n.b(firstRun);
                }
            }

            @Override
            public void onRejected() {
                if (n != null) {
                    n.a();
                }
            }
        };
        dialog.show();
    }

    private CharSequence note() {
        if (l == null) {
            return null;
        }
        SpannableStringBuilder note = new SpannableStringBuilder(l.replace("{accept}", "Accept"));
        link(note, "terms", termsUrl);
        link(note, "privacy", privacyUrl);
        return note;
    }

    /** Drops the {tag} markers and links the text between them to url. */
    private static void link(SpannableStringBuilder text, String tag, String url) {
        String open = "{" + tag + "}";
        String close = "{/" + tag + "}";
        int start = text.toString().indexOf(open);
        if (start < 0) {
            return;
        }
        text.delete(start, start + open.length());
        int end = text.toString().indexOf(close, start);
        int closeLength = close.length();
        if (end < 0) {
            end = text.toString().indexOf(open, start);
            closeLength = open.length();
        }
        if (end < 0) {
            return;
        }
        text.delete(end, end + closeLength);
        if (url != null && !url.isEmpty() && end > start) {
            text.setSpan(new URLSpan(url), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
