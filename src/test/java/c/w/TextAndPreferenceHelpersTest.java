/*
 * Checks AppUtils' size, duration and date formatting and its string preference helpers, with
 * Robolectric supplying the application context the preferences need.
 */
package c.w;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextAndPreferenceHelpersTest {

    @Test
    public void formatsSizeDurationAndDate() {
        assertEquals("512 B", AppUtils.formatSize(512, false));
        // 1536 is 1.5 × 1024 and 1572864 is 1.5 × 1024 × 1024, so the units step by 1024 and keep
        // one decimal.
        assertEquals("1.5 KB", AppUtils.formatSize(1536, false));
        assertEquals("1.5 MB", AppUtils.formatSize(1572864, false));
        // Durations are millisecond strings: 65000 is 65 s, shown as 1:05, and 3723000 is 1 h 2 m
        // 3 s, which adds an hour field.
        assertEquals("1:05", AppUtils.formatDuration("65000"));
        assertEquals("1:02:03", AppUtils.formatDuration("3723000"));
        assertNull(AppUtils.formatDuration(null));
        // The date is formatted in the default time zone, so the zone is pinned to keep the
        // expected day from shifting with the machine.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        assertEquals("05 Jan 2021", AppUtils.formatDate(1609804800000L));
    }

    @Test
    public void storesAndReadsAStringPreference() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("", AppUtils.getString(context, "password"));
        AppUtils.putString(context, "password", "1234");
        assertEquals("1234", AppUtils.getString(context, "password"));
    }
}
