/*
 * Loads a trending item's icon URL into a row's icon view with Picasso, with no success or error
 * callback. run must execute on the main thread, as Picasso's into requires.
 */
package app.ads;

import com.taldaro.music.video.hdplayer.localad.Player_Start_Activity;

import com.squareup.picasso.Picasso;

public class ImageLoadTask implements Runnable {

    public final Player_Start_Activity.TrendingItem target;
    public final AppViewHolder holder;

    public ImageLoadTask(Player_Start_Activity.TrendingAdapter trendingAdapter, Player_Start_Activity.TrendingItem trendingItem, AppViewHolder appViewHolder) {
        this.target = trendingItem;
        this.holder = appViewHolder;
    }

    @Override
    public void run() {
        Picasso.get().load(target.url).into(holder.appIcon, null);
    }
}
