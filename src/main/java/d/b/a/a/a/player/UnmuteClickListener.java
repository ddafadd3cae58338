/*
 * Unmutes the device's music stream; it is the counterpart of MuteClickListener but shows no
 * toast.
 */
package d.b.a.a.a.player;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.view.View;

public class UnmuteClickListener implements View.OnClickListener {
    public final PlayerController host;

    public UnmuteClickListener(PlayerController host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        AudioManager manager = (AudioManager) host.activity.getSystemService(Context.AUDIO_SERVICE);
        // API 23 and up use ADJUST_UNMUTE with no flags, so no volume panel appears; older
        // versions use setStreamMute(false).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            manager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, 0);
        } else {
            manager.setStreamMute(AudioManager.STREAM_MUSIC, false);
        }
    }
}
