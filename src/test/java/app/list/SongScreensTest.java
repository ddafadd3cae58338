/*
 * Robolectric tests of the songs screen and the now-playing screen, backed by a fake media store
 * provider. Setup clears the MediaManager singleton, PlayService's static player and the ad
 * configs, then registers AudioStore for the 'media' authority. Each test inserts audio rows,
 * starts SongMainActivity and waits for the background song load. The tests then check the song
 * list, the album grid and playback through PlayService. They also check scrolling to the playing
 * song, callback removal on destroy, and which banner the first ad config picks.
 */
package app.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdConfig;
import app.items.AlbumItem;
import app.items.SongItem;

import com.nulldreams.media.service.PlayService;
import com.taldaro.music.video.hdplayer.R;
import com.taldaro.music.video.hdplayer.localad.Player_MyApp;
import com.taldaro.music.video.hdplayer.song.activity.PlayDetailActivity;
import com.taldaro.music.video.hdplayer.song.activity.SongMainActivity;

import lib.music.manager.MediaManager;
import player.state.PlayerState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SongScreensTest {

    /** The media store's "media" authority: inserted rows come back under the columns a query names. */
    public static class AudioStore extends ContentProvider {
        final List<ContentValues> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            return uri;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // A column that a row lacks comes back as null, since ContentValues.get returns null
            // for a missing key.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (ContentValues row : rows) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    values[i] = row.get(projection[i]);
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        // Setting the static instance to null makes the next MediaManager.get build a new manager
        // with no songs, albums or callbacks left from earlier tests.
        MediaManager.instance = null;
        // PlayService keeps its player in a static field, which is cleared so that a playing check
        // reads only this test's player.
        PlayService.player = null;
        Player_MyApp.adConfigs.clear();
        // MediaStore URIs use the 'media' authority, so the loader's audio query and the inserts
        // below both reach AudioStore.
        Robolectric.setupContentProvider(AudioStore.class, "media");
    }

    /**
     * Row i gets the title 'Song i', the path '/sdcard/Music/i.mp3' and the album id i % albums;
     * for example, count 3 and albums 2 put songs 0 and 2 in album 0 and song 1 in album 1.
     */
    private static void insertSongs(int count, int albums) {
        for (int i = 0; i < count; i++) {
            ContentValues row = new ContentValues();
            row.put(MediaStore.Audio.Media._ID, i);
            row.put(MediaStore.Audio.Media.TITLE, "Song " + i);
            row.put(MediaStore.Audio.Media.ARTIST, "Artist " + i % albums);
            row.put(MediaStore.Audio.Media.DATA, "/sdcard/Music/" + i + ".mp3");
            row.put(MediaStore.Audio.Media.ALBUM_ID, i % albums);
            row.put(MediaStore.Audio.Media.ALBUM, "Album " + i % albums);
            RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, row);
        }
    }

    /** Starts the songs screen as MainActivity does and waits for the background load. */
    private static ActivityController<SongMainActivity> start() throws InterruptedException {
        ActivityController<SongMainActivity> controller = Robolectric.buildActivity(SongMainActivity.class).setup();
        // The load runs on an AsyncTask, so the loop sleeps and idles the main looper until
        // onPostExecute has set albums, for at most 500 × 10 ms, about 5 s; the last idle runs
        // whatever the results posted.
        for (int i = 0; i < 500 && MediaManager.get(controller.get()).albums == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static String rowText(RecyclerView list, int position) {
        // The position must be laid out, because findViewHolderForAdapterPosition gives null for
        // rows that are not on screen.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_title)).getText().toString();
    }

    @Test
    public void songListShowsOneSongItemPerAudioRow() throws Exception {
        insertSongs(2, 1);
        // fragments[0] is the song list and fragments[1] is the album grid.
        SongListFragment songs = (SongListFragment) start().get().fragments[0];

        // AudioStore ignores the IS_MUSIC selection, so both inserted rows become songs.
        assertEquals(2, songs.adapter.items.size());
        assertTrue(songs.adapter.items.get(1) instanceof SongItem);
        assertEquals("Song 0", rowText(songs.recyclerView, 0));
        assertEquals("Song 1", rowText(songs.recyclerView, 1));
    }

    @Test
    public void songListWithoutAudioRowsShowsTheEmptyMessage() throws Exception {
        // With no rows, the list holds one item, the empty message, in place of songs.
        SongListFragment songs = (SongListFragment) start().get().fragments[0];

        assertEquals(1, songs.adapter.items.size());
        assertEquals("No songs found", rowText(songs.recyclerView, 0));
    }

    @Test
    public void albumGridShowsOneCellPerAlbumAndTheEmptyMessageSpansTheRow() throws Exception {
        // Three songs over two album ids give two albums, in the order 0 then 1, because
        // AudioStore returns rows in insertion order.
        insertSongs(3, 2);
        AlbumListFragment albums = (AlbumListFragment) start().get().fragments[1];
        GridLayoutManager grid = (GridLayoutManager) albums.recyclerView.getLayoutManager();

        assertEquals(2, albums.recyclerView.getChildCount());
        assertTrue(albums.albumAdapter.items.get(0) instanceof AlbumItem);
        assertEquals("Album 1", rowText(albums.recyclerView, 1));
        // Each album cell takes one span, while the empty message below takes two, which spans the
        // whole row.
        assertEquals(1, grid.getSpanSizeLookup().getSpanSize(0));

        // Calling the callback directly with an empty list makes the grid replace its albums with
        // the empty message.
        albums.onAlbumsLoaded(Collections.emptyList());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("No albums found", rowText(albums.recyclerView, 0));
        assertEquals(2, grid.getSpanSizeLookup().getSpanSize(0));
    }

    @Test
    public void tappingASongPlaysItSetsCurrentSongAndOpensTheNowPlayingScreen() throws Exception {
        insertSongs(2, 1);
        // ShadowMediaPlayer needs media info for a data source before it can play it, so
        // registering 60 s of audio for this path lets PlayService's player start.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/Music/1.mp3"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        SongMainActivity activity = start().get();
        SongListFragment songs = (SongListFragment) activity.fragments[0];

        // Position 1 is Song 1, the row whose path was registered above.
        songs.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();

        assertEquals("Song 1", MediaManager.get(activity).currentSong.title);
        // The shadow only records the service intent, so the test builds and starts the service
        // itself to run playback.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(PlayService.class, service).create().startCommand(0, 1);
        assertTrue(PlayService.player.isPlaying());
        assertTrue(PlayerState.autoResume);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayDetailActivity.class.getName(), next.getComponent().getClassName());
        PlayDetailActivity detail = Robolectric.buildActivity(PlayDetailActivity.class, next).setup().get();
        assertEquals("Song 1", ((TextView) detail.findViewById(R.id.play_title)).getText().toString());
        // The now-playing screen lists both songs of the store.
        assertEquals(2, detail.adapter.getItemCount());
        // The cover's palette recolours the header in the background.
        int layoutColor = detail.getColor(R.color.colorPrimaryDark);
        View header = detail.findViewById(R.id.play_header);
        // Polls for up to about 5 s, until the background palette work changes the header from the
        // layout's colour.
        for (int i = 0; i < 500 && ((ColorDrawable) header.getBackground()).getColor() == layoutColor; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotEquals(layoutColor, ((ColorDrawable) header.getBackground()).getColor());

        // Pausing from the now-playing screen stops the player, clears autoResume and sets the
        // button label back to 'Play'.
        detail.playPause.performClick();
        assertFalse(PlayService.player.isPlaying());
        assertFalse(PlayerState.autoResume);
        assertEquals("Play", detail.playPause.getText().toString());
    }

    @Test
    public void songListFollowsThePlayingSongWhileIdleButNotWhileDragged() throws Exception {
        // Forty rows are more than fit on the screen, so row 35 starts off screen.
        insertSongs(40, 1);
        SongMainActivity activity = start().get();
        SongListFragment songs = (SongListFragment) activity.fragments[0];
        LinearLayoutManager layout = (LinearLayoutManager) songs.recyclerView.getLayoutManager();
        MediaManager manager = MediaManager.get(activity);

        // A down event followed by a 100 px upward move starts a drag, and play() must leave the
        // scroll position alone while the drag lasts.
        songs.recyclerView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 300, 0));
        songs.recyclerView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 50, 200, 0));
        manager.play(manager.songs.get(35));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(layout.findLastVisibleItemPosition() < 35);

        // Cancelling the gesture returns the list to idle, after which playing the same song
        // brings row 35 into view.
        songs.recyclerView.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_CANCEL, 50, 200, 0));
        manager.play(manager.songs.get(35));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(layout.findViewByPosition(35));
    }

    @Test
    public void bothListsLeaveTheCallbacksWhenTheirViewsGo() throws Exception {
        ActivityController<SongMainActivity> controller = start();
        List<MediaManager.OnDataChangedCallback> callbacks = MediaManager.get(controller.get()).callbacks;
        // Each of the two list fragments adds itself to the manager's callbacks when the activity
        // starts.
        assertEquals(2, callbacks.size());

        // Tearing down the activity removes both fragments' views, and each list takes itself out
        // of the shared callbacks list.
        controller.pause().stop().destroy();

        assertTrue(callbacks.isEmpty());
    }

    @Test
    public void bannerFollowsTheFirstConfigsBannerSetting() throws Exception {
        AdConfig config = new AdConfig();
        // 'fb' picks the Facebook banner, which goes into adViewContainer while the l_adview
        // container stays empty.
        config.checkAdBanner = "fb";
        config.fbBanner = "banner-id";
        Player_MyApp.adConfigs.add(config);

        SongListFragment songs = (SongListFragment) start().get().fragments[0];

        ViewGroup fb = (ViewGroup) songs.rootView.findViewById(R.id.adViewContainer);
        assertTrue(fb.getChildAt(0) instanceof com.facebook.ads.AdView);
        assertEquals(0, ((ViewGroup) songs.rootView.findViewById(R.id.l_adview)).getChildCount());
    }
}
