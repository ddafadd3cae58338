/*
 * Handles the fast-forward button by seeking the player held in the controller's controls field
 * ahead of its current position.
 */
package d.b.a.a.a.player;

import android.view.View;

import com.taldaro.music.video.hdplayer.activities.VideoPlayerActivity;

public class ForwardClickListener implements View.OnClickListener {

    public final PlayerController host;

    public ForwardClickListener(PlayerController host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // Skips ahead 10 seconds (10000 ms).
        VideoPlayerActivity player = host.controls;
        // Example: at 65000 ms the seek target is 75000 ms.
        player.seekTo(player.getCurrentPosition() + 10000);
    }
}
