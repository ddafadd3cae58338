/*
 * Runs the launch screen: onCreate binds the buttons, then, when ad settings exist, reports the
 * device, builds the trending grid, starts loading one native ad and prepares an interstitial.
 * Each button's listener is registered whether or not settings exist. The start and new-ads
 * buttons first record a tap code, then show a loaded interstitial and return without navigating;
 * only when no ad is ready do they open their target. The trending grid and the thank-you screen's
 * list both read the static lists held by Player_Start_Activity. Pressing back opens the exit
 * screen and finishes this one.
 */
package com.taldaro.music.video.hdplayer.localad;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import c.w.AppUtils;

import com.taldaro.music.video.hdplayer.R;
import com.taldaro.music.video.hdplayer.activities.MainActivity;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.google.android.ads.nativetemplates.TemplateView;
import com.loopj.android.http.AsyncHttpClient;

import app.ads.AppViewHolder;
import app.ads.ItemClickSupport;
import app.ads.TapAdmobTemplateListener;
import app.ads.TapImageLoadTask;
import app.ads.TapInterstitialListener;
import app.ads.TapNativeBannerListener;
import app.ads.TapToStartAdListener;
import app.ads.registration.DeviceIdReporterTwo;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import d.e.b.b.e.a.ji2;
import d.e.b.b.e.a.ph2;
import d.e.b.b.e.a.sh2;
import d.e.b.b.e.a.ta;
import d.e.b.b.e.a.yh2;
import d.e.b.b.e.a.z4;

import java.util.ArrayList;

/**
 * Launch screen that leads into MainActivity. Only the first entry of Player_MyApp.adConfigs is
 * read; it picks the native ad type, the interstitial type and whether the gamzop button shows.
 * With no settings, no ads load and every button goes straight to its target.
 */
public class Player_Tap_To_Start_Activity extends AppCompatActivity {

    /**
     * The start button writes 1 and the new-ads button writes 2 into all three of these fields
     * before any interstitial is shown; impressionSuccessCode is never written in this class.
     */
    public int lastTapCode;
    public int startTapCode;
    public int pendingTapCode;
    public int impressionSuccessCode;

    public LinearLayout startButton;
    public ImageView newAdsButton,shareButton,rateButton,privacyButton,gamzopButton;
    public RecyclerView trendingRecyclerView;

    public Context context;
    public AsyncHttpClient httpClient = new AsyncHttpClient();


    /**
     * Looked up in onCreate whether or not ad settings exist.
     */
    public TemplateView adTemplateView;

    public LinearLayout adContainer;

    public NativeAdLayout nativeAdLayout;
    /**
     * Created only when the native type is "fb"; otherwise it stays null.
     */
    public NativeBannerAd nativeBannerAd;


    /**
     * Non-null only when the tap-to-start type is "fb", which is why the click handlers test for
     * null before calling isAdLoaded.
     */
    public InterstitialAd interstitialAd;



    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_xx_tap_to_start);

        context = this;

        startButton = (LinearLayout) findViewById(R.id.start);
        newAdsButton = (ImageView) findViewById(R.id.new_ads);
        gamzopButton = (ImageView) findViewById(R.id.gamzop);
        shareButton = (ImageView) findViewById(R.id.share);
        rateButton = (ImageView) findViewById(R.id.rate);
        privacyButton = (ImageView) findViewById(R.id.privacy);
        adTemplateView = (TemplateView) findViewById(R.id.admobnativetemplate);



        // Only the ad setup is inside this check; the click listeners further down are registered
        // in every case.
        if (Player_MyApp.adConfigs != null && Player_MyApp.adConfigs.size() > 0) {

            // Created before the "admob" interstitial branch below, which uses the static
            // DeviceIdReporterTwo.adClient.
            new DeviceIdReporterTwo(this);


            // A failure while building the trending grid is only logged, so the ad setup that
            // follows still runs.
            try {
                setupTrendingList();
            }catch (Exception e){
                e.printStackTrace();
            }

            // The comparison is case-sensitive, so a value such as "Admob" matches neither branch
            // and no native ad is requested.
            if (Player_MyApp.adConfigs.get(0).checkAdNative.equals("admob")) {

                // The SDK is initialised with the app id before the native loader is built from
                // the configured unit id.
                MobileAds.initialize(this, Player_MyApp.adConfigs.get(0).admobAppId);
                String nativeAdUnitId = Player_MyApp.adConfigs.get(0).admobNativeId;

                // Builds the AdMob native ad loader whose ad is shown in the template view
                AppUtils.checkNotNull(this, "context cannot be null");
                ph2 clientFactory = yh2.j.b;
                ta adapterCreator = new ta();
                AdLoader adLoader = null;
                // The builder made here is the one that receives the listener below and is then
                // turned into the AdLoader; the activity is passed as its context.
                ji2 loaderBuilder = new sh2(clientFactory, this, nativeAdUnitId, adapterCreator).b(this, false);
                // The listener is given the activity itself rather than a particular view.
                TapAdmobTemplateListener templateListener = new TapAdmobTemplateListener(this);
                // A RemoteException while attaching the listener is only logged, and building the
                // loader still goes ahead.
                try {
                    loaderBuilder.Y1(new z4(templateListener));
                } catch (RemoteException e) {
                    AppUtils.logAdError("Failed to add google native ad listener", e);
                }
                // If building throws, adLoader stays null and the check below skips the request,
                // so nothing is loaded.
                try {
                    adLoader = new AdLoader(this, loaderBuilder.L1());
                } catch (RemoteException e) {
                    AppUtils.logAdError("Failed to build AdLoader.", e);
                }

                if (adLoader != null) {
                    adLoader.loadAd(new AdRequest.Builder().build());
                }


            }else if (Player_MyApp.adConfigs.get(0).checkAdNative.equals("fb")) {



                // Uses the nativeBanner id from the first config entry; results arrive
                // asynchronously through TapNativeBannerListener.
                nativeBannerAd = new NativeBannerAd(this, Player_MyApp.adConfigs.get(0).nativeBanner);
                nativeBannerAd.setAdListener(new TapNativeBannerListener(this));
                nativeBannerAd.loadAd();
            }

            // Matching ignores case; a value other than "on" or "off" leaves the button at
            // whatever visibility the layout gives it.
            if (Player_MyApp.adConfigs.get(0).checkGamezopBtn.equalsIgnoreCase("on")) {
                gamzopButton.setVisibility(View.VISIBLE);
            }

            else if (Player_MyApp.adConfigs.get(0).checkGamezopBtn.equalsIgnoreCase("off")) {
                gamzopButton.setVisibility(View.GONE);
            }


            // For "fb" this activity creates and loads its own interstitial; for "admob" it only
            // attaches a listener to the shared client and calls no load here.
            if(Player_MyApp.adConfigs.get(0).checkAdTapToStart.equals("fb")){

                interstitialAd = new InterstitialAd(this,Player_MyApp.adConfigs.get(0).fbInter);
                try{
                    com.facebook.ads.InterstitialAdListener listener = new TapInterstitialListener(this);

                    interstitialAd.setAdListener(listener);
                    interstitialAd.loadAd();
                } catch (Exception e) {}
            }else if(Player_MyApp.adConfigs.get(0).checkAdTapToStart.equals("admob")){
                TapToStartAdListener listener = new TapToStartAdListener(this);
                DeviceIdReporterTwo.adClient.setAdListener(listener);
            }


        }

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i;
                // The code is stored before the ad check, so it is already set when an ad is shown
                // and this handler returns.
                pendingTapCode = 1;
                startTapCode = 1;
                lastTapCode = 1;
                if (Player_MyApp.adConfigs != null && Player_MyApp.adConfigs.size() > 0) {
                    if (Player_MyApp.adConfigs.get(0).checkAdTapToStart.equals("admob")) {
                        // When the ad is ready it is shown and MainActivity is not started here;
                        // only an unloaded ad leads on to the intent below.
                        if (DeviceIdReporterTwo.adClient.isLoaded()) {
                            DeviceIdReporterTwo.adClient.show();
                            return;
                        }
                        i = new Intent(Player_Tap_To_Start_Activity.this, MainActivity.class);
                    } else if (Player_MyApp.adConfigs.get(0).checkAdTapToStart.equals("fb")) {
                        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                            interstitialAd.show();
                            return;
                        }
                        i = new Intent(Player_Tap_To_Start_Activity.this, MainActivity.class);
                    } else if (Player_MyApp.adConfigs.get(0).checkAdTapToStart.equals("off")) {
                        i = new Intent(Player_Tap_To_Start_Activity.this, MainActivity.class);
                    } else {
                        i = new Intent(Player_Tap_To_Start_Activity.this, MainActivity.class);
                    }
                } else {
                    i = new Intent(Player_Tap_To_Start_Activity.this, MainActivity.class);
                }
                // If MainActivity is already in the task, the activities above it are cleared
                // rather than a second copy being stacked.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });
        newAdsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the start button with code 2 and Player_New_Ads as the target, but its
                // intent gets no CLEAR_TOP flag.
                pendingTapCode = 2;
                startTapCode = 2;
                lastTapCode = 2;
                if (Player_MyApp.adConfigs != null && Player_MyApp.adConfigs.size() > 0) {
                    if (Player_MyApp.adConfigs.get(0).checkAdTapToStart.equals("admob")) {
                        if (DeviceIdReporterTwo.adClient.isLoaded()) {
                            DeviceIdReporterTwo.adClient.show();
                            return;
                        }
                        startActivity(new Intent(Player_Tap_To_Start_Activity.this, Player_New_Ads.class));


                    } else if (Player_MyApp.adConfigs.get(0).checkAdTapToStart.equals("fb")) {
                        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                            interstitialAd.show();
                            return;
                        }
                        startActivity(new Intent(Player_Tap_To_Start_Activity.this, Player_New_Ads.class));

                    } else if (Player_MyApp.adConfigs.get(0).checkAdTapToStart.equals("off")) {
                        startActivity(new Intent(Player_Tap_To_Start_Activity.this, Player_New_Ads.class));

                    } else {
                        startActivity(new Intent(Player_Tap_To_Start_Activity.this, Player_New_Ads.class));
                    }
                } else {
                    startActivity(new Intent(Player_Tap_To_Start_Activity.this, Player_New_Ads.class));

                }
            }
        });

        gamzopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a Custom Tabs style view intent by hand: a session extra holding a null
                // binder, the toolbar colour and the instant-apps flag.
                Intent intent = new Intent("android.intent.action.VIEW");
                Bundle b = new Bundle();
                b.putBinder("android.support.customtabs.extra.SESSION", null);
                intent.putExtras(b);
                // Context.getColor(int) exists only from API 23, so older devices use the
                // Resources call instead.
                int colorInt = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? getColor(R.color.colorPrimary) : getResources().getColor(R.color.colorPrimary);
                intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR",colorInt);
                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

                // Limiting the intent to the Chrome package means only Chrome can resolve it.
                intent.setPackage("com.android.chrome");
                intent.setData(Uri.parse(Player_MyApp.adConfigs.get(0).gamezopUrl));

                startActivity(intent);
            }
        });


        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    //Share
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    // shareBody is placed in EXTRA_SUBJECT, and the store link built in
                    // shareSubject becomes part of EXTRA_TEXT.
                    String shareBody = "My application name";
                    String shareSubject = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareBody);
                    shareIntent.putExtra(Intent.EXTRA_TEXT,"\nLet me recommend you this application\n\n"+ shareSubject + "\n\n");
                    // Any exception from building or launching the chooser is swallowed, so the
                    // tap then does nothing.
                    startActivity(Intent.createChooser(shareIntent, "choose one"));

                } catch(Exception e) {
                }

            }
        });
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The market scheme is tried first; the flags open the store as a separate
                // document in its own task and keep it out of history.
                Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
                }

            }
        });

        privacyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On success the handler returns; missing settings or any exception while opening
                // the policy URL both fall through to the toast.
                if (Player_MyApp.adConfigs != null && Player_MyApp.adConfigs.size()>0) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(Player_MyApp.adConfigs.get(0).privacyPolicy));
                        startActivity(intent);
                        return;
                    } catch (Exception e){

                    }

                }
                // Shown for every failure case, whatever the real cause.
                Toast.makeText(getApplicationContext(), "please connect internet connection", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Does nothing when the shared list is null or empty, leaving the RecyclerView unconfigured.
     * Otherwise it lays the items out in a three-column vertical grid, and a tap on a position
     * opens that item's store page.
     */
    public final void setupTrendingList() {
        boolean trendExist = Player_Start_Activity.trendingItems!=null && Player_Start_Activity.trendingItems.size()>0;
        if (trendExist) {
            trendingRecyclerView = (RecyclerView) findViewById(R.id.ad_recycle_view_trending);
            trendingRecyclerView.setHasFixedSize(true);
            // Layout freezing suppresses layout and scroll requests, so the grid stays as first
            // laid out.
            trendingRecyclerView.setLayoutFrozen(true);

            // GridLayoutManager extends LinearLayoutManager, so the declared type works; the span
            // count of 3 sets the columns.
            LinearLayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            trendingRecyclerView.setLayoutManager(mLayoutManager);
            FeaturedAppsAdapter mAdapter = new FeaturedAppsAdapter(context, Player_Start_Activity.trendingItems);
            trendingRecyclerView.setAdapter(mAdapter);
            ItemClickSupport.getOrCreate(trendingRecyclerView).clickListener = new ItemClickSupport.ItemClickListener() {
                @Override
                public void onItemClick(RecyclerView recyclerView, int position, View v) {
                    // The item's subtitle is passed as the package name, and the title argument is
                    // not used by launchStoreFromList.
                    launchStoreFromList(Player_Tap_To_Start_Activity.this, Player_Start_Activity.trendingItems.get(position).title, Player_Start_Activity.trendingItems.get(position).subtitle);
                }
            };
        }
    }

    /**
     * Starts the activity through the context field, which onCreate sets, so this must not run
     * before onCreate.
     */
    public final void openPlayStore(String packageName) {
        try {
            context.startActivity(
                    new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + packageName)
                    )
            );
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(
                    new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)
                    )
            );
        }
    }

    /**
     * Keeps the shared list by reference, so getItemCount follows any later change to it.
     */
    public class FeaturedAppsAdapter extends RecyclerView.Adapter{
        public ArrayList<Player_Start_Activity.TrendingItem> appList;
        public FeaturedAppsAdapter(Context context, ArrayList<Player_Start_Activity.TrendingItem> apps){
            appList = apps;
        }
        @Override
        public int getItemCount() {
            return appList.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            AppViewHolder itemHolder = (AppViewHolder)holder;
            Player_Start_Activity.TrendingItem item = appList.get(position);
            try {
                // new Handler() binds to the looper of the binding thread, so the image task runs
                // there 1800 ms after each bind.
                new Handler().postDelayed(new TapImageLoadTask(this, item, itemHolder), 1800);

                itemHolder.appName.setText(item.title);
                itemHolder.appName.setSelected(true);
                // The rating comes from appItems at the same position, so that list must be at
                // least as long as trendingItems. Otherwise the exception is caught after the
                // title is set, and the rating text keeps its previous value.
                itemHolder.rateText.setText(Float.toString(Player_Start_Activity.appItems.get(position).rating));
                itemHolder.rateText.setSelected(true);
            } catch (Exception e) {

            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adview_listitem_horizontal, parent, false);
            return new AppViewHolder(itemView);
        }
    }

    /**
     * Static bridge used by the click listener; it only forwards the package name to
     * openPlayStore.
     */
    public static void launchStoreFromList(Player_Tap_To_Start_Activity activity, String title, String packageName) {
        activity.openPlayStore(packageName);
    }



    @Override
    public void onBackPressed(){
        // The new intent is started and this activity is finished, so pressing back on the exit
        // screen does not return here.
        Intent i = new Intent(this,Player_AdViewExitActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }

}
