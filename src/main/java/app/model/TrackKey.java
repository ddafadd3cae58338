package app.model;

/**
 * A folder: key is its name, label its path, videoCount and totalSize its videos' count and bytes.
 * Equality depends on key alone, and two null keys count as equal.
 */
public class TrackKey {

    public String label;
    public String key = null;
    public long videoCount = 0;
    public long totalSize = 0;


    @Override
    public boolean equals(Object o) {
        if (o == null || !TrackKey.class.isAssignableFrom(o.getClass())) {
            return false;
        }
        TrackKey tk = (TrackKey) o;

        if (this.key != null) {
            return this.key.equals(tk.key);
        } else if (tk.key == null) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return key == null ? 0 : key.hashCode();
    }
}
