/*
 * Shows a thank-you screen with two choices and a row of promoted apps. The yes button ends the
 * app's task stack through finishAffinity, and the no button opens the tap-to-start screen again.
 * The row reads the same static Player_Start_Activity lists as the tap-to-start grid, uses the
 * same delayed image load and rating lookup, and sends each tap to that app's store page.
 */
package com.taldaro.music.video.hdplayer.localad;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.taldaro.music.video.hdplayer.R;

import app.ads.AppViewHolder;
import app.ads.ItemClickSupport;
import app.ads.ThankYouImageLoadTask;

import java.util.ArrayList;

public class Player_ThankYou_Activity extends AppCompatActivity {

    public LinearLayout yesButton,noButton;
    public Context context;
    public RecyclerView adRecyclerView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_x_x_thank_you);

        yesButton = (LinearLayout) findViewById(R.id.yes);
        noButton = (LinearLayout) findViewById(R.id.no);


        context=this;

        // A failure while building the list is only logged, so the buttons still get their
        // listeners.
        try {
            setupAdList();
        }catch (Exception e){
            e.printStackTrace();
        }

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes this activity and every activity below it in the task that shares its
                // affinity.
                finishAffinity();
            }
        });

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This activity is not finished, so it stays on the back stack beneath the new
                // screen.
                startActivity(new Intent(Player_ThankYou_Activity.this,Player_Tap_To_Start_Activity.class));
            }
        });
    }

    /**
     * Returns without setting up anything when trendingItems is null or empty. A GridLayoutManager
     * with one span and horizontal orientation lays the items out as a single scrolling row.
     */
    public final void setupAdList() {
        boolean trendExist = Player_Start_Activity.trendingItems!=null && Player_Start_Activity.trendingItems.size()>0;
        if (trendExist) {
            adRecyclerView = (RecyclerView) findViewById(R.id.ad_recycle_view);
            adRecyclerView.setHasFixedSize(true);
            adRecyclerView.setLayoutFrozen(true);

            LinearLayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
            mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            adRecyclerView.setLayoutManager(mLayoutManager);
            ExitAdsAdapter mAdapter = new ExitAdsAdapter(context, Player_Start_Activity.trendingItems);
            adRecyclerView.setAdapter(mAdapter);
            ItemClickSupport.getOrCreate(adRecyclerView).clickListener = new ItemClickSupport.ItemClickListener() {
                @Override
                public void onItemClick(RecyclerView recyclerView, int position, View v) {
                    // The subtitle is used as the package name; the title is passed along but not
                    // used.
                    launchStoreFromList(Player_ThankYou_Activity.this, Player_Start_Activity.trendingItems.get(position).title, Player_Start_Activity.trendingItems.get(position).subtitle);
                }
            };
        }
    }

    public class ExitAdsAdapter extends RecyclerView.Adapter{
        public ArrayList<Player_Start_Activity.TrendingItem> appList;
        public ExitAdsAdapter(Context context, ArrayList<Player_Start_Activity.TrendingItem> apps){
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
                // Each bind posts the image task 1800 ms later on the binding thread's looper.
                new Handler().postDelayed(new ThankYouImageLoadTask(this, item, itemHolder), 1800);

                itemHolder.appName.setText(item.title);
                itemHolder.appName.setSelected(true);
                // The rating is read from appItems at the same position; if that list is shorter,
                // the caught exception leaves the rating text unchanged.
                itemHolder.rateText.setText(Float.toString(Player_Start_Activity.appItems.get(position).rating));
                itemHolder.rateText.setSelected(true);
            } catch (Exception e) {

            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adview_listitem_exit, parent, false);
            return new AppViewHolder(itemView);
        }
    }

    public static void launchStoreFromList(Player_ThankYou_Activity activity, String title, String packageName) {
        activity.openPlayStore(packageName);
    }

    /**
     * Tries the market scheme first and falls back to the http store page when no activity handles
     * it; it needs the context field set in onCreate.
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
}
