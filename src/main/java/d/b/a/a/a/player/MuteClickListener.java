/*
 * Mutes the device's music stream when tapped and shows a short Mute toast.
 */
package d.b.a.a.a.player;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

public class MuteClickListener implements View.OnClickListener {
    public final PlayerController host;

    public MuteClickListener(PlayerController host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        AudioManager manager = (AudioManager) host.activity.getSystemService(Context.AUDIO_SERVICE);
        // From API 23 (M), muting goes through adjustStreamVolume with ADJUST_MUTE and flags 0, so
        // no volume panel appears; older releases use setStreamMute.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            manager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, 0);
        } else {
            manager.setStreamMute(AudioManager.STREAM_MUSIC, true);
        }
        Toast.makeText(host.activity, "Mute", Toast.LENGTH_SHORT).show();
    }
}
