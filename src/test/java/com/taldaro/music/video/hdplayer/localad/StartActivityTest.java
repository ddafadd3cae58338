package com.taldaro.music.video.hdplayer.localad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldaro.music.video.hdplayer.R;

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
        if (view instanceof Button && label.equals(((Button) view).getText().toString())) {
            return (Button) view;
        }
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
        assertTrue(Flow.until(() -> list.getChildCount() == 3));
        return list;
    }

    @Test
    public void postsTheDownloadCountOnceListsTheAppsAndItsPolicyRejectFinishesIt() throws Exception {
        listedApps(Robolectric.setupActivity(Player_Start_Activity.class));
        Player_Start_Activity start = Robolectric.setupActivity(Player_Start_Activity.class);
        RecyclerView list = listedApps(start);

        assertEquals("Photo Editor", ((TextView) list.getChildAt(0).findViewById(R.id.appname)).getText().toString());
        assertEquals(Integer.valueOf(1), AdServiceStandIn.posts.get("api.example/localads/updatedownloadcount.php"));
        button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Reject").performClick();
        assertTrue(start.isFinishing());
    }

    @Test
    public void startShowsTheLoadedInterstitialThenOpensTapToStart() throws Exception {
        Player_Start_Activity start = Robolectric.setupActivity(Player_Start_Activity.class);
        assertTrue(Flow.until(DeviceIdReporter.adClient::a));

        start.findViewById(R.id.btn_strt).performClick();

        assertNull(Flow.next());
        assertEquals(Player_Tap_To_Start_Activity.class.getName(), Flow.started());
        assertTrue(start.isFinishing());
    }
}
