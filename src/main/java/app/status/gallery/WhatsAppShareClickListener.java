/*
 * Shares a row's status file to WhatsApp when its icon is tapped. It first checks whether the
 * com.whatsapp package is installed. If it is, the path goes to shareOnWhatsApp() on the hosting
 * BaseActivity. Otherwise a short toast shows the install_app_first string and nothing is shared.
 */
package app.status.gallery;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

import com.taldaro.music.video.hdplayer.R;

public class WhatsAppShareClickListener implements View.OnClickListener {
    public final StatusAdapter2.StatusViewHolder holder;
    public final int position;

    public WhatsAppShareClickListener(StatusAdapter2.StatusViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Context context = holder.adapter.activity;
        boolean installed;
        // WhatsApp counts as installed when its package can be looked up
        try {
            context.getPackageManager().getApplicationInfo("com.whatsapp", 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException exception) {
            installed = false;
        }

        if (installed) {
            ((BaseActivity) holder.adapter.activity).shareOnWhatsApp(holder.adapter.statuses.get(position).path);
        } else {
            Toast.makeText(holder.adapter.activity, holder.adapter.activity.getResources().getString(R.string.install_app_first), Toast.LENGTH_SHORT).show();
        }
    }
}
