package app.status.gallery;

import android.content.Intent;

import com.taldaro.music.video.hdplayer.status.DisplayActivity;
import com.google.android.gms.ads.AdListener;

/**
 * Shares one adapter's state. onAdClosed() opens the item at adapter.selectedPosition, which
 * StatusImageClickListener sets before showing the admob interstitial.
 */
public class AdmobCloseListener extends AdListener {

    public final StatusAdapter adapter;

    public AdmobCloseListener(StatusAdapter statusAdapter) {
        adapter = statusAdapter;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdClosed() {
        // Opens the selected status and loads the next interstitial.
        Intent intent = new Intent(adapter.activity, DisplayActivity.class);
        // Still reads the index stored at tap time, so the list must not have shrunk below it.
        intent.putExtra("images", adapter.items.get(adapter.selectedPosition));
        adapter.activity.startActivity(intent);
        adapter.loadInterstitial();
    }
}
