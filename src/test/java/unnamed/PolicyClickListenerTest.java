/*
 * Robolectric tests that show the dialog built through b_2 on a bare Activity, find its Accept or
 * Reject button by label and click it. They then check the boolean stored under the preference key
 * and the text the listener recorded. The Accept test also expects the dialog to be closed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import f.a.a.a.b_2;

@RunWith(RobolectricTestRunner.class)
public class PolicyClickListenerTest {
    /**
     * JUnit creates a new test object for each test method, so this log starts empty in each test.
     */
    private final StringBuilder calls = new StringBuilder();

    private Dialog showDialog(Activity activity) {
        b_2 builder = new b_2(activity, "https://policy.test/p.htm", "https://policy.test/p.htm");
        builder.n = new b_2.a() {
            @Override
            public void a() {
                calls.append("rejected");
            }

            @Override
            public void b(boolean isFirstRun) {
                calls.append("accepted");
            }
        };
        builder.b("We collect nothing.");
        builder.k = "Terms of Service";
        builder.c();
        // Takes whichever dialog was shown last, so this call must come after c().
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Searches depth-first, in child order, and returns the first Button whose text equals label
     * exactly, or null. On null, the caller's performClick throws NullPointerException.
     */
    private static Button button(View view, String label) {
        if (view instanceof Button && label.equals(((Button) view).getText().toString())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * unset is the value returned when the key is missing. Each test passes the opposite of what
     * it expects, false for Accept and true for Reject, so a missing key fails the test.
     */
    private boolean accepted(Activity activity, boolean unset) {
        return PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("netKhirrPoliciesAccepted", unset);
    }

    @Test
    public void acceptStoresTrueAndTellsTheListener() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        Dialog dialog = showDialog(activity);

        button(dialog.getWindow().getDecorView(), "Accept").performClick();

        assertTrue(accepted(activity, false));
        assertEquals("accepted", calls.toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void rejectStoresFalseAndTellsTheListener() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        Dialog dialog = showDialog(activity);

        button(dialog.getWindow().getDecorView(), "Reject").performClick();

        assertFalse(accepted(activity, true));
        assertEquals("rejected", calls.toString());
    }
}
