/*
 * Listener for the WhatsApp button on each image cell. It checks whether the WhatsApp package is
 * installed, then asks the hosting BaseActivity to share that row's file, or shows an install
 * message instead.
 */
package app.status.gallery;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

import com.taldaro.music.video.hdplayer.R;

public class WhatsAppShareListener implements View.OnClickListener {
    public final StatusAdapter.StatusViewHolder holder;
    public final int position;

    public WhatsAppShareListener(StatusAdapter.StatusViewHolder statusViewHolder, int position) {
        this.holder = statusViewHolder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Context context = holder.adapter.activity;
        boolean whatsAppInstalled = false;
        try {
            // getApplicationInfo throws NameNotFoundException when the package is absent, so the
            // flag is set only when the lookup succeeds.
            context.getPackageManager().getApplicationInfo("com.whatsapp", 0);
            whatsAppInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            // WhatsApp is not installed
        }

        // position was captured at bind time and indexes the adapter's shared list.
        if (whatsAppInstalled)
            ((BaseActivity) holder.adapter.activity).shareOnWhatsApp(holder.adapter.items.get(position).path);
        else
            ((BaseActivity) holder.adapter.activity).showMessage(holder.adapter.activity.getResources().getString(R.string.install_app_first));
    }
}
