/*
 * Robolectric tests for Player_Tap_To_Start_Activity. With ads off, its buttons start their
 * targets at once and back opens the exit screen. With no config at all, privacy shows a toast
 * instead. With an "admob" config, Start goes through the interstitial, whose impression is posted
 * to AdServiceStandIn only once. Flow.reset() empties the static config list before each test, so
 * a test that adds none runs with none.
 */
package com.taldaro.music.video.hdplayer.localad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.taldaro.music.video.hdplayer.R;
import com.taldaro.music.video.hdplayer.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import adservice.AdServiceStandIn;
import app.ads.registration.DeviceIdReporterTwo;

@RunWith(RobolectricTestRunner.class)
public class TapToStartActivityTest {
    /**
     * Key under which AdServiceStandIn.posts counts requests to the impression endpoint.
     */
    private static final String IMPRESSIONS = "projectmanagement.adserver.example/localads/updatedownloadcount.php";

    @Before
    public void setUp() throws Exception {
        Flow.reset();
    }

    @Test
    public void buttonsOpenTheirTargetsAndBackOpensTheExitScreen() {
        // Every screen switch is "off", so no interstitial intervenes and each click has started
        // its activity before the next line reads it.
        Player_MyApp.adConfigs.add(Flow.config("off"));
        Player_Tap_To_Start_Activity tap = Robolectric.setupActivity(Player_Tap_To_Start_Activity.class);

        tap.findViewById(R.id.start).performClick();
        assertEquals(MainActivity.class.getName(), Flow.next().getComponent().getClassName());
        tap.findViewById(R.id.new_ads).performClick();
        assertEquals(Player_New_Ads.class.getName(), Flow.next().getComponent().getClassName());
        tap.findViewById(R.id.share).performClick();
        // Share starts a chooser; the text of the wrapped intent must include this package's store
        // details id.
        Intent share = Flow.next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.taldaro.music.video.hdplayer"));
        tap.findViewById(R.id.rate).performClick();
        assertEquals("market://details?id=com.taldaro.music.video.hdplayer", Flow.next().getDataString());
        tap.findViewById(R.id.privacy).performClick();
        // Privacy opens the privacyPolicy of the config added above.
        assertEquals("https://policy.example/p.htm", Flow.next().getDataString());
        // Back both starts the exit screen and finishes this one.
        tap.onBackPressed();
        assertEquals(Player_AdViewExitActivity.class.getName(), Flow.next().getComponent().getClassName());
        assertTrue(tap.isFinishing());
    }

    @Test
    public void privacyWithoutAConfigAsksForAConnection() {
        // No config was added, so there is no policy to open: only a toast shows and no activity
        // starts.
        Robolectric.setupActivity(Player_Tap_To_Start_Activity.class).findViewById(R.id.privacy).performClick();

        assertEquals("please connect internet connection", ShadowToast.getTextOfLatestToast());
        assertNull(Flow.next());
    }

    /** Starts the screen, waits for its admob interstitial and taps Start, which shows it. */
    private static Player_Tap_To_Start_Activity startThroughTheInterstitial() throws Exception {
        Player_Tap_To_Start_Activity tap = Robolectric.setupActivity(Player_Tap_To_Start_Activity.class);
        // Start is tapped only once the ad has loaded, so the click shows the interstitial and
        // MainActivity is reached through it.
        assertTrue(Flow.until(DeviceIdReporterTwo.adClient::isLoaded));
        tap.findViewById(R.id.start).performClick();
        assertEquals(MainActivity.class.getName(), Flow.started());
        return tap;
    }

    @Test
    public void anImpressionPostsTheCountOnce() throws Exception {
        Player_MyApp.adConfigs.add(Flow.config("admob"));
        Player_Tap_To_Start_Activity first = startThroughTheInterstitial();
        // The first post must have succeeded before the second run starts, so the count below does
        // not race the first request.
        assertTrue(Flow.until(() -> first.impressionSuccessCode == 1));

        startThroughTheInterstitial();
        // The second impression may post from another thread; the wait gives such a post time to
        // arrive and be counted.
        Thread.sleep(300);

        // A count of 1 after two impressions shows that later impressions do not post again.
        assertEquals(Integer.valueOf(1), AdServiceStandIn.posts.get(IMPRESSIONS));
    }
}
