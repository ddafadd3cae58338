/*
 * Handles a tap on an image cell by opening DisplayActivity for that item, showing an interstitial
 * first when one is configured and loaded. When an ad is shown the method returns early, and the
 * matching close listener opens the item later using selectedPosition; otherwise the intent is
 * built and started here.
 */
package app.status.gallery;

import android.content.Intent;
import android.view.View;

import com.taldaro.music.video.hdplayer.localad.Player_MyApp;
import com.taldaro.music.video.hdplayer.status.DisplayActivity;

public class StatusImageClickListener implements View.OnClickListener {
    public final StatusAdapter.StatusViewHolder holder;
    public final int position;

    public StatusImageClickListener(StatusAdapter.StatusViewHolder statusViewHolder, int position) {
        this.holder = statusViewHolder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Stored before any branch, because the ad close callbacks read it after the ad is
        // dismissed.
        holder.adapter.selectedPosition = position;
        Intent intent;
        if (Player_MyApp.adConfigs != null && Player_MyApp.adConfigs.size() > 0) {
            if (Player_MyApp.adConfigs.get(0).checkAdWhtImgAdt.equals("admob")) {
                // admobInterstitial is built in onCreateViewHolder under this same "admob"
                // setting, so it is read here without a null check.
                if (holder.adapter.admobInterstitial.isLoaded()) {
                    holder.adapter.admobInterstitial.show();
                    return;
                } else {
                    // admob is not ready to show
                    intent = new Intent(holder.adapter.activity, DisplayActivity.class);
                }
            } else if (Player_MyApp.adConfigs.get(0).checkAdWhtImgAdt.equals("fb")) {
                // fb is enabled
                if (holder.adapter.interstitialAd != null && holder.adapter.interstitialAd.isAdLoaded()) {
                    // show fb interstitial
                    holder.adapter.interstitialAd.show();
                    return;
                } else {
                    // still loading or no ad available
                    intent = new Intent(holder.adapter.activity, DisplayActivity.class);
                }
            } else if (Player_MyApp.adConfigs.get(0).checkAdWhtImgAdt.equals("off")) {
                // all ads are off
                intent = new Intent(holder.adapter.activity, DisplayActivity.class);
            } else
                intent = new Intent(holder.adapter.activity, DisplayActivity.class);
        } else {
            // no ad config available
            intent = new Intent(holder.adapter.activity, DisplayActivity.class);
        }

        // Reads through selectedPosition, which equals position here, so this matches what the ad
        // callbacks put in the "images" extra.
        intent.putExtra("images", holder.adapter.items.get(holder.adapter.selectedPosition));
        holder.adapter.activity.startActivity(intent);
    }
}
