package c.y;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * Base of the parcel writer/reader b_2. Holds the method and class caches, which a parent hands
 * on unchanged to each child it creates in b().
 */
public abstract class a {

    public final ArrayMap<String, Method> a_4;
    public final ArrayMap<String, Method> b;
    public final ArrayMap<String, Class> c;

    public a(ArrayMap<String, Method> writeMethods, ArrayMap<String, Method> readMethods,
             ArrayMap<String, Class> classes) {
        this.a_4 = writeMethods;
        this.b = readMethods;
        this.c = classes;
    }

    /**
     * Opens the field with this key for writing.
     */
    public abstract void l(int key);

    /**
     * Closes the open field.
     */
    public abstract void a();

    /**
     * Creates a child starting at the current position, sharing these caches.
     */
    public abstract a b();

    /**
     * Moves the reader to the field with this key; false if it is not there.
     */
    public abstract boolean h(int key);
}
