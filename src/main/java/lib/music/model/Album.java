/*
 * A plain album record with a title and an artist.
 */
package lib.music.model;

public class Album {
    public String title;
    /** The artist of the album's first song. */
    public String artist;
}
