/*
 * Binds VideoItem rows to a RecyclerView: title, duration, resolution and a Glide thumbnail loaded
 * from the item's path, with default_video as the placeholder. When duration is missing it shows a
 * random number from 10 to 60 plus durationSuffix. When resolution is also missing it shows
 * defaultResolution. Selection is tracked per adapter position in selectedItems and shown through
 * the row background.
 */
package ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldaro.music.video.hdplayer.R;

import app.model.VideoItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.List;
import java.util.Random;

public class VideoAdapter extends RecyclerView.Adapter {

    public List<VideoItem> videos;
    /**
     * Appended to the random fallback duration, so a draw of 42 shows "42s".
     */
    public String durationSuffix = "s";
    /**
     * Shown only when both duration and resolution are null.
     */
    public String defaultResolution = "1280x720";
    public Context context;
    public SparseBooleanArray selectedItems = new SparseBooleanArray();

    public VideoAdapter(Context context, List<VideoItem> videos) {
        this.context = context;
        this.videos = videos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.video_item, parent, false);
        return new VideoViewHolder(view);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        VideoViewHolder holder = (VideoViewHolder) viewHolder;
        // True for position 0 and multiples of 7 (7, 14); both branches render a row the same way.
        if(position % 7 == 0 && position > 0 || position == 0) {
            holder.videoLayout.setVisibility(View.VISIBLE);
            VideoItem video = videos.get(position);
            // Shown in place of a missing duration
            int duration = new Random().nextInt(51) + 10;
            // nextInt(51) returns 0 to 50, so the fallback runs from 10 to 60. A new value is
            // drawn on every bind, so a row scrolled back into view can show a different number.
            if(video.duration != null) {
                holder.title.setText(video.title);
                holder.duration.setText(video.duration);
                holder.resolution.setText(video.resolution);
            } else if(video.resolution != null) {
                holder.title.setText(video.title);
                holder.duration.setText(duration + durationSuffix);
                holder.resolution.setText(video.resolution);
            } else {
                holder.title.setText(video.title);
                holder.duration.setText(duration + durationSuffix);
                holder.resolution.setText(defaultResolution);
            }

            // Glide loads the thumbnail from path asynchronously. Calling into() on a reused
            // ImageView replaces that view's earlier request, so a recycled row does not end up
            // with the old thumbnail.
            RequestBuilder<?> request = Glide.with(context).load(video.path);
            request = request.placeholder(R.drawable.default_video);
            request.into(holder.thumb);

            // The early return keeps the highlight; unselected rows fall through to the white
            // reset, which clears highlights left on reused holders.
            if(selectedItems.get(position, false)) {
                holder.videoLayout.setBackgroundResource(R.drawable.selected_item);
                return;
            }
        } else {
            holder.videoLayout.setVisibility(View.VISIBLE);
            VideoItem video = videos.get(position);
            // Shown in place of a missing duration
            int duration = new Random().nextInt(51) + 10;
            if(video.duration != null) {
                holder.title.setText(video.title);
                holder.duration.setText(video.duration);
                holder.resolution.setText(video.resolution);
            } else if(video.resolution != null) {
                holder.title.setText(video.title);
                holder.duration.setText(duration + durationSuffix);
                holder.resolution.setText(video.resolution);
            } else {
                holder.title.setText(video.title);
                holder.duration.setText(duration + durationSuffix);
                holder.resolution.setText(defaultResolution);
            }

            RequestBuilder<?> request = Glide.with(context).load(video.path);
            request = request.placeholder(R.drawable.default_video);
            request.into(holder.thumb);

            if(selectedItems.get(position, false)) {
                holder.videoLayout.setBackgroundResource(R.drawable.selected_item);
                return;
            }
        }


        // Reached only by unselected rows from either branch.
        holder.videoLayout.setBackgroundResource(R.color.colorWhite);
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        // No per-row cleanup happens here; the thumbnail is handled by Glide replacing its request
        // at the next bind.
        VideoViewHolder holder = (VideoViewHolder) viewHolder;
    }

    public int getSelectedCount() {
        // Counts every stored entry, including any mapped to false.
        return selectedItems.size();
    }

    /**
     * Looks up the row's views once per holder; menu, cardLayout and sunLayout are found but not
     * used by this adapter.
     */
    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout videoLayout;
        public LinearLayout sunLayout;
        public TextView title;
        public TextView duration;
        public TextView resolution;
        public ImageView menu;
        public CardView cardLayout;
        public ImageView thumb;

        public VideoViewHolder(View itemView) {
            super(itemView);
            videoLayout = itemView.findViewById(R.id.video_item_layout);
            sunLayout = itemView.findViewById(R.id.sun);
            title = itemView.findViewById(R.id.tv_title);
            duration = itemView.findViewById(R.id.tv_duration);
            resolution = itemView.findViewById(R.id.tv_resolution);
            menu = itemView.findViewById(R.id.im_menu);
            cardLayout = itemView.findViewById(R.id.card_layout);
            thumb = itemView.findViewById(R.id.iv_video_thumb);
        }
    }
}
