/*
 * Binds each StatusItem's path into a grid cell and wires the cell's buttons to per-position click
 * listeners. It also owns the interstitial ads: onCreateViewHolder reads the first entry of
 * Player_MyApp.adConfigs and builds and loads either an AdMob or a Facebook interstitial, which
 * StatusImageClickListener later shows when it is loaded. The click listeners and the ad listeners
 * reach back into the public fields activity, items and selectedPosition, so those fields are the
 * state shared between the adapter and its listeners.
 */
package app.status.gallery;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldaro.music.video.hdplayer.R;
import com.taldaro.music.video.hdplayer.localad.Player_MyApp;
import com.bumptech.glide.Glide;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;

public class StatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity activity;
    public ArrayList<StatusItem> items;
    public LayoutInflater inflater;
    public com.google.android.gms.ads.InterstitialAd admobInterstitial;
    /**
     * Set by StatusImageClickListener before it shows an ad, and read by the ad close callbacks to
     * decide which item to open afterwards.
     */
    public int selectedPosition;
    public InterstitialAd interstitialAd;

    public class StatusViewHolder extends RecyclerView.ViewHolder {
        public ImageView logo, shareButton, whatsappButton, saveButton, playButton;
        /**
         * Lets the top-level listener classes reach the adapter's shared fields through the holder
         * they are given.
         */
        StatusAdapter adapter;

        public StatusViewHolder(View v) {
            super(v);
            adapter = StatusAdapter.this;
            logo = (ImageView) v.findViewById(R.id.iStatus_ivLogo);
            shareButton = (ImageView) v.findViewById(R.id.iStatus_ivShare);
            whatsappButton = (ImageView) v.findViewById(R.id.iStatus_ivWhatsapp);
            saveButton = (ImageView) v.findViewById(R.id.iStatus_ivSave);
            playButton = (ImageView) v.findViewById(R.id.iStatus_ivPlay);
        }
    }

    public StatusAdapter(Activity activity, ArrayList<StatusItem> items) {
        this.activity = activity;
        this.items = items;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        StatusViewHolder vh = new StatusViewHolder(inflater.inflate(R.layout.item_status, parent, false));

        // This runs for every new view holder, not just once, so each holder creation replaces the
        // interstitial object and starts a new load; any exception while setting up the AdMob one
        // is ignored.
        if (Player_MyApp.adConfigs != null && Player_MyApp.adConfigs.size() > 0) {
            if (Player_MyApp.adConfigs.get(0).checkAdWhtImgAdt.equals("admob")) {
                try {
                    admobInterstitial = new com.google.android.gms.ads.InterstitialAd(activity);
                    admobInterstitial.setAdUnitId(Player_MyApp.adConfigs.get(0).admobInterId);
                    admobInterstitial.setAdListener(new AdmobCloseListener(this));
                    loadInterstitial();
                } catch (Exception e) {
                    // do nothing
                }
            }
            if (Player_MyApp.adConfigs.get(0).checkAdWhtImgAdt.equals("fb")) {
                // Constructed before the try, so only the listener setup and the load are guarded.
                interstitialAd = new InterstitialAd(activity, Player_MyApp.adConfigs.get(0).fbInter);
                try {
                    interstitialAd.setAdListener(new FacebookAdListener(this));
                    // load ads
                    interstitialAd.loadAd();
                } catch (Exception e) {
                    // do nothing
                }
            }

        }
        return vh;
    }

    /**
     * Needs admobInterstitial to be created first in onCreateViewHolder().
     * AdmobCloseListener.onAdClosed() calls it again after each showing.
     */
    public void loadInterstitial() {
        // Create ad request.
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID");
        AdRequest adRequest = builder.build();

        // Begin loading your interstitial.
        admobInterstitial.loadAd(adRequest);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rvHolder, final int position) {
        // Every holder comes from onCreateViewHolder, so the cast to StatusViewHolder holds.
        StatusViewHolder holder = (StatusViewHolder) rvHolder;
        // Image cells have nothing to play, so the play button is hidden on every bind.
        holder.playButton.setVisibility(View.GONE);
        Glide.with(holder.adapter.activity).load(holder.adapter.items.get(position).path).into(holder.logo);
        // Each listener captures the position at bind time; the fragment publishes changes with
        // notifyDataSetChanged(), so rebinding gives the listeners current positions.
        holder.whatsappButton.setOnClickListener(new WhatsAppShareListener(holder, position));
        holder.saveButton.setOnClickListener(new StatusSaveListener(holder, position));
        // The share button gets StatusDeleteListener, whose click calls the activity's
        // shareStatus().
        holder.shareButton.setOnClickListener(new StatusDeleteListener(holder, position));


        holder.logo.setOnClickListener(new StatusImageClickListener(holder, position));
    }

    @Override
    public int getItemCount() {
        // Reads the shared list live, so the count reflects clears and reloads done by the
        // fragment.
        return items.size();
    }
}
