/*
 * Shows video statuses in a RecyclerView, one card per StatusItem2, with a thumbnail and save,
 * share, WhatsApp and play icons. statuses backs the rows, while items is a parallel list of
 * VideoItem copies of each path. The play path and the ad listeners send that list's entry at
 * selectedIndex to DisplayActivity. Each bind attaches fresh click listeners that carry the row
 * position and reach the activity, lists and ads through the holder's adapter field. Interstitial
 * ads are built when holders are created, following the first entry of Player_MyApp.adConfigs.
 */
package app.status.gallery;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldaro.music.video.hdplayer.R;
import com.taldaro.music.video.hdplayer.localad.Player_MyApp;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.UUID;

@SuppressLint("WrongConstant")
public class StatusAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity activity;
    public ArrayList<StatusItem2> statuses;
    public LayoutInflater inflater;
    public com.google.android.gms.ads.InterstitialAd admobInterstitialAd;
    public InterstitialAd fbInterstitialAd;
    /**
     * Row last tapped for play; set by PlayClickListener and read by both ad listeners when the ad
     * closes.
     */
    public int selectedIndex;
    /**
     * Parallel to statuses and rebuilt only by copyPaths(), so it no longer matches the rows if
     * statuses changes without that call.
     */
    public ArrayList<VideoItem> items = new ArrayList<>();

    public StatusAdapter2(Activity activity, ArrayList<StatusItem2> statuses) {
        this.activity = activity;
        this.statuses = statuses;
        this.inflater = LayoutInflater.from(this.activity);
        // Builds items now so a play tap works before any refresh.
        copyPaths();
    }

    /**
     * One VideoItem per status, same order, copying only the path. VideoStatusFragment calls it
     * again after a refresh, so a tap opens the row it shows.
     */
    public void copyPaths() {
        this.items.clear();
        for (int i = 0; i < this.statuses.size(); i++) {
            VideoItem item = new VideoItem();
            item.path = this.statuses.get(i).path;
            this.items.add(item);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        StatusViewHolder holder =
                new StatusViewHolder(this.inflater.inflate(R.layout.item_status, parent, false));


        // Runs on every holder creation, so each new holder builds a new interstitial and replaces
        // the field, and taps then use the latest one. Nothing is built when adConfigs is null or
        // empty.
        if (Player_MyApp.adConfigs != null && Player_MyApp.adConfigs.size() > 0) {

            if (Player_MyApp.adConfigs.get(0).checkAdWhtVidoAdt.equals("admob")) {
                // Exceptions during admob setup are caught and ignored, so a failed setup still
                // lets the holder be returned.
                try {
                    admobInterstitialAd = new com.google.android.gms.ads.InterstitialAd(activity);
                    admobInterstitialAd.setAdUnitId(Player_MyApp.adConfigs.get(0).admobInterId);
                    admobInterstitialAd.setAdListener(new AdmobInterstitialListener(this));
                    loadAdmobAd();
                } catch (Exception e) {
                }
            }

            if (Player_MyApp.adConfigs.get(0).checkAdWhtVidoAdt.equals("fb")) {
                // Built outside the try, so an exception from the constructor is not caught,
                // unlike listener setup and loading.
                fbInterstitialAd = new InterstitialAd(activity, Player_MyApp.adConfigs.get(0).fbInter);
                try {
                    fbInterstitialAd.setAdListener(new FbInterstitialListener(this));
                    fbInterstitialAd.loadAd();
                } catch (Exception e) {

                }


            }
        }
        return holder;
    }

    /**
     * Needs admobInterstitialAd already created. It is called after setup and again from
     * AdmobInterstitialListener after each onAdClosed() callback.
     */
    public void loadAdmobAd() {

        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID");
        AdRequest adRequest = builder.build();

        admobInterstitialAd.loadAd(adRequest);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        StatusViewHolder holder = (StatusViewHolder) viewHolder;
        holder.playView.setVisibility(View.VISIBLE);
        // A null thumbnail leaves the stream empty, so Glide is given a zero-length array.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        if (holder.adapter.statuses.get(position).thumbnail != null) {
            // PNG is lossless, so the quality argument of 80 has no effect; the bitmap is
            // re-encoded on every bind.
            holder.adapter.statuses.get(position).thumbnail.compress(Bitmap.CompressFormat.PNG, 80, outputStream);
        }
        RequestManager requestManager =
                Glide.with(holder.adapter.activity);
        byte[] toLoad = outputStream.toByteArray();
        RequestBuilder<Drawable> requestBuilder = requestManager.load(toLoad);
        // A random signature gives each load a new cache key, and disk caching is off, so no
        // cached result is reused between binds.
        requestBuilder = requestBuilder.signature(new ObjectKey(UUID.randomUUID().toString()));
        requestBuilder = requestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE);
        requestBuilder.into(holder.logoView);

        // Listeners capture the bind position; a later bind replaces them with the new position.
        holder.whatsappView.setOnClickListener(new WhatsAppShareClickListener(holder, position));
        holder.saveView.setOnClickListener(new OpenClickListener(holder, position));
        holder.shareView.setOnClickListener(new DeleteClickListener(holder, position));
        holder.logoView.setOnClickListener(new PlayClickListener(holder, position));
    }

    @Override
    public int getItemCount() {
        return this.statuses.size();
    }

    /**
     * Holds the views of one item_status card. It is an inner class, so the listeners can reach
     * the adapter through it.
     */
    public class StatusViewHolder extends RecyclerView.ViewHolder {
        // Adapter that created this holder, used by the click listeners
        public final StatusAdapter2 adapter = StatusAdapter2.this;

        public ImageView logoView;

        public ImageView shareView;
        public ImageView whatsappView;
        public ImageView playView;
        public ImageView saveView;

        public StatusViewHolder(View view) {
            super(view);

            logoView = view.findViewById(R.id.iStatus_ivLogo);

            shareView = view.findViewById(R.id.iStatus_ivShare);
            whatsappView = view.findViewById(R.id.iStatus_ivWhatsapp);
            saveView = view.findViewById(R.id.iStatus_ivSave);
            playView = view.findViewById(R.id.iStatus_ivPlay);
        }
    }
}
