/*
 * Caches a list row's icon, name, rating text and ad layout views. Each is found once by id when
 * the holder is built, so binding can reuse it. An id absent from the row layout leaves that field
 * null.
 */
package app.ads;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldaro.music.video.hdplayer.R;

public class AppViewHolder extends RecyclerView.ViewHolder {

    public ImageView appIcon;
    public TextView appName;
    public RelativeLayout adLayout;
    public TextView rateText;

    public AppViewHolder(View itemView) {
        super(itemView);
        appIcon = itemView.findViewById(R.id.appicon);
        appName = itemView.findViewById(R.id.appname);
        adLayout = itemView.findViewById(R.id.ll_adl);
        rateText = itemView.findViewById(R.id.random_rate);
    }
}
