/*
 * Opens a status in DisplayActivity when its thumbnail is tapped, possibly after an interstitial
 * ad. The ad network named by the first entry of Player_MyApp.adConfigs picks the path. When that
 * network's interstitial is loaded, it is shown and the ad's close listener opens the item later.
 * Otherwise the item opens at once. The tapped index is stored on the adapter first, because the
 * ad listeners read it from there rather than from this listener.
 */
package app.status.gallery;

import android.content.Intent;
import android.view.View;

import com.taldaro.music.video.hdplayer.localad.Player_MyApp;
import com.taldaro.music.video.hdplayer.status.DisplayActivity;

public class PlayClickListener implements View.OnClickListener {
    public final StatusAdapter2.StatusViewHolder holder;
    public final int position;

    public PlayClickListener(StatusAdapter2.StatusViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = null;

        // Written before any branch so that an ad listener, which runs only when the ad closes,
        // opens this tapped row rather than one from an earlier tap.
        holder.adapter.selectedIndex = position;
        if (Player_MyApp.adConfigs != null && Player_MyApp.adConfigs.size() > 0) {
            if (Player_MyApp.adConfigs.get(0).checkAdWhtVidoAdt.equals("admob")) {
                // When isLoaded() is true, show() is called and no intent is built, so the item is
                // not opened here.
                if (holder.adapter.admobInterstitialAd.isLoaded()) {
                    holder.adapter.admobInterstitialAd.show();
                } else {
                    intent = new Intent(holder.adapter.activity, DisplayActivity.class);
                }
            } else {
                if (Player_MyApp.adConfigs.get(0).checkAdWhtVidoAdt.equals("fb")) {
                    // The fb interstitial is only created when the config said fb at holder
                    // creation, so it can be null here.
                    if (holder.adapter.fbInterstitialAd != null &&
                            holder.adapter.fbInterstitialAd.isAdLoaded()) {
                        holder.adapter.fbInterstitialAd.show();
                    } else {
                        intent = new Intent(holder.adapter.activity, DisplayActivity.class);
                    }

                } else {
                    if (Player_MyApp.adConfigs.get(0).checkAdWhtVidoAdt.equals("off")) {
                        intent = new Intent(holder.adapter.activity, DisplayActivity.class);
                    } else {
                        intent = new Intent(holder.adapter.activity, DisplayActivity.class);
                    }
                }
            }
        } else {
            intent = new Intent(holder.adapter.activity, DisplayActivity.class);
        }

        // No intent means an interstitial is shown; its listener opens the status afterwards
        if (intent != null) {
            intent.putExtra("videos", holder.adapter.items.get(holder.adapter.selectedIndex));
            holder.adapter.activity.startActivity(intent);
        }
    }
}
