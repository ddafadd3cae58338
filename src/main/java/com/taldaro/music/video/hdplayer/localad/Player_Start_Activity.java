/*
 * Runs the start screen. On creation it registers a receiver that closes the screen on an
 * "ACTION_CLOSE" broadcast, posts a download report once per install, and asks for the ad list
 * through the application object. The application's callback then shows a policy dialog and
 * requests the trending list. The first entry of Player_MyApp.adConfigs chooses which native ad
 * and which start-button interstitial load, and the start button reads that same entry again when
 * tapped. Two static lists, trendingItems and appItems, are shared by every instance and by
 * TrendingAdapter, which pairs them by position.
 */
package com.taldaro.music.video.hdplayer.localad;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.taldaro.music.video.hdplayer.R;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.google.android.ads.nativetemplates.TemplateView;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

import app.ads.StartActivityResponseHandler;
import app.ads.ImageLoadTask;
import app.ads.AppViewHolder;
import app.ads.ItemClickSupport;
import app.ads.AppListResponseHandler;
import app.ads.StartAdCallback;
import app.ads.PolicyRejectListener;
import app.ads.PolicyRejectCallback;
import app.ads.TapToStartInterstitialListener;
import app.ads.AdmobTemplateListener2;
import app.ads.StartNativeAdListener;
import app.ads.AppListResponseHandler2;
import app.ads.AppListItemClickListener;
import app.ads.registration.DeviceIdReporter;
import d.e.b.b.e.a.ji2;
import d.e.b.b.e.a.ph2;
import d.e.b.b.e.a.sh2;
import d.e.b.b.e.a.ta;
import d.e.b.b.e.a.yh2;
import d.e.b.b.e.a.z4;

import java.util.ArrayList;

/**
 * Instance fields hold the views and ad objects that onCreate sets up. The two static lists
 * outlive any one instance, so a new screen sees whatever the last load left in them.
 */
public class Player_Start_Activity extends AppCompatActivity {

    public LinearLayout startButton;
    public LinearLayout privacyButton;
    public TemplateView nativeTemplate;
    public NativeAd nativeAd;
    public InterstitialAd interstitialAd;
    public Context context;
    public CloseReceiver closeReceiver;
    /**
     * Shared by all instances. onLoadSuccess points it at the same list as Player_MyApp.appItems,
     * without copying, so later clears of appItems empty it too.
     */
    public static ArrayList<Player_MyApp.AppItem> appItems = new ArrayList<>();
    /**
     * adsClient carries the trending-list request from onLoadSuccess, and downloadClient carries
     * the one-time download-count post. The first ad-list request goes through the application's
     * own client instead.
     */
    public AsyncHttpClient httpClient = new AsyncHttpClient();
    public AsyncHttpClient adsClient = new AsyncHttpClient();
    public AsyncHttpClient downloadClient = new AsyncHttpClient();
    public int successCode = 0;
    public LinearLayout adLayout;
    public LinearLayout adContainer;
    public RecyclerView recyclerView;
    public int impressionSuccessCode;
    /**
     * Static, so it survives across instances. onLoadSuccess clears it before each trending
     * request, and setUpTrendingList shows it only when it is non-empty.
     */
    public static ArrayList<TrendingItem> trendingItems = new ArrayList<>();

    public Player_Start_Activity() {
        // an extra client is created but not kept
        new AsyncHttpClient();
    }

    /**
     * Does nothing when the list is null or empty, so the grid keeps whatever adapter it had, or
     * none. Otherwise it finds the grid, wraps the live static list in a TrendingAdapter and
     * routes item taps to AppListItemClickListener. It touches views, so it has to run on the main
     * thread.
     */
    public static void setUpTrendingList(Player_Start_Activity activity) {
        ArrayList<TrendingItem> list = trendingItems;
        if (list != null && list.size() > 0) {
            activity.recyclerView = (RecyclerView) activity.findViewById(R.id.ad_recycle_view_trending);
            activity.recyclerView.setHasFixedSize(true);
            activity.recyclerView.setLayoutFrozen(true);
            // Three columns filled row by row. With five items, positions 0 to 2 fill the first
            // row and positions 3 and 4 start the second.
            LinearLayoutManager manager = new GridLayoutManager(activity, 3);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            activity.recyclerView.setLayoutManager(manager);
            TrendingAdapter adapter = activity.new TrendingAdapter(activity.context, trendingItems);
            activity.recyclerView.setAdapter(adapter);
            ItemClickSupport.getOrCreate(activity.recyclerView).clickListener = new AppListItemClickListener(activity);
        }
    }

    /**
     * Order matters here: context is set, the receiver registered and the callback assigned before
     * the ad-list request is posted. The button listeners are attached last, after the ad objects
     * they consult have been created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xx_start);
        // Set first because the callbacks and openInMarket read context for the package name and
        // for dialogs.
        context = this;
        nativeTemplate = (TemplateView) findViewById(R.id.admobnativetemplate);
        // One try covers the receiver registration, the download report and the ad-list request.
        // An exception in any step silently skips the steps after it, but the ad setup after this
        // block still runs.
        try {
            // Any broadcast with action "ACTION_CLOSE" finishes this screen. CloseReceiver holds a
            // reference to this activity until onDestroy unregisters it. With this target, API 34
            // refuses a receiver registered without a flag; the flag keeps it exported.
            IntentFilter filter = new IntentFilter("ACTION_CLOSE");
            closeReceiver = new CloseReceiver();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(closeReceiver, filter, Context.RECEIVER_EXPORTED);
            } else {
                registerReceiver(closeReceiver, filter);
            }

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            // The flag is written as soon as the post is queued, not when it succeeds. A failed
            // report is therefore never retried on a later launch. apply() saves the flag
            // asynchronously.
            boolean isAreadyInstalledPackage = prefs.getBoolean("install_pref_vd",false);
            if(!isAreadyInstalledPackage){
                String strUrl = "https://api.example/localads/updatedownloadcount.php";
                RequestParams params = new RequestParams();
                params.put("packagename", context.getPackageName());
                downloadClient.post(strUrl, params, new StartActivityResponseHandler(Player_Start_Activity.this));
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("install_pref_vd",true);
                editor.apply();
            }
            // If the manifest's application class is not Player_MyApp, this cast throws. The catch
            // below absorbs the exception, and the ad-list request is never sent.
            Player_MyApp app = (Player_MyApp) getApplication();
            // The callback is assigned before the request at the end of this block is posted, so
            // it is in place before any response can arrive. It keeps a reference to this activity
            // until another instance replaces it.
            app.callback = new Player_MyApp.AppLoadCallback() {
                @Override
                public void onLoadSuccess() {
                    appItems = Player_MyApp.appItems;
                    Player_Start_Activity activity = Player_Start_Activity.this;
                    try {
                        // Player_MyApp.adConfigs.get(0) throws on an empty list. The catch below
                        // absorbs that, and the trending fetch that follows still runs.
                        f.a.a.a.b_2 builder = new f.a.a.a.b_2(activity, Player_MyApp.adConfigs.get(0).privacyPolicy, Player_MyApp.adConfigs.get(0).privacyPolicy);
                        builder.n = new PolicyRejectListener(activity);
                        builder.b("We DO NOT collect or gather any personal information while you visit, download or upgrade any application, your personal information like your first name and last name, physical addresses, telephone numbers," +
                                " fax numbers and information stored within your device. We will not collect or store your Personal Information and we will not use, transfer or disclose your Personal Information," +
                                " excepting the personal information that you submit to us when you create a user account, send an error report or participate in online surveys and other activities. In the following circumstances, we may disclose your personal information according to your wish or regulations by law:");
                        builder.b("Protecting your privacy is important to us. We hope the following statement will help you understand how InstaShot deals with the personal identifiable information ('PII') you may occasionally provide to us via Internet (the'Google Play'Platform)");
                        builder.b("1. Your prior permission.");
                        builder.b("2. By the applicable law within or outside your country of residence, legal process, litigation requests.");
                        builder.b("3. By requests from public and governmental authorities.");
                        builder.b("2. Ad Networks and Cross Promotion Ads\n" +
                                "\n" +
                                "We welcome the third parties ad networks for accepting advertisements (banners, interstitials and girlchat ads etc\u2026). In our apps and games, these advertisements authorized to be displayed. Advertisers may use cookies and other web-tracking technologies to collect data, in case that user clicks on any of these advertisements.\n" +
                                "\n" +
                                "We promote third parties games, apps and services in different types of ways. That might include cross promoting of third parties games or com while you are using a different games or apps of ours.\n" +
                                "\n" +
                                "We display ads to cross promote apps and games of third parties.\n" +
                                "\n" +
                                "We do not gather or share any of your personal identification information to display ads.");
                        builder.b("Privacy Policy Changes.");
                        builder.b("Our Privacy Policy may change from time to time, we will post any privacy policy changes on this page, so please review it periodically. We may provide you additional forms of notice of modifications or updates as appropriate under the circumstances.");
                        builder.b = Color.parseColor("#222222");
                        builder.f_4 = ContextCompat.getColor(activity, R.color.colorAccent);
                        builder.k = "Terms of Service";
                        builder.l = "If you click on {accept}, you acknowledge that it makes the content present and vid the content of our {terms}Terms of Service{/terms} and implies that you have read our {privacy}Privacy Policy{privacy}.";
                        builder.c();
                    } catch (Exception ex) {

                    }
                    // The list is emptied before the request is posted, so entries from an earlier
                    // load are gone by the time this response is handled.
                    trendingItems.clear();
                    String strUrl = "https://api.example/localads/getalladsnew.php";
                    RequestParams params = new RequestParams();
                    params.put("packagename", context.getPackageName());
                    // Same endpoint and package parameter as the first request, but it goes
                    // through adsClient and AppListResponseHandler2, which receives the activity
                    // rather than the application.
                    adsClient.post(strUrl,params,new AppListResponseHandler2(Player_Start_Activity.this));

                }

                @Override
                public void onLoadFailed() {
                    Log.e("hello", "dvfdfvdvf");
                    showPrivacyPolicy(Player_Start_Activity.this);
                }
            };
            // The shared list is cleared before the request, and the static appItems here may
            // point at the same list. Trending ratings therefore read from an empty list until a
            // new load fills it.
            Player_MyApp.appItems.clear();
            String strUrl = "https://api.example/localads/getalladsnew.php";
            RequestParams params = new RequestParams();
            params.put("packagename", app.getApplicationContext().getPackageName());
            app.client.post(strUrl,params,new AppListResponseHandler(app));
        }catch (Exception ex){

        }

        // adConfigs is read as it stands when onCreate runs, not after the request above answers,
        // because AsyncHttpClient completes asynchronously. A null or empty list skips every ad,
        // and both buttons then take their fallback paths.
        if (Player_MyApp.adConfigs != null && Player_MyApp.adConfigs.size() > 0) {
            // The new instance is not stored; only the static DeviceIdReporter.adClient is used
            // later, in the interstitial branch and the start button.
            new DeviceIdReporter(this);
            // Only "admob" and "fb" load a native ad; any other value loads none. equals is called
            // on the configured value, so that value has to be non-null.
            if (Player_MyApp.adConfigs.get(0).checkAdNative.equals("admob")) {
                MobileAds.initialize(this, Player_MyApp.adConfigs.get(0).admobAppId);
                final String adUnitId = Player_MyApp.adConfigs.get(0).admobNativeId;
                c.w.AppUtils.checkNotNull(context, "context cannot be null");
                ph2 clientFactory = yh2.j.b;
                ta adapterCreator = new ta();
                ji2 loaderBuilder = new sh2(clientFactory, this, adUnitId, adapterCreator).b(context, false);
                // adLoader stays null if building fails with RemoteException, and in that case no
                // ad is requested.
                AdLoader adLoader = null;
                AdmobTemplateListener2 templateListener2 = new AdmobTemplateListener2(this);
                try {
                    // If attaching the listener fails, the loader is still built and the request
                    // is still sent, but templateListener2 is not attached.
                    loaderBuilder.Y1(new z4(templateListener2));
                } catch (RemoteException e) {
                    c.w.AppUtils.logAdError("Failed to add google native ad listener", e);
                }

                try {
                    adLoader = new AdLoader(context, loaderBuilder.L1());
                } catch (RemoteException e) {
                    c.w.AppUtils.logAdError("Failed to build AdLoader.", e);
                }
                if (adLoader != null) {
                    adLoader.loadAd(new AdRequest.Builder().build());
                }
            } else if (Player_MyApp.adConfigs.get(0).checkAdNative.equals("fb")) {
                // The listener is set before loadAd so no load callback is missed.
                // StartNativeAdListener receives the activity.
                nativeAd = new NativeAd(this, Player_MyApp.adConfigs.get(0).fbNative);
                nativeAd.setAdListener(new StartNativeAdListener(this));
                nativeAd.loadAd();
            }

            // "fb" loads its own interstitial here. "admob" uses the shared
            // DeviceIdReporter.adClient, which the start button later checks with isLoaded().
            if (Player_MyApp.adConfigs.get(0).checkAdGetStarted.equals("fb")) {
                interstitialAd = new InterstitialAd(Player_Start_Activity.this, Player_MyApp.adConfigs.get(0).fbInter);
                try {
                    interstitialAd.setAdListener(new TapToStartInterstitialListener(this));
                    interstitialAd.loadAd();
                }catch (Exception e){
                }
            }else if (Player_MyApp.adConfigs.get(0).checkAdGetStarted.equals("admob")) {
                DeviceIdReporter.adClient.setAdListener(new StartAdCallback(this));
            }

        }

        // Every branch either shows an interstitial or opens Player_Tap_To_Start_Activity with
        // CLEAR_TOP and finishes this screen. When an interstitial is shown, this handler neither
        // starts the next screen nor finishes this one. "off", an unknown value and missing config
        // all take the direct path.
        startButton = (LinearLayout) findViewById(R.id.btn_strt);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                if (Player_MyApp.adConfigs != null && Player_MyApp.adConfigs.size() > 0) {
                    if (Player_MyApp.adConfigs.get(0).checkAdGetStarted.equals("admob")) {
                        // For example, with "admob" configured and adClient not yet loaded, the
                        // tap goes straight to the next screen and no ad appears.
                        if (DeviceIdReporter.adClient.isLoaded()) {
                            DeviceIdReporter.adClient.show();
                        } else {
                            intent = new Intent(Player_Start_Activity.this, Player_Tap_To_Start_Activity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        }
                    } else if (Player_MyApp.adConfigs.get(0).checkAdGetStarted.equals("fb")) {
                        // interstitialAd exists only if onCreate saw "fb". If adConfigs was empty
                        // during onCreate and was filled later, it is still null here, and the
                        // null check sends the tap to the next screen.
                        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                            interstitialAd.show();
                        } else {
                            intent = new Intent(Player_Start_Activity.this, Player_Tap_To_Start_Activity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        }
                    } else if (Player_MyApp.adConfigs.get(0).checkAdGetStarted.equals("off")) {
                        intent = new Intent(Player_Start_Activity.this, Player_Tap_To_Start_Activity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    } else {
                        intent = new Intent(Player_Start_Activity.this, Player_Tap_To_Start_Activity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    intent = new Intent(Player_Start_Activity.this, Player_Tap_To_Start_Activity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
            }
        });
        privacyButton=(LinearLayout)findViewById(R.id.privacy);
        privacyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the configured policy link in whatever app handles ACTION_VIEW, and the
                // return skips the toast. The toast appears when the config is missing or when
                // starting the activity throws, for instance with ActivityNotFoundException if
                // nothing can open the link.
                if (Player_MyApp.adConfigs != null && Player_MyApp.adConfigs.size() > 0) {
                    try {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(Player_MyApp.adConfigs.get(0).privacyPolicy));
                        startActivity(i);
                        return;
                    }catch (Exception e){

                    }
                }
                Toast.makeText(getApplicationContext(),"please connect internet connection",Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds the same dialog as onLoadSuccess, but with a fixed link in place of the configured
     * one and PolicyRejectCallback instead of PolicyRejectListener. Any exception is swallowed, so
     * on failure no dialog appears and nothing is reported.
     */
    public static void showPrivacyPolicy(final Player_Start_Activity activity) {
        try {
            f.a.a.a.b_2 builder = new f.a.a.a.b_2(activity, "http://policy.example/2018/11/09/6b0490704089e8cc805b0d1387e98e89.htm", "http://policy.example/2018/11/09/6b0490704089e8cc805b0d1387e98e89.htm");
            PolicyRejectCallback rCBack = new PolicyRejectCallback(activity);
        builder.n = rCBack;
        builder.b("We DO NOT collect or gather any personal information while you visit, download or upgrade any application, your personal information like your first name and last name, physical addresses, telephone numbers," +
                " fax numbers and information stored within your device. We will not collect or store your Personal Information and we will not use, transfer or disclose your Personal Information," +
                " excepting the personal information that you submit to us when you create a user account, send an error report or participate in online surveys and other activities. In the following circumstances, we may disclose your personal information according to your wish or regulations by law:");
        builder.b("Protecting your privacy is important to us. We hope the following statement will help you understand how InstaShot deals with the personal identifiable information ('PII') you may occasionally provide to us via Internet (the'Google Play'Platform)");
        builder.b("1. Your prior permission.");
        builder.b("2. By the applicable law within or outside your country of residence, legal process, litigation requests.");
        builder.b("3. By requests from public and governmental authorities.");
        builder.b("2. Ad Networks and Cross Promotion Ads\n" +
                "\n" +
                "We welcome the third parties ad networks for accepting advertisements (banners, interstitials and girlchat ads etc\u2026). In our apps and games, these advertisements authorized to be displayed. Advertisers may use cookies and other web-tracking technologies to collect data, in case that user clicks on any of these advertisements.\n" +
                "\n" +
                "We promote third parties games, apps and services in different types of ways. That might include cross promoting of third parties games or com while you are using a different games or apps of ours.\n" +
                "\n" +
                "We display ads to cross promote apps and games of third parties.\n" +
                "\n" +
                "We do not gather or share any of your personal identification information to display ads.");
        builder.b("Privacy Policy Changes.");
        builder.b("Our Privacy Policy may change from time to time, we will post any privacy policy changes on this page, so please review it periodically. We may provide you additional forms of notice of modifications or updates as appropriate under the circumstances.");
        builder.b = Color.parseColor("#222222");
        builder.f_4 = ContextCompat.getColor(activity, R.color.colorAccent);
        builder.k = "Terms of Service";
        builder.l = "If you click on {accept}, you acknowledge that it makes the content present and vid the content of our {terms}Terms of Service{/terms} and implies that you have read our {privacy}Privacy Policy{privacy}.";
        builder.c();
       } catch (Exception ex) {

                }
    }

    /**
     * Tries the store app's market: scheme first. ActivityNotFoundException, thrown when no app
     * handles that scheme, falls back to the web page for the same package id. If nothing handles
     * that either, the second startActivity throws out of this method. context must already have
     * been set by onCreate.
     */
    public final void openInMarket(String packagename) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packagename)));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packagename)));
        }
    }


    /**
     * Fields start as empty strings, not null, so binding a freshly made item shows a blank title
     * instead of failing.
     */
    public static class TrendingItem {
        public String title;
        public String subtitle;
        public String url;

        public TrendingItem(){
            title = "";
            subtitle = "";
            url = "";
        }

    }

    /**
     * Unregisters the receiver registered in onCreate. unregisterReceiver throws
     * IllegalArgumentException for a receiver that was never registered, such as when registration
     * itself threw in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(closeReceiver);
    }

    /**
     * Back is ignored because super is not called. The screen closes only through finish() calls
     * such as the start button's or CloseReceiver's.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * A non-static inner class, so finish() acts on the enclosing activity. The registered filter
     * admits only "ACTION_CLOSE", so the check passes for every broadcast delivered through that
     * registration.
     */
    public class CloseReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("FirstReceiver", "FirstReceiver");
            if (intent.getAction().equals("ACTION_CLOSE")) {
                finish();
            }
        }
    }


    /**
     * Keeps the list it is given rather than a copy, so it sees later changes to trendingItems.
     * Because it extends the raw Adapter type, onBindViewHolder casts each holder to
     * AppViewHolder.
     */
    public class TrendingAdapter extends RecyclerView.Adapter {
        public ArrayList<TrendingItem> items;

        public TrendingAdapter(Context context, ArrayList<TrendingItem> items) {
            this.items = items;

        }

        @Override
        public int getItemCount() {
            // Counts only the trending list. onBindViewHolder also reads appItems at the same
            // position, and that list may be shorter.
            return this.items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // attachToRoot is false because RecyclerView attaches each holder's view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adview_listitem_horizontal, parent, false);
            AppViewHolder viewHolder = new AppViewHolder(view);
            return viewHolder;
        }

        // Replace the contents of a view (invoked by the layout manager)
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder_, int position) {
            // Get the data model based on position
            final AppViewHolder holder = (AppViewHolder) holder_;
            TrendingItem item = items.get(position);

            try {
                // The image task is posted 1800 ms later on a Handler bound to the current
                // thread's looper, which is the main thread during binding. Title and rating are
                // set right away, without waiting for it.
                new Handler().postDelayed(new ImageLoadTask(this, item,holder), 1800);
                holder.appName.setText(item.title);
                // Selecting the text view lets a marquee ellipsize scroll a long title, if the
                // layout sets one; the rating view below is selected for the same reason.
                holder.appName.setSelected(true);
                // The rating comes from appItems at the same position as the trending item, so
                // the two lists must line up by index. If appItems is shorter, the exception is
                // swallowed after the title is set, and the rating view keeps whatever text it
                // last held.
                holder.rateText.setText(Float.toString(appItems.get(position).rating));
                holder.rateText.setSelected(true);
            }
            catch (Exception e){}
            
        }
    }
}
