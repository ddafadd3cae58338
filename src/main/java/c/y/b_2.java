package c.y;

import android.os.Parcel;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/*
    Each field is written as <size:4><key:4><value>
 */
public class b_2 extends a {

    /**
     * Maps each field key to the parcel position of its size slot, so a() can go back and fill
     * that slot in later.
     */
    public final SparseIntArray d_4 = new SparseIntArray();
    public final Parcel e;
    public final int f, g;
    /**
     * i = -1 means no field is open yet; j is the read cursor and k the last key read.
     */
    public int i = -1, j = 0, k = -1;
    public final String h;


    /**
     * Closes the previous field before opening this one; the 0 size written below stays until a()
     * patches it.
     */
    @Override
    public void l(int key) {
        a();
        i = key;
        d_4.put(key, e.dataPosition());
        e.writeInt(0);		// size
        e.writeInt(key);
    }


    public b_2(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap<String, Method>(),
                new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
    }

    public b_2(Parcel parcel, int start, int end, String prefix, ArrayMap<String, Method> writeMethods,
               ArrayMap<String, Method> readMethods, ArrayMap<String, Class> classes) {
        super(writeMethods, readMethods, classes);
        this.e = parcel;
        this.f = start;
        this.g = end;
        j = start;
        this.h = prefix;
    }

    /**
     * The size includes the 8 header bytes: a header at 100 with data ending at 140 stores 40. The
     * write position goes back to the end afterward.
     */
    @Override
    public void a() {
        if (i >= 0) {
            int pos = d_4.get(i);
            int end = e.dataPosition();
            e.setDataPosition(pos);
            e.writeInt(end - pos); // write sub-block size
            e.setDataPosition(end);
        }
    }

    @Override
    public a b() {
        // The child reads up to g if nothing has been read yet, otherwise up to the end of the
        // last field read.
        return new b_2(e, e.dataPosition(),
                j == f ? g : j,
                h + "  ", a_4, b, c);
    }

    /**
     * Scans forward only and stops once k sorts after key as decimal text, so "10" sorts before
     * "9".
     */
    @Override
    public boolean h(int key) {
        while (j < g) {
            if (k == key)
                return true;
            if (String.valueOf(k).compareTo(String.valueOf(key)) > 0)
                return false;
            e.setDataPosition(j);
            int size = e.readInt();
            k = e.readInt();
            j += size;
        }
        return k == key;
    }

}
