/*
 * Orders TrackKey objects by their key strings in natural String order; any other argument type
 * throws ClassCastException.
 */
package ads;

import app.model.TrackKey;

import java.util.Comparator;

public class FolderComparator implements Comparator {
    @Override
    public int compare(Object first, Object second) {
        TrackKey firstKey = (TrackKey) first;
        TrackKey secondKey = (TrackKey) second;
        return firstKey.key.compareTo(secondKey.key);
    }
}
