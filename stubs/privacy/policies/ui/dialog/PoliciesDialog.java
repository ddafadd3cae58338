// Stand-in for privacy.policies.ui.dialog.PoliciesDialog (the privacy-policy library's dialog): a plain
// dialog, built in code, showing a title, the policy lines and an acceptance note, with Reject and
// Accept buttons. The buttons are the app's own unnamed.PolicyClickListener (1 reject, 0 accept), which
// closes the dialog, tells the listener and stores the answer in preferences.
package privacy.policies.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

import unnamed.PolicyClickListener;

public class PoliciesDialog extends Dialog {

    public interface Listener {
        /** firstRun is true when the policies were accepted in this dialog just now. */
        void onAccepted(boolean firstRun);

        void onRejected();
    }

    public Listener listener;
    /** The context's default shared preferences, where the answer is stored. */
    public SharedPreferences preferences;

    /**
     * The title and footer may be null (not shown). A colour of 0 keeps the theme's colour; the
     * accent colours the buttons and the footer's links.
     */
    public PoliciesDialog(Context context, CharSequence title, List<? extends CharSequence> lines,
                          CharSequence footer, int textColor, int accentColor) {
        super(context);
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Only the two buttons answer the dialog.
        setCancelable(false);
        setContentView(buildContent(context, title, lines, footer, textColor, accentColor));
    }

    public static void closeDialog(PoliciesDialog dialog) {
        dialog.dismiss();
    }

    private View buildContent(Context context, CharSequence title, List<? extends CharSequence> lines,
                              CharSequence footer, int textColor, int accentColor) {
        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);

        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        if (title != null) {
            TextView titleView = text(context, title, textColor, pad);
            titleView.setTextSize(20);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            body.addView(titleView);
        }
        for (CharSequence line : lines) {
            body.addView(text(context, line, textColor, pad));
        }
        if (footer != null) {
            TextView footerView = text(context, footer, textColor, pad);
            footerView.setMovementMethod(LinkMovementMethod.getInstance());
            if (accentColor != 0) {
                footerView.setLinkTextColor(accentColor);
            }
            body.addView(footerView);
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(body);

        Button reject = button(context, "Reject", accentColor);
        reject.setOnClickListener(new PolicyClickListener(1, this));
        Button accept = button(context, "Accept", accentColor);
        accept.setOnClickListener(new PolicyClickListener(0, this));
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        buttons.addView(reject);
        buttons.addView(accept);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);
        // The text scrolls; the buttons stay below it.
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private static TextView text(Context context, CharSequence content, int color, int pad) {
        TextView view = new TextView(context);
        view.setText(content);
        view.setPadding(0, 0, 0, pad / 2);
        if (color != 0) {
            view.setTextColor(color);
        }
        return view;
    }

    private static Button button(Context context, String label, int color) {
        Button button = new Button(context, null, android.R.attr.borderlessButtonStyle);
        button.setText(label);
        if (color != 0) {
            button.setTextColor(color);
        }
        return button;
    }
}
