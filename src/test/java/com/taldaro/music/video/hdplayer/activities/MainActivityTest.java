/*
 * Runs MainActivity under Robolectric against MediaRows and a static ad config list, and checks
 * the video scan, drawer and bottom-navigation routing, interstitial gating and the game banner.
 * Each test builds a fresh activity through start, which calls MediaRows.grant first. Fragments
 * are looked up by tag after idling the paused main looper, because transactions and scan results
 * are posted. Player_MyApp.adConfigs and MainActivity.videos are static, so the list is cleared
 * before each test and the videos list is reset where counts are checked.
 */
package com.taldaro.music.video.hdplayer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.taldaro.music.video.hdplayer.R;
import com.taldaro.music.video.hdplayer.localad.Player_MyApp;
import com.taldaro.music.video.hdplayer.lock.FirstActivity;
import com.taldaro.music.video.hdplayer.song.activity.SongMainActivity;

import app.ads.AdConfig;
import app.ads.lock.SettingsFragment;
import app.folders.FoldersFragment;
import app.folders.VideoListFragment;
import app.hidden.ui.HiddenVideosFragment;
import app.model.TrackKey;
import app.model.VideoItem;
import app.status.gallery.StatusTabsFragment;
import ui.animation.MediaRows;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** A config with every network off; the test then turns on what it checks. */
    public static AdConfig config() {
        // Every ad switch is off, so only the field a test turns on can change the flow, and both
        // interstitial ids are filled so a network that is turned on has a unit to load.
        AdConfig c = new AdConfig();
        c.checkGamezopBtn = c.checkAdMain = c.checkAdBanner = c.checkAdMainFolder = c.checkAdVideoListFar = "off";
        c.checkAdLockSetAct = c.checkAdNative = "off";
        c.admobInterId = c.fbInter = "test-unit";
        // Registered in the static list and also returned, so a test can edit fields after this
        // call and an activity started later sees the edits.
        Player_MyApp.adConfigs.add(c);
        return c;
    }

    private static MainActivity start() {
        MediaRows.grant();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Object shown(MainActivity activity, String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        // Tagged sections live in the framework FragmentManager, not the support one used for the
        // status tabs.
        return activity.getFragmentManager().findFragmentByTag(tag);
    }

    @Before
    public void clearConfig() {
        Player_MyApp.adConfigs.clear();
    }

    @Test
    public void scanListsVideosNewestFirstAndFoldersByParentWithCountAndSize() throws Exception {
        MediaRows.install();
        // The third argument decides the order: 400, 300, 200, 100 gives secret, new, mid, old.
        // The fourth is summed as size, so Movies holds 10 + 20 = 30.
        MediaRows.add("Movies", "old.mp4", 100, 10);
        MediaRows.add("Camera", "mid.mp4", 200, 5);
        MediaRows.add("Movies", "new.mp4", 300, 20);
        MediaRows.add(".AHidden", "secret.mp4", 400, 7);
        // Reset so videos from an earlier test don't inflate the count.
        MainActivity.videos = new ArrayList<>();

        MainActivity activity = start();
        // The scan finishes off the main thread, so this waits for all four rows and a hidden
        // progress bar.
        MediaRows.await(() -> MainActivity.videos.size() == 4 && activity.progressBar.getVisibility() != View.VISIBLE);

        List<String> names = new ArrayList<>();
        for (VideoItem v : MainActivity.videos) names.add(v.displayName);
        assertEquals("[secret.mp4, new.mp4, mid.mp4, old.mp4]", names.toString());
        // The .AHidden folder gets no folder entry even though its video appears in the list.
        assertEquals(2, MainActivity.folders.size());
        TrackKey camera = MainActivity.folders.get(0), movies = MainActivity.folders.get(1);
        assertEquals("Camera", camera.key);
        assertEquals("Movies", movies.key);
        assertEquals(2, movies.videoCount);
        assertEquals(30, movies.totalSize);
        assertEquals(2, ((FoldersFragment) shown(activity, "folders")).adapter.getItemCount());
    }

    @Test
    public void drawerHideEntryFollowsTheLockAndLockEntryOpensLockSettings() {
        MainActivity activity = start();
        Context app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the value is in place before the menu action reads it.
        app.getSharedPreferences("ONOFF", Context.MODE_PRIVATE).edit().putBoolean("Check", true).commit();

        activity.navView.getMenu().performIdentifierAction(R.id.hide, 0);
        // With Check true, the hide entry shows the hidden list and also starts FirstActivity;
        // with false it shows lock settings instead.
        assertTrue(shown(activity, "folders") instanceof HiddenVideosFragment);
        assertEquals(FirstActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        app.getSharedPreferences("ONOFF", Context.MODE_PRIVATE).edit().putBoolean("Check", false).commit();
        activity.navView.getMenu().performIdentifierAction(R.id.hide, 0);
        assertTrue(shown(activity, "folders") instanceof SettingsFragment);
        assertEquals("Lock Setting", activity.getSupportActionBar().getTitle());

        activity.navView.getMenu().performIdentifierAction(R.id.nav_videos, 0);
        assertTrue(shown(activity, "videos") instanceof VideoListFragment);
        // The lock entry opens the same settings fragment with its own title.
        activity.navView.getMenu().performIdentifierAction(R.id.lock, 0);
        assertTrue(shown(activity, "folders") instanceof SettingsFragment);
        assertEquals("Video Lock Settings", activity.getSupportActionBar().getTitle());
    }

    @Test
    public void bottomNavigationOpensTheSectionAtOnceWithoutALoadedAd() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File statuses = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        statuses.mkdirs();
        // An empty file is enough for the status tab to list it.
        new File(statuses, "v.mp4").createNewFile();
        MainActivity activity = start();

        activity.bottomNavigation.setSelectedItemId(R.id.navigation_videos);
        assertEquals(3, activity.section);
        assertTrue(shown(activity, "videos") instanceof VideoListFragment);
        activity.bottomNavigation.setSelectedItemId(R.id.navigation_songs);
        // Songs starts a separate activity rather than swapping a fragment.
        assertEquals(SongMainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        ViewGroup container = activity.findViewById(R.id.flyt_show_frag);
        activity.bottomNavigation.setSelectedItemId(R.id.navigation_folders);
        shadowOf(Looper.getMainLooper()).idle();
        activity.bottomNavigation.setSelectedItemId(R.id.navigation_status);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Opening the status tab removes the framework-managed section, and the container holds
        // exactly one view after each switch, so sections replace each other rather than stacking.
        assertNull(shown(activity, "folders"));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.flyt_show_frag) instanceof StatusTabsFragment);
        assertEquals(1, container.getChildCount());
        activity.bottomNavigation.setSelectedItemId(R.id.navigation_folders);
        assertTrue(shown(activity, "folders") instanceof FoldersFragment);
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void bottomNavigationShowsALoadedInterstitialAndOpensTheSectionWhenItCloses() {
        config().checkAdMain = "admob";
        MainActivity admob = start();
        admob.bottomNavigation.setSelectedItemId(R.id.navigation_songs);
        // With a loaded ad, selecting songs starts nothing at first; the interstitial comes before
        // the section.
        assertEquals(null, shadowOf(admob).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        // The adImpression preference records that the ad was shown, and the song screen starts
        // once it closes.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(admob).getBoolean("adImpression", false));
        assertEquals(SongMainActivity.class.getName(), shadowOf(admob).getNextStartedActivity().getComponent().getClassName());

        // Editing the shared config changes what the next activity built by start reads.
        Player_MyApp.adConfigs.get(0).checkAdMain = "fb";
        MainActivity fb = start();
        fb.bottomNavigation.setSelectedItemId(R.id.navigation_videos);
        // No ad is loaded when the section is picked, so the section opens at once, and the ad
        // reports loaded only after the looper runs.
        assertFalse(fb.fbInterstitialAd.isAdLoaded());
        assertTrue(shown(fb, "videos") instanceof VideoListFragment);
        assertTrue(fb.fbInterstitialAd.isAdLoaded());
    }

    @Test
    public void gameBannerShowsWhenOnAndOpensItsLink() {
        AdConfig c = config();
        c.checkGamezopBtn = "on";
        c.gamezopUrl = "https://games.example/play";
        MainActivity activity = start();

        assertEquals(View.VISIBLE, activity.gamezopBanner.getVisibility());
        activity.gamezopBanner.performClick();
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://games.example/play", link.getDataString());
        // The toolbar colour goes in the Custom Tabs extra and must match colorPrimary.
        assertEquals(ContextCompat.getColor(activity, R.color.colorPrimary), link.getIntExtra("android.support.customtabs.extra.TOOLBAR_COLOR", 0));
    }
}
