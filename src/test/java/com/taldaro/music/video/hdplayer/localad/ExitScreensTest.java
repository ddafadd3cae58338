/*
 * Robolectric tests for the exit and thank-you screens. They check that the exit button shows a
 * loaded interstitial before opening Player_ThankYou_Activity, that its No and Yes buttons open
 * the tap-to-start screen or finish, and that tapping a listed app opens its store page.
 * Flow.reset() runs before each test because the tests add to static config and app lists that
 * would otherwise carry over.
 */
package com.taldaro.music.video.hdplayer.localad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.taldaro.music.video.hdplayer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads.registration.DeviceIdReporterThree;

@RunWith(RobolectricTestRunner.class)
public class ExitScreensTest {

    @Before
    public void setUp() throws Exception {
        Flow.reset();
    }

    @Test
    public void exitShowsTheLoadedInterstitialThenOpensThankYou() throws Exception {
        Player_MyApp.adConfigs.add(Flow.config("admob"));
        Player_AdViewExitActivity exit = Robolectric.setupActivity(Player_AdViewExitActivity.class);
        // The ad client loads asynchronously, so the looper runs until it reports loaded before
        // the exit click.
        assertTrue(Flow.until(DeviceIdReporterThree.adClient::isLoaded));

        exit.findViewById(R.id.exit).performClick();

        // The click starts nothing by itself; the thank-you screen is opened only after the
        // interstitial path, which Flow.started() waits for.
        assertNull(Flow.next());
        assertEquals(Player_ThankYou_Activity.class.getName(), Flow.started());
    }

    @Test
    public void thankYouYesFinishesTheTaskAndNoOpensTapToStart() {
        Player_ThankYou_Activity thanks = Robolectric.setupActivity(Player_ThankYou_Activity.class);

        thanks.findViewById(R.id.no).performClick();
        assertEquals(Player_Tap_To_Start_Activity.class.getName(), Flow.next().getComponent().getClassName());
        thanks.findViewById(R.id.yes).performClick();
        assertTrue(thanks.isFinishing());
    }

    @Test
    public void aStoreTapOpensTheMarketPageOfThePackage() throws Exception {
        Player_MyApp.AppItem app = new Player_MyApp.AppItem();
        app.appName = "Photo Editor";
        app.packageName = "com.example.photoeditor";
        app.iconUrl = "https://api.example/localads/icons/photoeditor.png";
        // The item is added before launch so the exit screen's list has exactly the one row the
        // wait below expects.
        Player_Start_Activity.appItems.add(app);
        RecyclerView list = Robolectric.setupActivity(Player_AdViewExitActivity.class).findViewById(R.id.ad_recycle_view);
        assertTrue(Flow.until(() -> list.getChildCount() == 1));

        list.getChildAt(0).performClick();

        // The expected store URI carries only packageName; appName and iconUrl play no part in it.
        assertEquals("market://details?id=com.example.photoeditor", Flow.next().getDataString());
    }
}
