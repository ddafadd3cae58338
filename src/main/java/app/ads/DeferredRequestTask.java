package app.ads;

import com.taldaro.music.video.hdplayer.localad.Player_New_Ads;
import com.taldaro.music.video.hdplayer.localad.Player_Start_Activity;

/**
 * When run, passes appInfo.url and holder.appIcon to Picasso; the adapter argument is not stored.
 */
public class DeferredRequestTask implements Runnable{

    public DeferredRequestTask(Player_New_Ads.TrendingAdsAdapter adsAdapter, Player_Start_Activity.TrendingItem appInfo, AppViewHolder holder) {

        this.appInfo = appInfo;
        this.holder = holder;
    }

    public final AppViewHolder holder;
    public final Player_Start_Activity.TrendingItem appInfo;
    @Override
    public void run() {
        com.squareup.picasso.Picasso.get().load(appInfo.url).into(holder.appIcon, null);
    }
}
