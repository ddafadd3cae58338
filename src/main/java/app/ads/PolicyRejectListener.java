/*
 * Callback of type f.a.a.a.b_2.a for Player_Start_Activity: a() logs that policies were not
 * accepted and finishes the activity, while b(boolean) does nothing.
 */
package app.ads;

import android.util.Log;

import com.taldaro.music.video.hdplayer.localad.Player_Start_Activity;

public class PolicyRejectListener implements f.a.a.a.b_2.a {
    public final Player_Start_Activity activity;

    public PolicyRejectListener(Player_Start_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        Log.e("Music_MainActivity", "Policies not accepted");

        activity.finish();
    }

    @Override
    public void b(boolean isFirstRun) {

    }
}
