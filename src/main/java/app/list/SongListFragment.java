package app.list;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.items.EmptyMessageItem;
import app.items.SongDividerDecoration;
import app.items.SongItem;

import com.taldaro.music.video.hdplayer.R;

import lib.adapter.ItemPredicate;
import lib.adapter.core.Item;
import lib.music.manager.MediaManager;
import lib.music.manager.SongLoaderTask;
import lib.music.manager.event.MediaEvent;
import lib.music.model.Album;
import lib.music.model.Song;

import java.util.List;

/**
 * Song list that follows the current track while the list is idle and the fragment is resumed.
 */
public class SongListFragment extends BaseListFragment implements MediaManager.OnDataChangedCallback {

    public SongDividerDecoration dividerDecoration;
    /**
     * True whenever the scroll state is idle, whatever the position.
     */
    public boolean isScrollIdle = true;
    /**
     * Set true when the callback and scroll listener are registered, and false when they are
     * removed.
     */
    public boolean isResumed = false;
    public ItemPredicate positionFinder = new ItemPredicate() {
        @Override
        public boolean predicate(final Item item) {
            // Requires MediaManager's currentSong to be non-null, since its key is read.
            return item instanceof SongItem && ((SongItem) item).getModel().key.equals(
                MediaManager.get(getContext()).currentSong.key);
        }
    };

    public SongItem lastItem = null;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Removed again in onDestroyView(), which keeps adding and removing paired.
        dividerDecoration = new SongDividerDecoration(getContext());
        recyclerView.addItemDecoration(dividerDecoration);
        // load the songs; results arrive through onSongsLoaded
        final MediaManager manager = MediaManager.get(getContext());
        // The list keeps its current contents until onSongsLoaded replaces them.
        new SongLoaderTask(manager, this).execute(manager.context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        recyclerView.removeItemDecoration(dividerDecoration);
    }

    @Override
    public void onPause() {
        super.onPause();
        MediaManager manager = MediaManager.get(getContext());
        if (manager.callbacks.contains(this)) {
            manager.callbacks.remove(this);
        }
        recyclerView.removeOnScrollListener(scrollTracker);
        isResumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // auto scroll to current playing track if we have one.
        final Song payload = MediaManager.get(getContext()).currentSong;
        // Scrolls only when a track is current, because positionFinder reads currentSong's key.
        if (payload != null) {
            recyclerView.getLayoutManager().scrollToPosition(adapter.findPosition(positionFinder));
        }

        final MediaManager management = MediaManager.get(getContext());
        // The check keeps this fragment in the callback list at most once across repeated resumes.
        if (!management.callbacks.contains(this)) {
            management.callbacks.add(this);
        }
        // Paired with removeOnScrollListener in onPause().
        recyclerView.addOnScrollListener(scrollTracker);
        isResumed = true;
    }

    @Override
    public CharSequence getTitle(Context context, Object... params) {
        return context.getString(R.string.title_song_list);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    public void onLoadingStarted() {
        // SongListFragment has no refresh loading state.
    }


    @Override
    public void onAlbumsLoaded(final List<Album> albums) {
        /*
        If, for some reason, you need to know when albums are loaded, you could
        implement the code here.
         */
    }

    @Override
    public void onSongsLoaded(final List<Song> songs) {
        // Replaces the whole list; a null or empty result shows a single empty message instead.
        adapter.items.clear();
        if (songs == null || songs.isEmpty()) {
            adapter.items.add(new EmptyMessageItem(getContext(), R.string.text_empty_msg_songs));
        } else {
            adapter.addAll(songs, new SongListItemFactory(this));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPlaybackEvent(final int action, Song payload) {

        // Follows the track only for action 1 and only while idle and resumed, so it never scrolls
        // during a user's drag or fling.
        if (action == 1 && isScrollIdle && isResumed) {
            // auto follow current track playing (if the list is not scrolling)
            recyclerView.scrollToPosition(adapter.findPosition(positionFinder));
        }
    }

    @Override
    public void onMediaEvent(final MediaEvent what) {
        // this event is not handled in SongListFragment.
    }

    //region LISTENERS and CALLBACKS

    public RecyclerView.OnScrollListener scrollTracker = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
            // Dragging or settling turns auto-follow off until the list comes to rest.
            isScrollIdle = newState == RecyclerView.SCROLL_STATE_IDLE;
        }
    };
    //endregion
}
