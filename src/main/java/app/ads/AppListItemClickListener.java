/*
 * Opens the store page for a tapped row of the trending list, using the package name that the item
 * keeps in its subtitle field.
 */
package app.ads;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.taldaro.music.video.hdplayer.localad.Player_Start_Activity;

public class AppListItemClickListener implements ItemClickSupport.ItemClickListener {
    public final Player_Start_Activity activity;

    public AppListItemClickListener(Player_Start_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, int position, View v) {
        // position indexes activity.trendingItems directly, so that list must match the adapter's
        // rows.
        activity.openInMarket(activity.trendingItems.get(position).subtitle);
    }
}
