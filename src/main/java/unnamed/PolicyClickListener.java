package unnamed;

import android.content.SharedPreferences;
import android.view.View;

import privacy.policies.ui.dialog.PoliciesDialog;

/**
 * Click handler shared by the dialog's accept and reject buttons; the mode fixed at construction
 * picks the branch.
 */
public final class PolicyClickListener implements View.OnClickListener {

    // 0 = accept, 1 = reject
    public final int mode;

    public final PoliciesDialog dialog;

    public PolicyClickListener(int mode, PoliciesDialog dialog) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        SharedPreferences preferences;
        PoliciesDialog.Listener listener;
        switch(this.mode) {
        case 0:
            // The dialog is closed before the listener is called.
            PoliciesDialog.closeDialog(this.dialog);
            listener = this.dialog.listener;
            // With no listener set, the click still closes the dialog and stores the flag.
            if (listener != null) {
                listener.onAccepted(true);
            }

            preferences = this.dialog.preferences;
            // apply() queues the write without blocking the click; reject writes false under the
            // same key, so the last choice wins.
            preferences.edit().putBoolean("netKhirrPoliciesAccepted", true).apply();
            break;
        case 1:
            PoliciesDialog.closeDialog(this.dialog);
            listener = this.dialog.listener;
            if (listener != null) {
                listener.onRejected();
            }

            preferences = this.dialog.preferences;
            preferences.edit().putBoolean("netKhirrPoliciesAccepted", false).apply();
            break;
        default:
            throw null;
        }

    }
}
