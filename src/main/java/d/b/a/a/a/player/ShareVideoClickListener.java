/*
 * Opens the system share chooser for the video in VideoPlayerActivity's static videoUri, typed as
 * video/mp4 and titled Share video.... The static field is read at tap time, so the chooser shares
 * whichever video was last stored there.
 */
package d.b.a.a.a.player;

import android.app.Activity;
import android.net.Uri;
import android.view.View;

import androidx.core.app.ShareCompat;

import com.taldaro.music.video.hdplayer.activities.VideoPlayerActivity;

public class ShareVideoClickListener implements View.OnClickListener {

    public final PlayerController host;

    public ShareVideoClickListener(PlayerController host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        Activity activity = host.activity;
        ShareCompat.IntentBuilder builder = ShareCompat.IntentBuilder.from(activity);
        Uri uri = VideoPlayerActivity.videoUri;

        builder.setStream(uri);

        builder.setType("video/mp4");
        builder.setChooserTitle("Share video...");
        builder.startChooser();

    }
}
