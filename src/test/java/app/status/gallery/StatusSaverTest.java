/*
 * Drives the status gallery end to end under Robolectric. Each test copies one sample PNG, under
 * chosen names, into the .Statuses folder of shared storage. It then opens StatusTabsFragment
 * inside a BaseActivity and finds the image or video page among that fragment's children. From
 * there it checks the listing, the row buttons, the tap-to-open path and pull-to-refresh. Ad
 * behaviour is steered through the static Player_MyApp.adConfigs list. The main looper is paused,
 * so page or idle must run after each action whose work is posted, before its result can be
 * asserted.
 */
package app.status.gallery;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taldaro.music.video.hdplayer.R;
import com.taldaro.music.video.hdplayer.localad.Player_MyApp;
import com.taldaro.music.video.hdplayer.status.DisplayActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

import app.ads.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class StatusSaverTest {
    private BaseActivity activity;
    private StatusTabsFragment tabs;
    /**
     * Built when JUnit creates the test instance, which happens once per test, so it always points
     * under the external storage root of the running test.
     */
    private final File statuses = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");

    /** Also drops FileProvider's roots, kept for the process while each test has its own storage folder. */
    @Before
    public void clearConfig() {
        // The list is static and lives for the whole process, so an entry left by an earlier test
        // would change which ad path a tap takes.
        Player_MyApp.adConfigs.clear();
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
    }

    /**
     * Every status holds the same bytes, read from a path relative to the working directory, so
     * the tests must run from the module folder. Files.copy throws if the name already exists, so
     * each name can be used only once per test.
     */
    private File status(String name) throws Exception {
        // Also creates the missing parent folders; a false result when the folder already exists
        // is ignored on purpose.
        statuses.mkdirs();
        File file = new File(statuses, name);
        Files.copy(Paths.get("src/main/res/drawable/default_video.png"), file.toPath());
        return file;
    }

    /**
     * Runs everything on the paused main looper that is due now, without moving its clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Shows the status tabs as the home screen does and returns the page fragment of the given type. */
    private <T extends Fragment> T openTab(Class<T> type) {
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        tabs = new StatusTabsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tabs).commitNow();
        return page(type);
    }

    private <T extends Fragment> T page(Class<T> type) {
        // Advancing the clock one second lets delayed posts from the pager and page loading run;
        // the plain idle after it drains whatever those posts queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        idle();
        // Only the tab fragment's children are searched, so a page the ViewPager has not created
        // yet ends in the AssertionError below.
        for (Fragment page : tabs.getChildFragmentManager().getFragments()) {
            if (type.isInstance(page)) {
                return type.cast(page);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Position 0 is bound only if the image list has at least one item; with no image statuses
     * this returns null.
     */
    private StatusAdapter.StatusViewHolder imageRow() {
        ImageStatusFragment tab = openTab(ImageStatusFragment.class);
        return (StatusAdapter.StatusViewHolder) tab.recyclerView.findViewHolderForAdapterPosition(0);
    }

    /**
     * Items that are not StatusItem are cast to StatusItem2, and any other type fails with
     * ClassCastException. Returning a set makes the checks ignore list order.
     */
    private static Set<String> paths(Iterable<? extends Object> items) {
        Set<String> paths = new HashSet<>();
        for (Object item : items) {
            paths.add(item instanceof StatusItem ? ((StatusItem) item).path : ((StatusItem2) item).path);
        }
        return paths;
    }

    /**
     * The toast uses a custom view, so the text is read from its toast_txtMessage view rather than
     * from the toast itself.
     */
    private static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_txtMessage)).getText().toString();
    }

    @Test
    public void imagesTabListsTheJpgAndPngStatusesOnly() throws Exception {
        File jpg = status("a.jpg");
        File png = status("b.png");
        // The mp4 and txt files are there to prove the image tab skips a video and an unknown
        // extension.
        status("c.mp4");
        status("d.txt");

        ImageStatusFragment tab = openTab(ImageStatusFragment.class);

        assertEquals(new HashSet<>(Arrays.asList(jpg.getPath(), png.getPath())), paths(tab.items));
        // A matching adapter count shows that the list reached the RecyclerView and was not only
        // collected.
        assertEquals(2, tab.recyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, tab.errorView.getVisibility());
    }

    @Test
    public void aMissingStatusFolderShowsTheNoImageTitle() {
        // No status is created, so the .Statuses folder does not exist at all.
        ImageStatusFragment tab = openTab(ImageStatusFragment.class);

        assertEquals(View.VISIBLE, tab.errorView.getVisibility());
        assertEquals(activity.getString(R.string.no_image_found), tab.errorView.titleView.getText().toString());
    }

    @Test
    public void videosTabListsTheMp4Statuses() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File first = status("v.mp4");
        File second = status("w.mp4");
        status("x.jpg");

        VideoStatusFragment tab = openTab(VideoStatusFragment.class);
        // Selecting tab 1 must move the pager to page 1, which ties the tab bar to the pager.
        tabs.tabLayout.getTabAt(1).select();

        assertEquals(1, tabs.viewPager.getCurrentItem());
        assertEquals(new HashSet<>(Arrays.asList(first.getPath(), second.getPath())), paths(tab.items));
        // Titles are bare file names; they are compared as a set because the scan order is not
        // fixed.
        assertEquals(new HashSet<>(Arrays.asList("v.mp4", "w.mp4")),
                new HashSet<>(Arrays.asList(tab.items.get(0).title, tab.items.get(1).title)));
        assertEquals(View.GONE, tab.errorView.getVisibility());
    }

    @Test
    public void saveCopiesTheStatusIntoTheStatusFolder() throws Exception {
        File jpg = status("a.jpg");

        // Nothing is idled after the click, so the copy and the toast must finish during the click
        // itself.
        imageRow().saveButton.performClick();

        File saved = new File(app.ads.lock.StoragePaths.statusFolderPath, "a.jpg");
        // Comparing bytes proves a full copy under the same name in StoragePaths.statusFolderPath.
        assertArrayEquals(Files.readAllBytes(jpg.toPath()), Files.readAllBytes(saved.toPath()));
        assertEquals(activity.getString(R.string.status_saved), toastText());
    }

    @Test
    public void shareToWhatsAppSendsTheFileWhenInstalledAndAsksToInstallItOtherwise() throws Exception {
        status("a.jpg");
        StatusAdapter.StatusViewHolder row = imageRow();

        // With no matching package installed, the click only toasts and starts nothing.
        row.whatsappButton.performClick();
        assertEquals(activity.getString(R.string.install_app_first), toastText());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Registers the package in the shadow package manager so the second click finds it
        // installed.
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        whatsApp.applicationInfo = new ApplicationInfo();
        whatsApp.applicationInfo.packageName = "com.whatsapp";
        shadowOf(activity.getPackageManager()).installPackage(whatsApp);
        row.whatsappButton.performClick();

        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The stream Uri comes from FileProvider, whose path prefix depends on its configured
        // roots, so only the trailing file name is checked.
        assertTrue(((Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("/a.jpg"));
    }

    @Test
    public void theShareButtonRecommendsTheApp() throws Exception {
        status("a.jpg");

        imageRow().shareButton.performClick();

        // The share button starts a chooser, and the actual send intent is wrapped inside it as
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=" + activity.getPackageName()));
    }

    @Test
    public void tappingAnImageWithAdsOffOpensItInTheDisplayScreen() throws Exception {
        // With the image ad setting off, a tap opens the display screen at once.
        AdConfig off = new AdConfig();
        off.checkAdWhtImgAdt = "off";
        Player_MyApp.adConfigs.add(off);
        File png = status("a.png");

        imageRow().logo.performClick();

        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(DisplayActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(png.getPath(), ((StatusItem) open.getSerializableExtra("images")).path);
        DisplayActivity display = Robolectric.buildActivity(DisplayActivity.class, open).setup().get();
        // The image loads off the main thread, so this polls up to 100 times at 20 ms each (about
        // two seconds), draining the looper each time so the load callback can set the drawable.
        for (int i = 0; i < 100 && display.imageView.getDrawable() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        assertNotNull(display.imageView.getDrawable());
    }

    @Test
    public void aVideoInterstitialOpensTheTappedVideoOnceDismissed() throws Exception {
        // Setting the video ad network with a placement sends the tap through an interstitial
        // first.
        AdConfig fb = new AdConfig();
        fb.checkAdWhtVidoAdt = "fb";
        fb.fbInter = "placement";
        Player_MyApp.adConfigs.add(fb);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File video = status("v.mp4");
        VideoStatusFragment tab = openTab(VideoStatusFragment.class);

        ((StatusAdapter2.StatusViewHolder) tab.recyclerView.findViewHolderForAdapterPosition(0)).logoView.performClick();
        // Right after the tap nothing has started; the open waits on the ad flow posted to the
        // looper.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Draining the looper lets the ad flow end, after which the display screen is started.
        idle();

        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(video.getPath(), ((VideoItem) open.getSerializableExtra("videos")).path);
        DisplayActivity display = Robolectric.buildActivity(DisplayActivity.class, open).setup().get();
        ShadowVideoView player = shadowOf(display.videoView);
        assertEquals(video.getPath(), player.getVideoPath());
        // Creating DisplayActivity must both set the video path and start playback.
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
    }

    /**
     * SwipeRefreshLayout has no public way to fire a refresh, so this reads its private mListener
     * by reflection and calls onRefresh directly, skipping the gesture and spinner.
     */
    private static void refresh(SwipeRefreshLayout layout) {
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(layout, "mListener")).onRefresh();
    }

    @Test
    public void pullToRefreshReloadsWithoutDuplicatesAndATapOpensTheAddedVideo() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File jpg = status("a.jpg");
        ImageStatusFragment tab = openTab(ImageStatusFragment.class);
        VideoStatusFragment videos = page(VideoStatusFragment.class);
        // Only a jpg exists so far, so the video page starts empty and shows its error view.
        assertEquals(View.VISIBLE, videos.errorView.getVisibility());
        File png = status("b.png");
        File mp4 = status("v.mp4");

        refresh(tab.refreshLayout);
        refresh(videos.refreshLayout);
        // Called only for its looper idling; the returned fragment is not needed.
        page(VideoStatusFragment.class);

        // A count of two rather than three shows that the refresh replaced the old jpg entry
        // instead of appending it again.
        assertEquals(2, tab.items.size());
        assertEquals(new HashSet<>(Arrays.asList(jpg.getPath(), png.getPath())), paths(tab.items));
        assertEquals(View.GONE, videos.errorView.getVisibility());
        ((StatusAdapter2.StatusViewHolder) videos.recyclerView.findViewHolderForAdapterPosition(0)).logoView.performClick();
        // The tapped row is built from the refreshed data; with no ad config the tap opens the new
        // mp4 at once.
        assertEquals(mp4.getPath(), ((VideoItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("videos")).path);
    }
}
