package app.status.gallery;

import android.content.Intent;

import com.taldaro.music.video.hdplayer.status.DisplayActivity;

/**
 * Only b() acts: it opens the item at adapter.selectedIndex, which PlayClickListener sets before
 * calling f(), then requests the next ad.
 */
public class AdmobInterstitialListener extends d.e.b.b.a.c_2 {

    public final StatusAdapter2 adapter;

    public AdmobInterstitialListener(StatusAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void g() {
    }

    @Override
    public void c(int errorCode) {
    }

    @Override
    public void b() {
        Intent intent = new Intent(adapter.activity, DisplayActivity.class);

        intent.putExtra("videos", adapter.items.get(adapter.selectedIndex));
        adapter.activity.startActivity(intent);
        adapter.loadAdmobAd();
    }
}
