/*
 * A plain song record that SongLoaderTask fills from one media store row.
 */
package lib.music.model;

/**
 * One audio row of the media store.
 */
public class Song {
    /** The media store row id, as text. */
    public String key;
    public String title;
    public String artist;
    /** The audio file's path, which PlayService plays. */
    public String path;
}
