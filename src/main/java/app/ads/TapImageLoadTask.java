/*
 * Loads a trending item's icon into a featured-apps row on the tap-to-start screen with Picasso,
 * with no success or error callback. run must execute on the main thread, as Picasso's into
 * requires, and the holder's appIcon must be non-null.
 */
package app.ads;

import com.taldaro.music.video.hdplayer.localad.Player_Start_Activity;
import com.taldaro.music.video.hdplayer.localad.Player_Tap_To_Start_Activity;

import com.squareup.picasso.Picasso;

public class TapImageLoadTask implements Runnable {

    public final Player_Start_Activity.TrendingItem target;
    public final AppViewHolder holder;

    public TapImageLoadTask(Player_Tap_To_Start_Activity.FeaturedAppsAdapter featuredAppsAdapter, Player_Start_Activity.TrendingItem trendingItem, AppViewHolder appViewHolder) {
        this.target = trendingItem;
        this.holder = appViewHolder;
    }

    @Override
    public void run() {
        Picasso.get().load(target.url).into(holder.appIcon, null);
    }

}
