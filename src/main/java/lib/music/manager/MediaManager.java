/*
 * A lazily created, process-wide holder of the music library. SongLoaderTask fills its songs and
 * albums and reports them to the registered callbacks. play() starts PlayService on the song's
 * path and reports the change to the same callbacks. The instance lives as long as the static
 * field holds it, so any screen added to callbacks stays reachable until it is removed.
 */
package lib.music.manager;

import android.content.Context;
import android.content.Intent;

import com.nulldreams.media.service.PlayService;

import lib.music.manager.event.MediaEvent;
import lib.music.model.Album;
import lib.music.model.Song;

import java.util.ArrayList;
import java.util.List;

/**
 * The one media library of the app: the loaded songs and albums, the current song, and the
 * screens told about them.
 */
public class MediaManager {

    public static MediaManager instance;

    /** The application context. */
    public Context context;
    public List<OnDataChangedCallback> callbacks = new ArrayList<>();
    /** The song last played; null until one is. */
    public Song currentSong;
    /** The songs and albums of the last load; null until one ends. */
    public List<Song> songs;
    public List<Album> albums;

    public MediaManager(Context context) {
        this.context = context;
    }

    public static MediaManager get(Context context) {
        if (instance == null) {
            // The application context is kept rather than the caller's, so the singleton can
            // outlive the activity that first asked for it; later calls ignore their context.
            instance = new MediaManager(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Plays the song through PlayService, makes it the current song and tells the callbacks
     * onPlaybackEvent(1, song).
     */
    public void play(Song song) {
        // currentSong is set before the service starts and before the callbacks run, so they and
        // any screen started next already see the new song.
        currentSong = song;
        // The service receives only the file path as an extra, so it plays whatever file that path
        // names.
        context.startService(new Intent(context, PlayService.class).putExtra(PlayService.EXTRA_PATH, song.path));
        // The list is iterated directly, so a callback must not add or remove entries from inside
        // onPlaybackEvent.
        for (OnDataChangedCallback callback : callbacks) {
            callback.onPlaybackEvent(1, song);
        }
    }

    public interface OnDataChangedCallback {
        /** A load has started. */
        void onLoadingStarted();

        void onSongsLoaded(List<Song> songs);

        void onAlbumsLoaded(List<Album> albums);

        /** Action 1: the payload song has started to play. */
        void onPlaybackEvent(int action, Song payload);

        void onMediaEvent(MediaEvent what);
    }
}
