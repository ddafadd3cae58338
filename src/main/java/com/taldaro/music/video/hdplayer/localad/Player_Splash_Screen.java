/*
 * Runs the launch screen. After a 1000 ms delay it checks storage permission and network, posts
 * the package name to an ad-service endpoint and stores each returned config in the shared
 * Player_MyApp.adConfigs list that other screens read. The first config then picks the route. With
 * tap-to-start "on", an AdMob or Facebook interstitial gets a Start listener, or else
 * Player_Start_Activity opens. With it "off", Main listeners are set or MainActivity opens, and
 * any other value opens MainActivity at once. An error reply, an empty or unreadable config, or a
 * lost network all end in openMainActivity.
 */
package com.taldaro.music.video.hdplayer.localad;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.ads.AdConfig;
import app.ads.SplashMainAdCallback;
import app.ads.SplashMainInterstitialListener;
import app.ads.SplashStartAdCallback;
import app.ads.SplashStartInterstitialListener;
import app.ads.registration.DeviceIdReporterFour;

import c.w.AppUtils;

import com.taldaro.music.video.hdplayer.R;
import com.taldaro.music.video.hdplayer.activities.MainActivity;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Player_Splash_Screen extends AppCompatActivity {
    public LinearLayout adContainer;
    /**
     * Set in onCreate before the delayed task runs; fetchAdConfig reads the package name from it,
     * so it must not be called earlier.
     */
    public Context context;
    public AsyncHttpClient httpClient = new AsyncHttpClient();
    /**
     * Created once configs are parsed. The AdMob branches use the static
     * DeviceIdReporterFour.adClient rather than this instance.
     */
    public DeviceIdReporterFour adLoader;
    /**
     * Holds the last reply's "success" value. Only 1, together with a non-empty data array, counts
     * as a config.
     */
    public int successStatus = 0;
    /**
     * Kept in a field so the Facebook interstitial stays referenced while it loads.
     */
    public InterstitialAd interstitialAd;

    public Player_Splash_Screen() {
        // A second client is created here but never used.
        new AsyncHttpClient();
    }

    /**
     * MainActivity opens without an animation; finishing removes the splash from the back stack,
     * so Back cannot return to it.
     */
    public static void openMainActivity(Player_Splash_Screen splashActivity) {
        Intent intent = new Intent(splashActivity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        splashActivity.startActivity(intent);
        splashActivity.finish();
    }

    /**
     * Used only by the branch of onCreate for API level 21 and below; it calls fetchAdConfig
     * directly.
     */
    public static void startAdFetch(Player_Splash_Screen splashActivity) {
        splashActivity.fetchAdConfig();
    }

    /**
     * Sends a form POST with the single field packagename and returns at once; the reply is
     * handled in the callbacks below.
     */
    public final void fetchAdConfig() {
        RequestParams params = new RequestParams();
        params.put("packagename", context.getPackageName());
        httpClient.post("https://adservice.example/projectmanage/manage/adserviceapi.php", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // Logs the whole reply at error level before parsing.
                Log.e("Response : ", response.toString());

                JSONArray array_adconfig;
                try {
                    // Parses the reply text again into a new object. A missing or non-integer
                    // success key throws JSONException, which opens MainActivity.
                    JSONObject obj_response_top = new JSONObject(String.valueOf(response));
                    successStatus = obj_response_top.getInt("success");

                    // Example: {"success":1,"data":[]} fails the length test and opens
                    // MainActivity, the same as a success of 0.
                    if (successStatus == 1 && obj_response_top.getJSONArray("data").length() > 0) {
                        array_adconfig = obj_response_top.getJSONArray("data");

                        // Entries of an earlier fetch are dropped, so get(0) below reads this reply's
                        // first entry.
                        Player_MyApp.adConfigs.clear();
                        for (int i = 0; i < array_adconfig.length(); i++) {

                            JSONObject jsonobject_adconfig = array_adconfig.getJSONObject(i);

                            Log.i("ARRAY : ", "" + jsonobject_adconfig);

                            // A missing key throws JSONException, which ends parsing at that
                            // entry; entries added before it stay in the list, and MainActivity
                            // opens.
                            String admob_appid = jsonobject_adconfig.getString("admob_appid");
                            String admob_interid = jsonobject_adconfig.getString("admob_interid");
                            String admob_nativeid = jsonobject_adconfig.getString("admob_nativeid");
                            String admob_bannerid = jsonobject_adconfig.getString("admob_bannerid");
                            String check_ad_banner = jsonobject_adconfig.getString("check_ad_banner");
                            String check_ad_native = jsonobject_adconfig.getString("check_ad_native");
                            String check_ad_taptostart_on_off = jsonobject_adconfig.getString("check_ad_taptostart_on_off");
                            String check_ad_splash = jsonobject_adconfig.getString("check_ad_splash");
                            String check_ad_getstarted = jsonobject_adconfig.getString("check_ad_getstarted");
                            String check_ad_tapto_start = jsonobject_adconfig.getString("check_ad_tapto_start");
                            String check_ad_adview_exit = jsonobject_adconfig.getString("check_ad_adview_exit");
                            String check_ad_main = jsonobject_adconfig.getString("check_ad_main");
                            String check_ad_lock_setact = jsonobject_adconfig.getString("check_ad_lock_setact");
                            String check_ad_main_folder = jsonobject_adconfig.getString("check_ad_main_folder");
                            String check_ad_videolist_far = jsonobject_adconfig.getString("check_ad_videolist_far");
                            String check_ad_wht_imgadt = jsonobject_adconfig.getString("check_ad_wht_imgadt");
                            String check_ad_wht_vidoadt = jsonobject_adconfig.getString("check_ad_wht_vidoadt");

                            String fb_inter = jsonobject_adconfig.getString("fb_inter");
                            String native_banner = jsonobject_adconfig.getString("native_banner");
                            String fb_native = jsonobject_adconfig.getString("fb_native");
                            String fb_banner = jsonobject_adconfig.getString("fb_banner");
                            String gamezop_url = jsonobject_adconfig.getString("gamezop_url");
                            String check_gamezop_btn = jsonobject_adconfig.getString("check_gamezop_btn");
                            String privacy_policy = jsonobject_adconfig.getString("privacy_policy");
                            String more_app = jsonobject_adconfig.getString("more_app");

                            AdConfig adConfig = new AdConfig();
                            adConfig.admobAppId = admob_appid;
                            adConfig.admobInterId = admob_interid;
                            adConfig.admobNativeId = admob_nativeid;
                            adConfig.admobBannerId = admob_bannerid;
                            adConfig.checkAdBanner = check_ad_banner;
                            adConfig.checkAdNative = check_ad_native;
                            adConfig.checkAdTapToStartOnOff = check_ad_taptostart_on_off;
                            adConfig.checkAdSplash = check_ad_splash;
                            adConfig.checkAdGetStarted = check_ad_getstarted;
                            adConfig.checkAdTapToStart = check_ad_tapto_start;
                            adConfig.checkAdAdviewExit = check_ad_adview_exit;
                            adConfig.checkAdMain = check_ad_main;
                            adConfig.checkAdLockSetAct = check_ad_lock_setact;
                            adConfig.checkAdMainFolder = check_ad_main_folder;
                            adConfig.checkAdVideoListFar = check_ad_videolist_far;
                            adConfig.checkAdWhtImgAdt = check_ad_wht_imgadt;
                            adConfig.checkAdWhtVidoAdt = check_ad_wht_vidoadt;
                            adConfig.fbInter = fb_inter;
                            adConfig.nativeBanner = native_banner;
                            adConfig.fbNative = fb_native;
                            adConfig.fbBanner = fb_banner;
                            adConfig.gamezopUrl = gamezop_url;
                            adConfig.checkGamezopBtn = check_gamezop_btn;
                            adConfig.privacyPolicy = privacy_policy;

                            Player_MyApp.adConfigs.add(adConfig);

                        }

                        // get(0) exists here: the data array is non-empty, and an entry that
                        // failed to parse would have left through the catch before this line.
                        MobileAds.initialize(Player_Splash_Screen.this, Player_MyApp.adConfigs.get(0).admobAppId);
                        // Built before the routing below, whose AdMob branches set a listener on
                        // its static adClient.
                        adLoader = new DeviceIdReporterFour(Player_Splash_Screen.this);

                        // When AppUtils.isNetworkConnected returns false, ads are skipped and
                        // MainActivity opens directly.
                        if (!AppUtils.isNetworkConnected(Player_Splash_Screen.this)) {
                            Player_Splash_Screen.openMainActivity(Player_Splash_Screen.this);
                        } else if (Player_MyApp.adConfigs.get(0).checkAdTapToStartOnOff.equalsIgnoreCase("on")) {
                            //tap to Start ads
                            if (Player_MyApp.adConfigs.get(0).checkAdSplash.equalsIgnoreCase("admob")) {
                                // Only a listener is attached here; this code neither shows the ad
                                // nor opens a screen, so the next step is up to
                                // SplashStartAdCallback.
                                DeviceIdReporterFour.adClient.setAdListener(new SplashStartAdCallback(Player_Splash_Screen.this));
                            } else if (Player_MyApp.adConfigs.get(0).checkAdSplash.equalsIgnoreCase("fb")) {
                                interstitialAd = new InterstitialAd(Player_Splash_Screen.this, Player_MyApp.adConfigs.get(0).fbInter);
                                // loadAd starts before setAdListener runs. An exception from
                                // setAdListener is swallowed, and this code then opens no screen.
                                interstitialAd.loadAd();
                                try {
                                    interstitialAd.setAdListener(new SplashStartInterstitialListener(Player_Splash_Screen.this));
                                } catch (Exception e) {

                                }

                            } else if (Player_MyApp.adConfigs.get(0).checkAdSplash.equalsIgnoreCase("off")) {
                                // Both "off" and any unrecognised value open Player_Start_Activity
                                // without an ad, and finishing drops the splash from the back
                                // stack.
                                Intent intent = new Intent(Player_Splash_Screen.this, Player_Start_Activity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                startActivity(intent);
                                finish();
                            } else {
                                Intent intent = new Intent(Player_Splash_Screen.this, Player_Start_Activity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                startActivity(intent);
                                finish();
                            }
                        } else if (!Player_MyApp.adConfigs.get(0).checkAdTapToStartOnOff.equalsIgnoreCase("off")) {
                            // Reached when tap-to-start is neither "on" nor "off" in any letter
                            // case, e.g. "auto": MainActivity opens with no ad.
                            Player_Splash_Screen.openMainActivity(Player_Splash_Screen.this);
                        } else if (Player_MyApp.adConfigs.get(0).checkAdSplash.equalsIgnoreCase("admob")) {
                            // With tap-to-start "off", checkAdSplash picks a Main listener
                            // instead; for admob it is attached to the shared adClient.
                            DeviceIdReporterFour.adClient.setAdListener(new SplashMainAdCallback(Player_Splash_Screen.this));
                        } else if (Player_MyApp.adConfigs.get(0).checkAdSplash.equalsIgnoreCase("fb")) {
                            interstitialAd = new InterstitialAd(Player_Splash_Screen.this, Player_MyApp.adConfigs.get(0).fbInter);
                            // As in the Start branch, the load begins before the listener is set,
                            // and a failure in setAdListener is swallowed.
                            interstitialAd.loadAd();

                            try {
                                interstitialAd.setAdListener(new SplashMainInterstitialListener(Player_Splash_Screen.this));
                            } catch (Exception e) {

                            }

                        } else if (Player_MyApp.adConfigs.get(0).checkAdSplash.equalsIgnoreCase("off")) {
                            // Both "off" and unknown values skip the interstitial and go straight
                            // to MainActivity.
                            Player_Splash_Screen.openMainActivity(Player_Splash_Screen.this);
                        } else {
                            Player_Splash_Screen.openMainActivity(Player_Splash_Screen.this);
                        }

                    } else {
                        // A reply with no config takes the failure route.
                        Player_Splash_Screen.openMainActivity(Player_Splash_Screen.this);
                    }
                } catch (JSONException e) {
                    // So does a reply that can't be read, such as a config missing a key.
                    e.printStackTrace();
                    Player_Splash_Screen.openMainActivity(Player_Splash_Screen.this);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                // An HTTP failure still starts the app. adConfigs keeps whatever it held before,
                // since it is only cleared once a successful reply is parsed.
                Player_Splash_Screen.openMainActivity(Player_Splash_Screen.this);
                Log.e("Response : ", response);

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject response) {
                // A failure with no text reply (no connection) arrives in this form.
                onFailure(statusCode, headers, String.valueOf(response), throwable);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Back only hides the ad container when it is visible and never calls super, so Back does not
     * leave the splash.
     */
    public void onBackPressed() {
        if (adContainer.getVisibility() == View.VISIBLE) {
            adContainer.setVisibility(View.GONE);
        }
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requestWindowFeature must run before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Fullscreen hides the status bar for the splash; together with the missing title it gives
        // the layout the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.xx_splash_screen);
        adContainer = findViewById(R.id.showingAd);
        // Set before the delayed task below, which reads it for the permission checks.
        context = this;
        // The 1000 ms delay keeps the splash visible before any check or request starts.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                        // When permission is missing, the dialog is requested with code 1 and this
                        // run returns. onRequestPermissionsResult then starts the fetch without
                        // checking the network.
                        if (ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(Player_Splash_Screen.this,
                                    new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 1);
                            return;
                        } else if (AppUtils.isNetworkConnected(Player_Splash_Screen.this)) {
                            fetchAdConfig();
                        } else {
                            // When AppUtils.isNetworkConnected returns false, MainActivity opens
                            // after a further 2000 ms, so the splash shows for about 3 s in total.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Player_Splash_Screen.openMainActivity(Player_Splash_Screen.this);
                                }
                            }, 2000);
                        }
                    } else if (AppUtils.isNetworkConnected(Player_Splash_Screen.this)) {
                        Player_Splash_Screen.startAdFetch(Player_Splash_Screen.this);
                    } else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Player_Splash_Screen.openMainActivity(Player_Splash_Screen.this);
                            }
                        }, 2000);
                    }
                } catch (Exception e) {
                }
            }
        }, 1000);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Request code 1 matches the request made in onCreate; results follow request order (write,
     * then read), and both must be granted or the activity finishes.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Other request codes are ignored.
        if (requestCode == 1) {
            // Example: grantResults {GRANTED, DENIED} finishes the activity, while {GRANTED,
            // GRANTED} starts the fetch.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED || grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                finish();
            } else {
                fetchAdConfig();
            }
        }
    }
}
