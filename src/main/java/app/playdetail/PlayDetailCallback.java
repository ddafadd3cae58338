package app.playdetail;

import android.graphics.Color;

import androidx.palette.graphics.Palette;

import com.taldaro.music.video.hdplayer.song.activity.PlayDetailActivity;

/**
 * Keeps the host passed at construction in a final field.
 */
public class PlayDetailCallback implements Palette.PaletteAsyncListener {

    public final PlayDetailActivity.Host host;

    public PlayDetailCallback(PlayDetailActivity.Host host) {
        this.host = host;
    }

    /**
     * The host's header takes the cover's dark muted colour, dark grey when the cover has none.
     */
    @Override
    public void onGenerated(Palette palette) {
        host.header.setBackgroundColor(palette.getDarkMutedColor(Color.DKGRAY));
    }
}
