package app.ads;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.taldaro.music.video.hdplayer.localad.Player_AdViewExitActivity;
import com.taldaro.music.video.hdplayer.localad.Player_Start_Activity;

/**
 * Opens the store entry for the tapped row, using the title and subtitle at that position in
 * adConfigs.
 */
public class AppItemClickListener implements ItemClickSupport.ItemClickListener {

    public final Player_AdViewExitActivity activity;

    public AppItemClickListener(Player_AdViewExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, int position, View v) {
        // The position indexes the static Player_Start_Activity.appItems, so the list shown must
        // be backed by that list in the same order. A position past its end throws.
        Player_AdViewExitActivity.launchStoreFromList(
                activity,
                Player_Start_Activity.appItems.get(position).appName,
                Player_Start_Activity.appItems.get(position).packageName
        );
    }
}
