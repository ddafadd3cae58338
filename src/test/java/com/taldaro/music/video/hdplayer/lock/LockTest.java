/*
 * Robolectric tests for the calculator-style lock screen FirstActivity and for ChangePassword.
 * type() clicks digit views, lastMessage() and okay() read and dismiss the message dialog in the
 * content frame, and the PIN is stored and read through AppUtils under "password". The tests check
 * that the first four digits set a PIN and the same four unlock, that a calculation equal to the
 * PIN unlocks, that wrong or short entries show messages, and that ChangePassword stores a new PIN
 * only once it is confirmed.
 */
package com.taldaro.music.video.hdplayer.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taldaro.music.video.hdplayer.R;
import com.taldaro.music.video.hdplayer.activities.MainActivity;
import com.taldaro.music.video.hdplayer.localad.Player_MyApp;

import c.w.AppUtils;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LockTest {
    /**
     * Indexed by digit value, so DIGITS[d - '0'] maps '0'..'9' to their views; the order must run
     * 0 through 9.
     */
    private static final int[] DIGITS = {R.id.tv_Zero, R.id.tv_One, R.id.tv_Two, R.id.tv_Three, R.id.tv_Foure,
            R.id.tv_Five, R.id.tv_Six, R.id.tv_Seven, R.id.tv_Eight, R.id.tv_Nine};

    @Before
    public void noConfig() {
        // Emptying the static config list makes these screens run with no ad config.
        Player_MyApp.adConfigs.clear();
    }

    private static void type(Activity activity, String digits) {
        for (char d : digits.toCharArray()) activity.findViewById(DIGITS[d - '0']).performClick();
    }

    /** The text of the last message dialog shown over the screen. */
    private static String lastMessage(Activity activity) {
        // The dialog sits in the activity's content frame, so each child is searched for tvMsg;
        // the last child holding one wins, giving the most recent message.
        ViewGroup content = activity.findViewById(android.R.id.content);
        String message = null;
        for (int i = 0; i < content.getChildCount(); i++) {
            TextView text = content.getChildAt(i).findViewById(R.id.tvMsg);
            if (text != null) message = text.getText().toString();
        }
        return message;
    }

    /** Presses Okay on the message dialog; only then can the next one show. */
    private static void okay(Activity activity) {
        activity.findViewById(R.id.btnOkay).performClick();
        // One second of looper time runs after the click so that delayed work it posted completes
        // before the test types again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void firstFourDigitsSetThePinAndTheSameDigitsUnlock() {
        AppUtils.putString(RuntimeEnvironment.getApplication(), "password", "");
        FirstActivity lock = Robolectric.buildActivity(FirstActivity.class).setup().get();

        type(lock, "0123");
        // The PIN is stored after the first four digits, before confirmation, and the title
        // switches to confirming; the screen finishes only when the same digits are typed again.
        assertEquals("0123", AppUtils.getString(lock, "password"));
        assertEquals("Confirm Password", lock.titleView.getText().toString());
        assertFalse(lock.isFinishing());
        type(lock, "0123");
        assertTrue(lock.isFinishing());
    }

    @Test
    public void aCalculationThatEqualsThePinUnlocks() {
        AppUtils.putString(RuntimeEnvironment.getApplication(), "password", "1234");
        FirstActivity lock = Robolectric.buildActivity(FirstActivity.class).setup().get();

        // 617 × 2 = 1234, the stored PIN, so the lock finishes only when the second operand is
        // typed, not when the operator is pressed.
        type(lock, "617");
        lock.findViewById(R.id.iv_Multiplication).performClick();
        assertFalse(lock.isFinishing());
        type(lock, "2");
        assertTrue(lock.isFinishing());
    }

    @Test
    public void aWrongPinOrALengthOtherThanFourIsRefused() {
        AppUtils.putString(RuntimeEnvironment.getApplication(), "password", "1234");
        FirstActivity lock = Robolectric.buildActivity(FirstActivity.class).setup().get();

        // Four digits are checked as soon as the fourth is typed, so a wrong PIN shows the
        // mismatch message at once.
        type(lock, "5678");
        assertEquals("Password does not match try again!", lastMessage(lock));
        // Dismissed before typing again so the next check can show its own message.
        okay(lock);
        type(lock, "123");
        // Three digits are not checked on their own; Equal forces the check, which refuses any
        // length but 4 and leaves the screen open.
        lock.findViewById(R.id.iv_Equal).performClick();
        assertEquals("Password length must be 4", lastMessage(lock));
        assertFalse(lock.isFinishing());
    }

    @Test
    public void changePasswordSetsTheNewPinOnceConfirmed() {
        AppUtils.putString(RuntimeEnvironment.getApplication(), "password", "1234");
        ChangePassword change = Robolectric.buildActivity(ChangePassword.class).setup().get();
        // ChangePassword opens with a setup message that must be dismissed before digits are
        // typed.
        assertEquals("Setup New password", lastMessage(change));
        okay(change);

        type(change, "5678");
        // After one entry the old PIN is still stored; the new one replaces it only when
        // confirmed, after which a toast shows and MainActivity starts.
        assertEquals("1234", AppUtils.getString(change, "password"));
        type(change, "5678");
        assertEquals("5678", AppUtils.getString(change, "password"));
        assertEquals("Change Password Sucessfully", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(change).getNextStartedActivity().getComponent().getClassName());
    }
}
