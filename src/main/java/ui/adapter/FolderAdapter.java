/*
 * Binds a list of TrackKey folders to RecyclerView rows. Each row shows the folder key and its
 * videoCount, followed by a localized total label. Selection lives in selectedItems, keyed by
 * adapter position: a selected row gets the selected_item background and the others get white. The
 * constructor keeps the caller's list itself, so later changes to it only appear after the adapter
 * is notified.
 */
package ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldaro.music.video.hdplayer.R;

import app.model.TrackKey;

import java.util.List;

public class FolderAdapter extends RecyclerView.Adapter {
    public List<TrackKey> folders;
    public Context context;
    /**
     * Keys are adapter positions, not folders, so removing or reordering folders changes which
     * rows look selected unless this map is updated too.
     */
    public SparseBooleanArray selectedItems = new SparseBooleanArray();

    public FolderAdapter(Context context, List<TrackKey> folders) {
        this.context = context;
        this.folders = folders;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.folder_item, parent, false);
        return new FolderViewHolder(view);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FolderViewHolder holder = (FolderViewHolder) viewHolder;
        // The test is true for position 0 and every multiple of 4 (0, 4, 8) and false for the
        // rest, such as 5. Both branches bind a row the same way.
        if(position % 4 == 0 && position > 0 || position == 0) {
            holder.folderLayout.setVisibility(View.VISIBLE);
            TrackKey folder = folders.get(position);
            holder.folderName.setText(folder.key);
            // For a videoCount of 12 the text is "12" plus two spaces plus the total string.
            holder.totalVideos.setText(folder.videoCount + "  " + context.getString(R.string.total));

            // Returning here keeps the highlight. Otherwise the white reset at the end runs, which
            // a reused holder needs so that it does not keep an earlier row's highlight.
            if(selectedItems.get(position, false)) {
                holder.folderLayout.setBackgroundResource(R.drawable.selected_item);
                return;
            }

        } else {
            holder.folderLayout.setVisibility(View.VISIBLE);
            TrackKey folder = folders.get(position);
            holder.folderName.setText(folder.key);
            holder.totalVideos.setText(folder.videoCount + "  " + context.getString(R.string.total));

            if(selectedItems.get(position, false)) {
                holder.folderLayout.setBackgroundResource(R.drawable.selected_item);
                return;
            }
        }

        holder.folderLayout.setBackgroundResource(R.color.colorWhite);

    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    public int getSelectedCount() {
        // Counts every entry stored in selectedItems, including any stored as false, not only the
        // true ones.
        return selectedItems.size();
    }

    public static class FolderViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout folderLayout;
        public LinearLayout folderItem;
        public TextView folderName;
        public TextView totalVideos;

        public FolderViewHolder(View itemView) {
            super(itemView);
            folderLayout = itemView.findViewById(R.id.folder_item_layout);
            folderItem = itemView.findViewById(R.id.folder_item);
            folderName = itemView.findViewById(R.id.tv_folder_name);
            totalVideos = itemView.findViewById(R.id.tv_total_videos);
        }
    }
}
