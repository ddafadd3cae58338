/*
 * Robolectric tests for Player_Start_Activity. It lists apps and shows a policy dialog from
 * AdServiceStandIn's data, posts a download count, and on its start button shows the loaded
 * interstitial before opening Player_Tap_To_Start_Activity. Each test begins from Flow.reset()
 * with an "admob" config. Recursive helpers search view trees for a button by its label or collect
 * the link URLs in a dialog.
 */
package com.taldaro.music.video.hdplayer.localad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldaro.music.video.hdplayer.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import adservice.AdServiceStandIn;
import app.ads.registration.DeviceIdReporter;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Before
    public void setUp() throws Exception {
        Flow.reset();
        Player_MyApp.adConfigs.add(Flow.config("admob"));
    }

    private static Button button(View view, String label) {
        // Depth-first: a matching Button is returned at once; otherwise children are searched in
        // order, the first match wins, and null means none matched.
        if (view instanceof Button && label.equals(((Button) view).getText().toString())) {
            return (Button) view;
        }
        // The instanceof test in the loop condition ends the search at leaf views without a
        // separate branch.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Button found = button(((ViewGroup) view).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static RecyclerView listedApps(Player_Start_Activity start) throws InterruptedException {
        RecyclerView list = start.findViewById(R.id.ad_recycle_view_trending);
        // Three rows come from the app data the service serves; waiting for them also waits for
        // that request to finish.
        assertTrue(Flow.until(() -> list.getChildCount() == 3));
        return list;
    }

    @Test
    public void postsTheDownloadCountOnceListsTheAppsAndItsPolicyRejectFinishesIt() throws Exception {
        // A first launch is completed before the second so the count checked below shows that the
        // second launch did not post again.
        listedApps(Robolectric.setupActivity(Player_Start_Activity.class));
        Player_Start_Activity start = Robolectric.setupActivity(Player_Start_Activity.class);
        RecyclerView list = listedApps(start);

        assertEquals("Photo Editor", ((TextView) list.getChildAt(0).findViewById(R.id.appname)).getText().toString());
        // A count of 1 after two launches means the download count is posted only once.
        assertEquals(Integer.valueOf(1), AdServiceStandIn.posts.get("api.example/localads/updatedownloadcount.php"));
        // Reject on the policy dialog finishes the activity.
        button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Reject").performClick();
        assertTrue(start.isFinishing());
    }

    /** The links in view and its children. */
    private static void links(View view, List<String> urls) {
        // Only Spanned text can carry URLSpans; each URL found is appended in view order,
        // duplicates included.
        if (view instanceof TextView && ((TextView) view).getText() instanceof Spanned) {
            Spanned text = (Spanned) ((TextView) view).getText();
            for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
                urls.add(span.getURL());
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            links(((ViewGroup) view).getChildAt(i), urls);
        }
    }

    @Test
    public void withNoAppListItShowsTheFallbackPolicyOnce() throws Exception {
        // The service answers success 0.
        AdServiceStandIn.data.remove("apps");
        // Exactly one dialog should appear for this launch.
        Robolectric.setupActivity(Player_Start_Activity.class);
        assertTrue(Flow.until(() -> ShadowDialog.getShownDialogs().size() == 1));
        List<String> urls = new ArrayList<>();
        links(ShadowDialog.getLatestDialog().getWindow().getDecorView(), urls);
        String policy = "http://policy.example/2018/11/09/6b0490704089e8cc805b0d1387e98e89.htm";
        // The dialog holds the same policy link twice and no other link.
        assertEquals(Arrays.asList(policy, policy), urls);

        // With no connection the client retries before it fails; only the failure shows the policy.
        AdServiceStandIn.stop();
        Player_Start_Activity start = Robolectric.setupActivity(Player_Start_Activity.class);
        // The app client's thread pool is read so that the wait can also require no request,
        // retries included, to be running.
        ThreadPoolExecutor requests = (ThreadPoolExecutor) ((Player_MyApp) start.getApplication()).client.getThreadPool();
        assertTrue(Flow.until(() -> ShadowDialog.getShownDialogs().size() == 2 && requests.getActiveCount() == 0));
        // A final idle drains callbacks the last requests posted; a count still at 2 shows the
        // retries did not add a dialog.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void startShowsTheLoadedInterstitialThenOpensTapToStart() throws Exception {
        Player_Start_Activity start = Robolectric.setupActivity(Player_Start_Activity.class);
        // The interstitial loads asynchronously, so the looper runs until the ad client reports
        // loaded.
        assertTrue(Flow.until(DeviceIdReporter.adClient::isLoaded));

        start.findViewById(R.id.btn_strt).performClick();

        // The click starts nothing by itself; the tap-to-start screen opens only after the ad
        // path, and the start screen then finishes.
        assertNull(Flow.next());
        assertEquals(Player_Tap_To_Start_Activity.class.getName(), Flow.started());
        assertTrue(start.isFinishing());
    }
}
