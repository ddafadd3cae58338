/*
 * An AsyncTask that tells its caller a load has begun and then queries the external audio table on
 * a worker thread. It builds one Song per music row and one Album per distinct album id. The album
 * list is a field that doInBackground fills and onPostExecute reads on the main thread afterwards.
 * onPostExecute stores both lists in the manager and sends them to every registered callback, not
 * only the caller.
 */
package lib.music.manager;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;

import lib.music.model.Album;
import lib.music.model.Song;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the device's songs from the media store on a background thread, groups them into albums,
 * keeps both in the manager and reports them to the manager's callbacks.
 */
public class SongLoaderTask extends AsyncTask<Context, Void, List<Song>> {

    public MediaManager manager;
    /** Told when the load starts. */
    public MediaManager.OnDataChangedCallback caller;
    public List<Album> albums = new ArrayList<>();

    public SongLoaderTask(MediaManager manager, MediaManager.OnDataChangedCallback caller) {
        this.manager = manager;
        this.caller = caller;
    }

    @Override
    protected void onPreExecute() {
        caller.onLoadingStarted();
    }

    @Override
    protected List<Song> doInBackground(Context... contexts) {
        final List<Song> songs = new ArrayList<>();
        final Map<String, Album> byId = new LinkedHashMap<>();
        // Only rows whose IS_MUSIC is not '0' are kept, sorted by title; the order of this
        // projection fixes the column indexes 0 to 5 that are read below.
        final Cursor cursor = contexts[0].getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.ALBUM_ID, MediaStore.Audio.Media.ALBUM},
            MediaStore.Audio.Media.IS_MUSIC + " != ?", new String[]{"0"}, MediaStore.Audio.Media.TITLE);
        // A null cursor ends the load with no songs; onPostExecute still stores that empty list
        // and the empty album list.
        if (cursor == null) {
            return songs;
        }
        while (cursor.moveToNext()) {
            final Song song = new Song();
            song.key = cursor.getString(0);
            song.title = cursor.getString(1);
            song.artist = cursor.getString(2);
            song.path = cursor.getString(3);
            songs.add(song);
            // Only the first row of each album id creates the Album, so its artist is that row's
            // artist: with the title sort, songs 'A' by X and 'B' by Y in album 7 give album 7 the
            // artist X.
            if (!byId.containsKey(cursor.getString(4))) {
                final Album album = new Album();
                album.title = cursor.getString(5);
                album.artist = song.artist;
                byId.put(cursor.getString(4), album);
            }
        }
        cursor.close();
        // LinkedHashMap keeps first-seen order, so albums follow the order of their first song.
        albums.addAll(byId.values());
        return songs;
    }

    @Override
    protected void onPostExecute(List<Song> songs) {
        manager.songs = songs;
        manager.albums = albums;
        for (MediaManager.OnDataChangedCallback callback : manager.callbacks) {
            callback.onSongsLoaded(songs);
            callback.onAlbumsLoaded(albums);
        }
    }
}
