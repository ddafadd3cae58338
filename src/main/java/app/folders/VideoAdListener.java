package app.folders;

public class VideoAdListener extends d.e.b.b.a.c_2 {
    public final VideoListFragment fragment;

    public VideoAdListener(VideoListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Acts on the row under the saved tap in lastEvent, then requests another AdMob ad.
     */
    @Override
    public void b() {
        fragment.onClick(fragment.recyclerView.findChildViewUnder(fragment.lastEvent.getX(), fragment.lastEvent.getY()));
        fragment.loadAdRequest();
    }

    @Override
    public void c(int i) {

    }

    @Override
    public void g() {

    }
}
