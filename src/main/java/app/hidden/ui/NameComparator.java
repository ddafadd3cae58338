package app.hidden.ui;

import app.model.VideoItem;

import java.util.Comparator;

/**
 * Sorts videos by title in reverse alphabetical order, ignoring case.
 */
public class NameComparator implements Comparator<VideoItem> {
    @Override
    public int compare(VideoItem left, VideoItem right) {
        // Both titles must be non-null, or compareToIgnoreCase throws a NullPointerException.
        return right.title.compareToIgnoreCase(left.title);
    }
}
