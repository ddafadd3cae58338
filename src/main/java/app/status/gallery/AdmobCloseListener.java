package app.status.gallery;

import android.content.Intent;

import com.taldaro.music.video.hdplayer.status.DisplayActivity;

/**
 * Shares one adapter's state. b() opens the item at adapter.selectedPosition, which
 * StatusImageClickListener sets before showing the admob interstitial.
 */
public class AdmobCloseListener extends d.e.b.b.a.c_2 {

    public final StatusAdapter adapter;

    public AdmobCloseListener(StatusAdapter statusAdapter) {
        adapter = statusAdapter;
    }

    @Override
    public void g() {
    }

    @Override
    public void c(int errorCode) {
    }

    @Override
    public void b() {
        // Opens the selected status and loads the next interstitial.
        Intent intent = new Intent(adapter.activity, DisplayActivity.class);
        // Still reads the index stored at tap time, so the list must not have shrunk below it.
        intent.putExtra("images", adapter.items.get(adapter.selectedPosition));
        adapter.activity.startActivity(intent);
        adapter.loadInterstitial();
    }
}
