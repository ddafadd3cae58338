/*
 * Helpers shared by the localad tests. reset() clears the static lists those tests fill, restarts
 * AdServiceStandIn and sets up PicassoProvider, and config() builds an AdConfig. until(), next()
 * and started() run the main looper and report which activity was launched. Tests call reset() in
 * @Before before adding configs, and use until() wherever a result comes from another thread.
 */
package com.taldaro.music.video.hdplayer.localad;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.squareup.picasso.PicassoProvider;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import adservice.AdServiceStandIn;
import app.ads.AdConfig;

/** What the launch flow tests share: fresh static lists, the ad service stand-in, the main looper. */
class Flow {

    static void reset() throws Exception {
        Player_MyApp.adConfigs.clear();
        Player_MyApp.appItems.clear();
        // Replaced rather than cleared, so a list still referenced from an earlier test is not the
        // one this test fills.
        Player_Start_Activity.appItems = new ArrayList<>();
        Player_Start_Activity.trendingItems.clear();
        AdServiceStandIn.start();
        // PicassoProvider is set up here so the screens under test can use Picasso.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** A config whose ads all come from network, with ids set. */
    static AdConfig config(String network) {
        AdConfig config = new AdConfig();
        // Every id field is set, so no ad path stops for want of an id.
        config.admobAppId = config.admobInterId = config.admobNativeId = config.fbInter = config.fbNative = config.nativeBanner = "id";
        // All four screen switches take the same network, so one argument such as "admob" or "off"
        // sets every screen alike.
        config.checkAdNative = config.checkAdGetStarted = config.checkAdTapToStart = config.checkAdAdviewExit = network;
        config.checkGamezopBtn = "on";
        config.privacyPolicy = "https://policy.example/p.htm";
        return config;
    }

    /** Runs the main looper, 100 ms of its clock a turn, until done holds or 15 s have passed. */
    static boolean until(BooleanSupplier done) throws InterruptedException {
        // The limit runs on the wall clock because the awaited work may run on other threads; the
        // 10 ms sleep yields to them, and each turn advances the looper clock 100 ms so delayed
        // main-thread tasks come due.
        for (long end = System.currentTimeMillis() + 15000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Checked once more so a condition that became true during the last turn still returns
        // true.
        return done.getAsBoolean();
    }

    static Intent next() {
        // Each call removes the intent it returns, so a second call gives the next one, or null
        // when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next activity started, waiting for it; null if none. */
    static String started() throws InterruptedException {
        Intent[] intent = {null};
        // The first non-null intent is kept in the array, and the short-circuit stops next() from
        // being called again, so the final check inside until() cannot consume and lose it.
        until(() -> intent[0] != null || (intent[0] = next()) != null);
        return intent[0] == null ? null : intent[0].getComponent().getClassName();
    }
}
