/*
 * Holds a context, the video column projection, the files-table URI and two lists for scan
 * results. Its one operation deletes video rows from the external video table by id, with one
 * delete call per id.
 */
package ui.animation;

import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import app.model.Payload;
import app.model.VideoItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The media-store side of the video screens: the columns they read, the lists a scan fills, and
 * the removal of deleted or hidden videos' rows.
 */
public class MediaStoreHelper {
    public Context context;
    /** The MediaStore.Video columns the video rows read. */
    public String[] projection = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.TITLE, MediaStore.Video.Media.DATE_ADDED, MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.RESOLUTION, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.MIME_TYPE};
    /** The media store's files table, where the other files are queried. */
    public Uri docUri = MediaStore.Files.getContentUri("external");
    public List<Payload> docList = new ArrayList<>();
    public List<VideoItem> videoList = new ArrayList<>();

    public MediaStoreHelper(Context context) {
        this.context = context;
    }

    /** Deletes the video rows with these ids. */
    public void removeFromMediaStore(List<Long> ids) {
        for (long id : ids) {
            // Appending the id to the external video URI aims each delete at that single row; an
            // empty list makes no calls.
            context.getContentResolver().delete(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id), null, null);
        }
    }
}
