/*
 * Handles the rewind button by seeking the controller's player 10000 ms back from its current
 * position.
 */
package d.b.a.a.a.player;

import android.view.View;

import com.taldaro.music.video.hdplayer.activities.VideoPlayerActivity;

public class RewindClickListener implements View.OnClickListener {
    public final PlayerController host;

    public RewindClickListener(PlayerController host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        VideoPlayerActivity player = host.controls;
        // Example: a position of 25000 ms becomes 15000 ms.
        player.seekTo(player.getCurrentPosition() - 10000);
    }
}
