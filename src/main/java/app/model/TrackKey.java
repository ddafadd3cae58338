package app.model;

/**
 * Equality depends on key alone; label and start/end times are ignored, and two null keys count as
 * equal.
 */
public class TrackKey {

    public String label;
    public String key = null;
    public long startTime = 0;
    public long endTime = 0;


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
