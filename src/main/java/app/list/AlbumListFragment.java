/*
 * Shows the media manager's albums in a grid, or a single full-width message when there are none.
 * The base class's view setup runs first, and then this fragment installs its own adapter and
 * spacing decoration. It also registers itself with the shared MediaManager so that onAlbumsLoaded
 * can redraw the list through showAlbums. onDestroyView undoes both the registration and the
 * decoration that onViewCreated adds.
 */
package app.list;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.items.AlbumItem;
import app.items.EmptyMessageItem;
import app.items.GridSpacingDecoration;

import com.taldaro.music.video.hdplayer.R;

import lib.adapter.ItemAdapter;
import lib.adapter.ItemFactory;
import lib.adapter.core.Item;
import lib.music.manager.MediaManager;
import lib.music.manager.event.MediaEvent;
import lib.music.model.Album;
import lib.music.model.Song;

import java.util.List;

public class AlbumListFragment extends BaseListFragment implements MediaManager.OnDataChangedCallback {

    public ItemAdapter albumAdapter;
    public GridSpacingDecoration decoration;


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MediaManager manager = MediaManager.get(getContext());
        // The contains check makes removal do nothing when the fragment was never registered.
        if (manager.callbacks.contains(this)) {
            manager.callbacks.remove(this);
        }
        recyclerView.removeItemDecoration(decoration);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Replaces the adapter the base class just set, so albumAdapter is the one the grid and
        // the span lookup both read.
        albumAdapter = new ItemAdapter(getContext());
        recyclerView.setAdapter(albumAdapter);

        decoration = new GridSpacingDecoration(getContext());
        recyclerView.addItemDecoration(decoration);


        final MediaManager manager = MediaManager.get(getContext());
        // The check keeps the fragment from appearing twice in the callback collection when the
        // view is rebuilt.
        if (!manager.callbacks.contains(this)) {
            manager.callbacks.add(this);
        }

        // Draws whatever albums the manager already holds; a null or empty list shows the empty
        // message until onAlbumsLoaded delivers data.
        showAlbums(MediaManager.get(getContext()).albums);
    }

    @Override
    public CharSequence getTitle(Context context, Object... params) {
        return context.getString(R.string.title_album_list);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        final int columnCount = getContext().getResources().getInteger(R.integer.album_column_count);
        final GridLayoutManager manager = new GridLayoutManager(getContext(), columnCount);
        // The lookup reads albumAdapter, so albumAdapter must be set before the first layout pass.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(final int position) {
                final Item item = albumAdapter.items.get(position);
                // The empty message spans every column, so with 2 columns it fills a whole row
                // while each album takes one cell.
                return item instanceof EmptyMessageItem ? columnCount : 1;
            }
        });
        return manager;
    }

    @Override
    public void onLoadingStarted() {
        // AlbumListFragment has no refresh loading state.
    }

    public final void showAlbums(final List<Album> albums) {
        // The items are rebuilt from scratch on each call, so repeated loads replace the list
        // rather than append to it.
        albumAdapter.items.clear();
        if (albums == null || albums.isEmpty()) {
            albumAdapter.items.add(new EmptyMessageItem(getContext(), R.string.text_empty_msg_albums));
        } else {
            albumAdapter.addAll(albums, new ItemFactory() {
                @Override
                public Item create(final ItemAdapter adapter, final Object model) {
                    return new AlbumItem((Album) model);
                }
            });
        }
        // A full refresh is used because the whole item list was replaced.
        albumAdapter.notifyDataSetChanged();
    }

    //region Implementations of OnDataChangedCallback

    @Override
    public void onSongsLoaded(final List<Song> songs) {
        // songs are currently not displayed in AlbumListFragment.
    }

    @Override
    public void onPlaybackEvent(final int action, final Song payload) {
    }

    /**
     * Each album load reported by the manager redraws the grid through the same path as the first
     * display.
     */
    @Override
    public void onAlbumsLoaded(final List<Album> albums) {
        showAlbums(albums);
    }

    @Override
    public void onMediaEvent(final MediaEvent what) {
    }

    //endregion
}
