package app.status.gallery;

import android.content.Intent;

import com.taldaro.music.video.hdplayer.status.DisplayActivity;
import com.google.android.gms.ads.AdListener;

/**
 * Only onAdClosed() acts: it opens the item at adapter.selectedIndex, which PlayClickListener sets
 * before calling show(), then requests the next ad.
 */
public class AdmobInterstitialListener extends AdListener {

    public final StatusAdapter2 adapter;

    public AdmobInterstitialListener(StatusAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdClosed() {
        Intent intent = new Intent(adapter.activity, DisplayActivity.class);

        intent.putExtra("videos", adapter.items.get(adapter.selectedIndex));
        adapter.activity.startActivity(intent);
        adapter.loadAdmobAd();
    }
}
