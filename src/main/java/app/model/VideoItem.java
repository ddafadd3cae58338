/*
 * A plain record with public fields and no behaviour, filled by the video listings and read by the
 * adapters and the player. Its text fields hold values that are already formatted, so nothing
 * reads them back as numbers.
 */
package app.model;

import java.io.Serializable;

/**
 * One video from MediaStore or from a folder listing. Serializable so a list of them can go to
 * the player inside the "video_info" bundle. Folder listings fill only path, displayName and
 * title.
 */
public class VideoItem implements Serializable {
    /** MediaStore _ID. */
    public long id;
    /** File name with extension (DISPLAY_NAME). */
    public String displayName;
    public String title;
    /** Date text from AppUtils.formatDate. */
    public String dateAdded;
    /** Duration text from AppUtils.formatDuration; null when the store has none, and the adapters then show a placeholder. */
    public String duration;
    /** For example "1280x720"; may be null. */
    public String resolution;
    /** Size in bytes, summed for the multi-selection details. */
    public long size;
    /** Size text from AppUtils.formatSize, shown in the details dialog. */
    public String sizeText;
    /** Absolute file path; the thumbnail and the player read it. */
    public String path;
    /**
     * MIME type from the store. It stays null when a folder listing built the item, since those
     * fill only three fields.
     */
    public String mimeType;
}
