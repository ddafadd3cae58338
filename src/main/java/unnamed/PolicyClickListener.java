package unnamed;

import android.content.SharedPreferences;
import android.view.View;

import privacy.policies.ui.dialog.PoliciesDialog;

public final class PolicyClickListener implements View.OnClickListener {

    // 0 = accept, 1 = reject
    public final int mode;

    /**
     * Cast to PoliciesDialog on every click, so any other type fails with ClassCastException.
     */
    public final Object target;

    public PolicyClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        SharedPreferences preferences;
        boolean accepted;
        PoliciesDialog.Listener listener;
        switch(this.mode) {
        case 0:
            accepted = true;
            PoliciesDialog.closeDialog((PoliciesDialog)this.target);
            listener = ((PoliciesDialog)this.target).listener;
            if (listener != null) {
                listener.onAccepted(accepted);
            }

            preferences = ((PoliciesDialog)this.target).preferences;
            // Saved only after the listener has run; both branches write this key, so a rejection
            // overwrites an earlier acceptance.
            preferences.edit().putBoolean("netKhirrPoliciesAccepted", accepted).apply();
            break;
        case 1:
            accepted = false;
            PoliciesDialog.closeDialog((PoliciesDialog)this.target);
            listener = ((PoliciesDialog)this.target).listener;
            if (listener != null) {
                listener.onRejected();
            }

            preferences = ((PoliciesDialog)this.target).preferences;
            preferences.edit().putBoolean("netKhirrPoliciesAccepted", accepted).apply();
            break;
        default:
            // Any mode other than 0 or 1 ends here; throw null raises a NullPointerException.
            throw null;
        }

    }
}
