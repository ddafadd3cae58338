/*
 * Shows a screen of promoted apps and one native ad, built from lists that Player_Start_Activity
 * and Player_MyApp hold as static fields. onCreate inflates the layout and then, only when
 * adConfigs has at least one entry, fills a three-column grid from trendingItems and requests a
 * native ad. The ad network is picked by the first config's checkAdNative, either AdMob or
 * Facebook. Tapping a grid cell opens the store page whose package name is that item's subtitle.
 */
package com.taldaro.music.video.hdplayer.localad;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AppViewHolder;
import app.ads.DeferredRequestTask;
import app.ads.ItemClickSupport;
import app.ads.NativeAdBinder;
import app.ads.NewAdsAdmobTemplateListener;

import c.w.AppUtils;

import com.taldaro.music.video.hdplayer.R;
import com.facebook.ads.NativeAd;
import com.google.android.ads.nativetemplates.TemplateView;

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

public class Player_New_Ads extends AppCompatActivity {
    /**
     * Set to this activity in onCreate; openMainPage and the adapter's callers read it, so it is
     * null until onCreate has run.
     */
    public Context context;
    public RecyclerView recyclerView;
    public LinearLayout nativeContainer;
    public TemplateView adTemplateView;

    public LinearLayout bannerContainer;
    public NativeAd facebookAd;

    /**
     * Does nothing when trendingItems is null or empty, which leaves the grid without a layout
     * manager or adapter. setLayoutFrozen(true) stops the grid from scrolling and holds back
     * layout requests.
     */
    public final void loadTrendingAds() {
        if (Player_Start_Activity.trendingItems != null && Player_Start_Activity.trendingItems.size() > 0) {
            recyclerView = findViewById(R.id.ad_recycle_view_trending);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutFrozen(true);
            // Three columns; the orientation is vertical, so items fill rows of three going down.
            GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 3);
            layoutManager.setOrientation(GridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            TrendingAdsAdapter adapter = new TrendingAdsAdapter(context, Player_Start_Activity.trendingItems);
            recyclerView.setAdapter(adapter);

            // The listener looks the item up again by position in the shared trendingItems list,
            // so the list must not shrink between binding and tapping. The subtitle is passed on
            // as the package name.
            ItemClickSupport.getOrCreate(recyclerView).clickListener =
                    new ItemClickSupport.ItemClickListener() {
                        @Override
                        public void onItemClick(RecyclerView recyclerView, int position, View v) {
                            Player_New_Ads.openAppStore(Player_New_Ads.this, Player_Start_Activity.trendingItems.get(position).title, Player_Start_Activity.trendingItems.get(position).subtitle);
                        }
                    };

        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_ads);
        context = this;
        adTemplateView = findViewById(R.id.admobnativetemplate);


        // Without fetched configs nothing else runs: no grid and no ad request.
        if (Player_MyApp.adConfigs != null && Player_MyApp.adConfigs.size() > 0) {

            // Errors while building the grid are printed and ignored, so the ad request below
            // still runs.
            try {
                loadTrendingAds();

            } catch (Exception e) {
                e.printStackTrace();

            }

            // Only the first config entry is read, and the comparison is case-sensitive; any value
            // other than "admob" or "fb" loads no native ad.
            if (Player_MyApp.adConfigs.get(0).checkAdNative.equals("admob")) {
                MobileAds.initialize(this, Player_MyApp.adConfigs.get(0).admobAppId);
                String adUnit = Player_MyApp.adConfigs.get(0).admobNativeId;
                AppUtils.checkNotNull(this, "context cannot be null");
                ph2 clientFactory = yh2.j.b;


                ta adapterCreator = new ta();
                ji2 loaderBuilder = null;
                // A null clientFactory ends onCreate with an uncaught NullPointerException from
                // throw null.
                if (clientFactory == null) {
                    throw null;
                }
                loaderBuilder = new sh2(clientFactory, this, adUnit, adapterCreator).b(this, false);
                NewAdsAdmobTemplateListener listener = new NewAdsAdmobTemplateListener(this);
                // If this call throws RemoteException the error is logged and the loader is still
                // built, so a request can go out without the template listener attached.
                try {
                    loaderBuilder.Y1(new z4(listener));

                } catch (
                        RemoteException e)


                {
                    AppUtils.logAdError("Failed to add google native ad listener", e);
                }
                // adLoader stays null when building fails, and the null check below then skips the
                // request.
                AdLoader adLoader = null;
                try {
                    adLoader = new AdLoader(this, loaderBuilder.L1());
                } catch (RemoteException e) {
                    AppUtils.logAdError("Failed to build AdLoader.", e);
                }
                if (adLoader != null) {
                    adLoader.loadAd(new AdRequest.Builder().build());
                }

            } else if (Player_MyApp.adConfigs.get(0).checkAdNative.equals("fb")) {
                // Kept in a field so the activity holds a reference to the Facebook ad while it
                // loads.
                facebookAd = new NativeAd(this, Player_MyApp.adConfigs.get(0).fbNative);
                facebookAd.setAdListener(new NativeAdBinder(this));
                facebookAd.loadAd();
            }

        }


    }

    /**
     * Binds each trending item to a row inflated from adview_listitem_horizontal through
     * AppViewHolder; the context argument is not stored.
     */
    public class TrendingAdsAdapter extends RecyclerView.Adapter {

        public ArrayList<Player_Start_Activity.TrendingItem> items;

        public TrendingAdsAdapter(Context context, ArrayList<Player_Start_Activity.TrendingItem> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adview_listitem_horizontal, parent, false);
            return new AppViewHolder(v);
        }


        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            final AppViewHolder appViewHolder = (AppViewHolder) holder;
            final Player_Start_Activity.TrendingItem item = items.get(position);
            try {
                // Each bind posts a DeferredRequestTask 1800 ms later on a Handler tied to the
                // calling thread's looper. A recycled holder that is bound again posts another
                // task, and none of them is cancelled.
                new Handler().postDelayed(new DeferredRequestTask(this, item, appViewHolder), 1800);
                appViewHolder.appName.setText(item.title);
                appViewHolder.appName.setSelected(true);
                // The rating is read from adConfigs at the same position, so adConfigs must be at
                // least as long as trendingItems; any exception here is swallowed, leaving the row
                // partly filled.
                appViewHolder.rateText.setText(Float.toString(Player_Start_Activity.appItems.get(position).rating));
                appViewHolder.rateText.setSelected(true);
            } catch (Exception e) {
            }
        }
    }


    public static void openAppStore(Player_New_Ads ads, String title, String package_name) {
        ads.openMarketPage(package_name);
    }

    public final void openMarketPage(String package_name) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + package_name)));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + package_name)));
        }
    }
}
