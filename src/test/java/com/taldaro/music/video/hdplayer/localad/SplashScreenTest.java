/*
 * Robolectric tests for Player_Splash_Screen's routing. route() edits the JSON that
 * AdServiceStandIn serves, grants storage permissions, launches the splash, waits for it to finish
 * and returns the class it started. One test walks every tap-to-start and splash-ad combination
 * and then the failure cases in order, so each edit to configs() carries into the routes after it.
 * The other test checks that a refused permission ends the splash.
 */
package com.taldaro.music.video.hdplayer.localad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;

import com.taldaro.music.video.hdplayer.activities.MainActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import adservice.AdServiceStandIn;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    private static final String PACKAGE = "com.taldaro.music.video.hdplayer";
    private static final String[] STORAGE = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

    @Before
    public void setUp() throws Exception {
        Flow.reset();
    }

    private static JSONObject configs() throws Exception {
        return AdServiceStandIn.data.getJSONObject("configs");
    }

    /** The activity the splash opens when the service's config has these values. */
    private String route(String tapToStart, String splashAd) throws Exception {
        // Both values are written into this package's config; put returns the same object, so the
        // calls chain on it.
        configs().getJSONObject(PACKAGE).put("check_ad_taptostart_on_off", tapToStart).put("check_ad_splash", splashAd);
        return route();
    }

    /** The activity the splash opens with the service's data as it stands. */
    private String route() throws Exception {
        // Both permissions are granted before launch so the splash does not stop at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        Player_Splash_Screen splash = Robolectric.setupActivity(Player_Splash_Screen.class);
        // The splash finishes only after the service has answered, so the looper runs until then
        // and the started intent is read afterwards.
        assertTrue(Flow.until(splash::isFinishing));
        return Flow.next().getComponent().getClassName();
    }

    @Test
    public void routesByTheConfigAndToMainActivityWhenTheServiceFails() throws Exception {
        // With "on" every splash ad value leads to Player_Start_Activity; with "off" every value
        // leads to MainActivity.
        assertEquals(Player_Start_Activity.class.getName(), route("on", "admob"));
        // The admob interstitial was shown on the way.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean("adImpression", false));
        assertEquals(Player_Start_Activity.class.getName(), route("on", "fb"));
        assertEquals(Player_Start_Activity.class.getName(), route("on", "off"));
        assertEquals(MainActivity.class.getName(), route("off", "admob"));
        assertEquals(MainActivity.class.getName(), route("off", "fb"));
        assertEquals(MainActivity.class.getName(), route("off", "off"));
        // A config that lacks a key, or no config (success 0), takes the failure route as well.
        configs().getJSONObject(PACKAGE).remove("more_app");
        assertEquals(MainActivity.class.getName(), route("on", "off"));
        configs().remove(PACKAGE);
        assertEquals(MainActivity.class.getName(), route());
        // With the service stopped the request fails outright; the splash still finishes and opens
        // MainActivity.
        AdServiceStandIn.stop();
        assertEquals(MainActivity.class.getName(), route());
    }

    @Test
    public void deniedStoragePermissionFinishesIt() throws Exception {
        Player_Splash_Screen splash = Robolectric.setupActivity(Player_Splash_Screen.class);
        // Without a grant the splash asks for permission; the wait ends once a request has been
        // recorded.
        assertTrue(Flow.until(() -> shadowOf(splash).getLastRequestedPermission() != null));
        // Request code 1 with results 0 (PERMISSION_GRANTED) and -1 (PERMISSION_DENIED): a single
        // refusal is enough to finish the splash.
        splash.onRequestPermissionsResult(1, STORAGE, new int[]{0, -1});
        assertTrue(splash.isFinishing());
    }
}
