package app.ads;

import com.taldaro.music.video.hdplayer.localad.Player_New_Ads;
import com.taldaro.music.video.hdplayer.localad.Player_Start_Activity;

/**
 * When run, passes appInfo.url and config.appIcon to Picasso; the adapter argument is not stored.
 */
public class DeferredRequestTask implements Runnable{

    public DeferredRequestTask(Player_New_Ads.TrendingAdsAdapter adsAdapter, Player_Start_Activity.TrendingItem appInfo, AppViewHolder config) {

        this.appInfo = appInfo;
        this.config = config;
    }

    public final AppViewHolder config;
    public final Player_Start_Activity.TrendingItem appInfo;
    @Override
    public void run() {
        com.squareup.picasso.Picasso.get().load(appInfo.url).into(config.appIcon, null);
    }
}
