/*
 * Builds the exit screen in onCreate. A three-column grid lists promoted apps from a static list.
 * Then, depending on the first ad config entry, it sets up an AdMob native loader plus the
 * interstitial held by DeviceIdReporterThree, or a Facebook native ad and interstitial. The
 * network value is read once, and the Exit click uses it with whichever interstitial exists to
 * choose between showing an ad and moving on. Ad callbacks live in separate listener classes that
 * receive this activity.
 */
package com.taldaro.music.video.hdplayer.localad;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdmobTemplateListener;
import app.ads.AppItemClickListener;
import app.ads.AppViewHolder;
import app.ads.ExitAdCloseListener;
import app.ads.ExitInterstitialListener;
import app.ads.ExitNativeAdListener;
import app.ads.ItemClickSupport;
import app.ads.registration.DeviceIdReporterThree;

import c.w.AppUtils;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.squareup.picasso.Picasso;
import com.taldaro.music.video.hdplayer.R;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import d.e.b.b.e.a.ji2;
import d.e.b.b.e.a.sh2;
import d.e.b.b.e.a.ta;
import d.e.b.b.e.a.yh2;
import d.e.b.b.e.a.z4;

/**
 * Exit screen, opened by Back on the tap-to-start screen. It lists the promoted apps (a tap opens the
 * app's store page) and loads the native ad and the interstitial that checkAdAdviewExit picks
 * ("admob" or "fb"). Exit shows that interstitial when it is loaded, and its close opens
 * Player_ThankYou_Activity; otherwise Exit opens that screen at once.
 */
public class Player_AdViewExitActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public LinearLayout exitButton;
    /**
     * Set only in the "fb" branch; stays null for any other network.
     */
    public NativeAd nativeAd;
    /** native_ad_container, and the fb_ad_unit inflated into it. */
    public LinearLayout nativeContainer;
    public LinearLayout adLayout;
    /**
     * Null unless the "fb" branch ran, which lets the Exit click skip the Facebook check.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adview_exit);
        exitButton = findViewById(R.id.exit);

        // The rows are Player_Start_Activity.appItems, the list AppItemClickListener reads by
        // position.
        recyclerView = findViewById(R.id.ad_recycle_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(new AppsAdapter());
        ItemClickSupport.getOrCreate(recyclerView).clickListener = new AppItemClickListener(this);

        // An empty config list gives "", so neither ad branch runs and Exit always opens the
        // thank-you screen directly. The value is final so the click listener below can read it.
        final String network = Player_MyApp.adConfigs.size() > 0 ? Player_MyApp.adConfigs.get(0).checkAdAdviewExit : "";
        if (network.equals("admob")) {
            // Gets a loader builder for admobNativeId. The native ad comes back through
            // AdmobTemplateListener, set on it below.
            ji2 loaderBuilder = new sh2(yh2.j.b, this, Player_MyApp.adConfigs.get(0).admobNativeId, new ta()).b(this, false);
            try {
                loaderBuilder.Y1(new z4(new AdmobTemplateListener(this)));
                // L1 gives the built loader. A RemoteException here is logged, and no native ad
                // loads, but the interstitial setup after the try still runs.
                new AdLoader(this, loaderBuilder.L1()).loadAd(new AdRequest.Builder().build());
            } catch (RemoteException e) {
                AppUtils.logAdError("Failed to build AdLoader.", e);
            }
            new DeviceIdReporterThree(this);
            // The close listener set on this client is what leads on after the AdMob interstitial.
            DeviceIdReporterThree.adClient.setAdListener(new ExitAdCloseListener(this));
        } else if (network.equals("fb")) {
            nativeAd = new NativeAd(this, Player_MyApp.adConfigs.get(0).fbNative);
            nativeAd.setAdListener(new ExitNativeAdListener(this));
            // Both Facebook loads start here and report to listeners that hold this activity.
            nativeAd.loadAd();
            interstitialAd = new InterstitialAd(this, Player_MyApp.adConfigs.get(0).fbInter);
            interstitialAd.setAdListener(new ExitInterstitialListener(this));
            interstitialAd.loadAd();
        }

        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For "admob", a client that has not loaded falls through; interstitialAd is null
                // in that branch, so the user goes straight to the thank-you screen.
                if (network.equals("admob") && DeviceIdReporterThree.adClient.isLoaded()) {
                    DeviceIdReporterThree.adClient.show();
                } else if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                } else {
                    // Reached when no ad is ready. This activity is not finished, so it stays on
                    // the back stack.
                    startActivity(new Intent(Player_AdViewExitActivity.this, Player_ThankYou_Activity.class));
                }
            }
        });
    }

    /**
     * Opens the store app's page for the package, or the web page when no activity handles market:
     * links. The title is not used.
     */
    public static void launchStoreFromList(Player_AdViewExitActivity activity, String title, String packageName) {
        try {
            // A market: link opens the store app directly when one is installed.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    public class AppsAdapter extends RecyclerView.Adapter<AppViewHolder> {
        @Override
        public int getItemCount() {
            // Reads the static list on every call, so the count follows its current size.
            return Player_Start_Activity.appItems.size();
        }

        @Override
        public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new AppViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adview_listitem_horizontal, parent, false));
        }

        @Override
        public void onBindViewHolder(AppViewHolder holder, int position) {
            Player_MyApp.AppItem item = Player_Start_Activity.appItems.get(position);
            holder.appName.setText(item.appName);
            // Float.toString prints the shortest form, e.g. 4.5f gives "4.5".
            holder.rateText.setText(Float.toString(item.rating));
            // Picasso loads the icon in the background and replaces any earlier request for the
            // same view, which matters when a holder is recycled.
            Picasso.get().load(item.iconUrl).into(holder.appIcon);
        }
    }
}
