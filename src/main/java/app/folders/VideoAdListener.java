/*
 * Passes AdMob interstitial events to its VideoListFragment. On close it replays the saved tap on
 * the row under it and requests the next ad; load results are ignored.
 */
package app.folders;

import com.google.android.gms.ads.AdListener;

public class VideoAdListener extends AdListener {
    public final VideoListFragment fragment;

    public VideoAdListener(VideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdClosed() {
        fragment.onClick(fragment.recyclerView.findChildViewUnder(fragment.lastEvent.getX(), fragment.lastEvent.getY()));
        fragment.loadAdRequest();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

    }

    @Override
    public void onAdLoaded() {

    }
}
