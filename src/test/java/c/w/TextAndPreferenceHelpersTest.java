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
        assertEquals("512 B", t.f0(512, false));
        assertEquals("1.5 KB", t.f0(1536, false));
        assertEquals("1.5 MB", t.f0(1572864, false));
        assertEquals("1:05", t.z0("65000"));
        assertEquals("1:02:03", t.z0("3723000"));
        assertNull(t.z0(null));
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        assertEquals("05 Jan 2021", t.g0(1609804800000L));
    }

    @Test
    public void storesAndReadsAStringPreference() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("", t.W(context, "password"));
        t.Q0(context, "password", "1234");
        assertEquals("1234", t.W(context, "password"));
    }
}
