package app.ads;

import com.taldaro.music.video.hdplayer.localad.Player_Start_Activity;

import d.h.a.u;

/**
 * Loads the item's url into the holder's icon view. The adapter argument is not stored; the task
 * keeps only the item and holder.
 */
public class ImageLoadTask implements Runnable {

    public final Player_Start_Activity.TrendingItem target;
    public final AppViewHolder holder;

    public ImageLoadTask(Player_Start_Activity.TrendingAdapter trendingAdapter, Player_Start_Activity.TrendingItem trendingItem, AppViewHolder appViewHolder) {
        this.target = trendingItem;
        this.holder = appViewHolder;
    }

    @Override
    public void run() {
        u.d().e(target.url).a(holder.appIcon, null);
    }
}
