package app.playdetail;

import com.taldaro.music.video.hdplayer.song.activity.PlayDetailActivity;

/**
 * Keeps the host passed at construction in a final field.
 */
public class PlayDetailCallback implements c.s.a.b_2.d_2 {

    public final PlayDetailActivity.Host host;

    public PlayDetailCallback(PlayDetailActivity.Host host) {
        this.host = host;
    }
}
