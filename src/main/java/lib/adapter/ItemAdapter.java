/*
 * A RecyclerView adapter over a flat list of items. Callers append items through a factory and
 * look up positions with a predicate. Every row uses one two-text layout that is filled according
 * to the item's type. Each row's holder is its own click listener and reads the item at the
 * holder's current position, so the list and the shown rows must stay in step.
 */
package lib.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.items.AlbumItem;
import app.items.EmptyMessageItem;
import app.items.SongItem;

import com.taldaro.music.video.hdplayer.R;
import com.taldaro.music.video.hdplayer.song.activity.PlayDetailActivity;

import lib.adapter.core.Item;
import lib.music.manager.MediaManager;
import lib.music.model.Album;
import lib.music.model.Song;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows each item in a plain two-line row; tapping a song plays it and opens the now-playing
 * screen.
 */
public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.RowHolder> {

    public Context context;
    public List<Item> items = new ArrayList<>();

    public ItemAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends one item per model, built by the factory.
     */
    public void addAll(List<?> models, ItemFactory factory) {
        // Only appends, in model order after any items already present; nothing here notifies the
        // RecyclerView, so the caller must do that.
        for (Object model : models) {
            items.add(factory.create(this, model));
        }
    }

    /**
     * The position of the first item the predicate accepts, or -1.
     */
    public int findPosition(ItemPredicate predicate) {
        // The scan goes from position 0, so with duplicates the lowest matching position wins.
        for (int i = 0; i < items.size(); i++) {
            if (predicate.predicate(items.get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        // The list may hold only SongItem, AlbumItem and EmptyMessageItem entries, because every
        // other type reaches the EmptyMessageItem cast in the last branch.
        Item item = items.get(position);
        if (item instanceof SongItem) {
            Song song = ((SongItem) item).getModel();
            holder.title.setText(song.title);
            holder.subtitle.setText(song.artist);
        } else if (item instanceof AlbumItem) {
            Album album = ((AlbumItem) item).getModel();
            holder.title.setText(album.title);
            holder.subtitle.setText(album.artist);
        } else {
            holder.title.setText(((EmptyMessageItem) item).getModel());
            // The subtitle is cleared because holders are reused; without this, a message row
            // could keep the artist of an earlier song or album row.
            holder.subtitle.setText(null);
        }
    }

    public class RowHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView title;
        public TextView subtitle;

        public RowHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.item_title);
            subtitle = (TextView) itemView.findViewById(R.id.item_subtitle);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Only song rows react to a tap; album and message rows ignore it.
            Item item = items.get(getAdapterPosition());
            if (item instanceof SongItem) {
                // Playback starts before the now-playing screen opens, so the manager's current
                // song is already set when that screen starts.
                MediaManager.get(context).play(((SongItem) item).getModel());
                context.startActivity(new Intent(context, PlayDetailActivity.class));
            }
        }
    }
}
