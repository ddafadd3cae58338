/*
 * Reads and writes key-tagged fields in an android Parcel between offset and limit. Writing puts a
 * placeholder size and the key, lets the caller write the value, then goes back on the next
 * setOutputField or closeField to fill in the real length. Reading hops from header to header,
 * using each size to skip ahead, until it meets the wanted key or one sorting after it. Nested
 * data gets its own instance over the same Parcel and caches.
 */
package c.y;

import android.os.Parcel;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/*
    Each field is written as <size:4><key:4><value>
 */
public class VersionedParcelParcel extends VersionedParcel {

    /**
     * Maps each field key to the parcel position of its size slot, so closeField() can go back and
     * fill that slot in later.
     */
    public final SparseIntArray positionLookup = new SparseIntArray();
    public final Parcel parcel;
    /**
     * Parcel positions fixed at construction: offset is where this range's fields begin and limit
     * is where reading stops.
     */
    public final int offset, limit;
    /**
     * currentField = -1 means no field is open yet; nextRead is the read cursor and fieldId the
     * last key read.
     */
    public int currentField = -1, nextRead = 0, fieldId = -1;
    public final String prefix;


    /**
     * Closes the previous field before opening this one; the 0 size written below stays until
     * closeField() patches it.
     */
    @Override
    public void setOutputField(int key) {
        closeField();
        currentField = key;
        positionLookup.put(key, parcel.dataPosition());
        parcel.writeInt(0);		// size
        parcel.writeInt(key);
    }


    public VersionedParcelParcel(Parcel parcel) {
        // A top-level instance starts at the parcel's current position and may read to the end of
        // its data, with fresh caches and an empty prefix.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap<String, Method>(),
                new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
    }

    public VersionedParcelParcel(Parcel parcel, int start, int end, String prefix,
                                 ArrayMap<String, Method> writeMethods, ArrayMap<String, Method> readMethods,
                                 ArrayMap<String, Class> classes) {
        super(writeMethods, readMethods, classes);
        this.parcel = parcel;
        this.offset = start;
        this.limit = end;
        // Reading starts at the first header of this range.
        nextRead = start;
        this.prefix = prefix;
    }

    /**
     * The size includes the 8 header bytes: a header at 100 with data ending at 140 stores 40. The
     * write position goes back to the end afterward.
     */
    @Override
    public void closeField() {
        if (currentField >= 0) {
            int pos = positionLookup.get(currentField);
            int end = parcel.dataPosition();
            parcel.setDataPosition(pos);
            parcel.writeInt(end - pos); // write sub-block size
            parcel.setDataPosition(end);
        }
    }

    @Override
    public VersionedParcel createSubParcel() {
        // The child reads up to limit if nothing has been read yet, otherwise up to the end of the
        // last field read.
        return new VersionedParcelParcel(parcel, parcel.dataPosition(),
                nextRead == offset ? limit : nextRead,
                prefix + "  ", writeMethods, readMethods, classes);
    }

    /**
     * Scans forward only and stops once fieldId sorts after key as decimal text, so "10" sorts
     * before "9".
     */
    @Override
    public boolean readField(int key) {
        while (nextRead < limit) {
            if (fieldId == key)
                return true;
            // fieldId starts at -1, and "-1" sorts before any non-negative key, so the first
            // header is always read.
            if (String.valueOf(fieldId).compareTo(String.valueOf(key)) > 0)
                return false;
            parcel.setDataPosition(nextRead);
            // After these two reads the parcel sits at the field's value, which is where the
            // caller reads once readField returns true.
            int size = parcel.readInt();
            fieldId = parcel.readInt();
            nextRead += size;
        }
        return fieldId == key;
    }

}
