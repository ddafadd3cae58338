/*
 * Robolectric tests of the lock settings screen that the main activity's drawer opens. Each test
 * starts a fresh main activity and opens the lock entry. It checks what the switch and the change
 * button write to the ONOFF preferences and which activity or toast follows. Setup empties the
 * shadow's queue of started activities, so only intents from the test itself remain.
 */
package app.ads.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.taldaro.music.video.hdplayer.R;
import com.taldaro.music.video.hdplayer.activities.MainActivity;
import com.taldaro.music.video.hdplayer.lock.ChangePassword;
import com.taldaro.music.video.hdplayer.lock.FirstActivity;

import ui.animation.MediaRows;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    private MainActivity activity;
    private SettingsFragment settings;
    private SharedPreferences onOff;

    /** The lock settings, as the drawer's lock entry opens them. */
    @Before
    public void open() throws Exception {
        activity = MediaRows.startMain();
        activity.navView.getMenu().performIdentifierAction(R.id.lock, 0);
        // Idling the main looper runs the fragment transaction that the menu action queued, before
        // the fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(activity).clearNextStartedActivities();
        // The lock settings fragment is added under the tag 'folders', the same tag the folder and
        // hidden-video screens are found by.
        settings = (SettingsFragment) activity.getFragmentManager().findFragmentByTag("folders");
        onOff = activity.getSharedPreferences("ONOFF", Context.MODE_PRIVATE);
    }

    private String nextStarted() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Returns null once the queue is empty, so assertNull shows that no activity was started.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void switchStoresTheFlagAndOnOpensFirstActivity() {
        settings.lockSwitch.performClick();
        assertTrue(onOff.getBoolean("Check", false));
        assertEquals(FirstActivity.class.getName(), nextStarted());

        // The second click turns the lock off; the flag must read false even with a default of
        // true, which proves the value was written.
        settings.lockSwitch.performClick();
        assertFalse(onOff.getBoolean("Check", true));
        assertNull(nextStarted());
    }

    @Test
    public void changeOpensChangePasswordWhenOnElseAsksToSwitchOn() {
        settings.changeButton.performClick();
        assertEquals("Please Switch On", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        onOff.edit().putBoolean("Check", true).commit();
        settings.changeButton.performClick();
        assertEquals(ChangePassword.class.getName(), nextStarted());
    }
}
