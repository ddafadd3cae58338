/*
 * Test helpers around a ContentProvider that install() registers under the media authority, backed
 * by an in-memory SQLite table. The static db field shares that table between the provider and the
 * static helpers. install() must run first, since db is only created in onCreate. add() then
 * writes a real file and its row, and startMain() launches MainActivity and waits for its scan
 * through await(). tap() and longPress() dispatch raw touch events to a RecyclerView row.
 */
package ui.animation;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.taldaro.music.video.hdplayer.activities.MainActivity;
import com.taldaro.music.video.hdplayer.localad.Player_MyApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Test media store: the "media" authority's video table as rows in SQLite, so the app's own
 * projection, selection and sort order run; other tables answer null. add() also writes the file.
 */
public class MediaRows extends ContentProvider {
    /**
     * Null until install() has created the provider, so add() or count() before it throws
     * NullPointerException.
     */
    public static SQLiteDatabase db;

    /** Registers the provider and grants the permissions. */
    public static void install() {
        Robolectric.setupContentProvider(MediaRows.class, "media");
        grant();
    }

    /** Grants the five permissions MainActivity checks. */
    public static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.INTERNET,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Writes size bytes to <external storage>/folder/name and adds its row. */
    public static File add(String folder, String name, long dateAdded, int size) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), folder + "/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        // Every row gets the same duration, resolution and mime type; only name, title, date, size
        // and path vary. The title drops each .mp4 in the name, so clip.mp4 becomes clip.
        ContentValues v = new ContentValues();
        v.put("_display_name", name);
        v.put("title", name.replace(".mp4", ""));
        v.put("date_added", dateAdded);
        v.put("duration", 65000);
        v.put("resolution", "1280x720");
        v.put("_size", size);
        v.put("_data", file.getPath());
        v.put("mime_type", "video/mp4");
        db.insert("video", null, v);
        return file;
    }

    public static long count() {
        return DatabaseUtils.queryNumEntries(db, "video");
    }

    /** Starts MainActivity as the app does, with no ad config, and waits for its media scan. */
    public static MainActivity startMain() throws InterruptedException {
        Player_MyApp.adConfigs.clear();
        grant();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The scan's end is seen as progressBar no longer being VISIBLE. If it never hides,
        // await() gives up after about five seconds and the activity is returned anyway.
        await(() -> activity.progressBar.getVisibility() != View.VISIBLE);
        return activity;
    }

    /** Runs main-looper work and background tasks until done() holds, for at most five seconds. */
    public static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Each round sleeps 50 ms so background threads can run, then drains the main looper, for
        // at most 100 rounds. A timeout returns without an error, so callers must assert the
        // outcome themselves.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A tap on the adapter position's row, through the recycler view's touch listeners. */
    public static void tap(RecyclerView list, int position) {
        touch(list, position, 0);
    }

    /** A long press on the adapter position's row. */
    public static void longPress(RecyclerView list, int position) {
        touch(list, position, 700);
    }

    /**
     * findViewByPosition gives null for a row that is not laid out, which fails here with
     * NullPointerException. The clock moves by hold between ACTION_DOWN and ACTION_UP: 0 for a
     * tap, 700 for a long press. It then moves 400 ms more so that callbacks posted after the
     * release run.
     */
    private static void touch(RecyclerView list, int position, int hold) {
        View row = list.getLayoutManager().findViewByPosition(position);
        // The row's centre in the list's coordinates; for example, a row at top 200 with height
        // 120 and width 1080 gives x 540 and y 260.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(hold));
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    @Override
    public boolean onCreate() {
        // A null path makes an in-memory database, so rows last only as long as this provider
        // instance.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY, _display_name TEXT, title TEXT, date_added INTEGER,"
                + " duration INTEGER, resolution TEXT, _size INTEGER, _data TEXT, mime_type TEXT)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // Only URIs whose path starts with /external/video reach the table, with the caller's
        // projection, selection and sort order; any other path yields null.
        return uri.getPath().startsWith("/external/video") ? db.query("video", projection, selection, args, null, null, sortOrder) : null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // Selection and its arguments are ignored, and the last path segment is taken as the _id.
        // So .../video/media/7 removes row 7 and returns 1, or returns 0 if no such row exists.
        return db.delete("video", "_id = ?", new String[]{uri.getLastPathSegment()});
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
