/*
 * Base of the key-tagged parcel classes. It owns no parcel and only keeps the three name-keyed
 * maps, while subclasses define how fields are opened, closed, found and nested. Writing goes
 * setOutputField, then the value, then closeField; reading calls readField for a key before
 * reading its value.
 */
package c.y;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * Base of the parcel writer/reader VersionedParcelParcel. Holds the method and class caches, which
 * a parent hands on unchanged to each child it creates in createSubParcel().
 */
public abstract class VersionedParcel {

    public final ArrayMap<String, Method> writeMethods;
    public final ArrayMap<String, Method> readMethods;
    public final ArrayMap<String, Class> classes;

    /**
     * Stores the maps by reference, so a child and its parent see each other's entries.
     */
    public VersionedParcel(ArrayMap<String, Method> writeMethods, ArrayMap<String, Method> readMethods,
                           ArrayMap<String, Class> classes) {
        this.writeMethods = writeMethods;
        this.readMethods = readMethods;
        this.classes = classes;
    }

    /**
     * Opens the field with this key for writing.
     */
    public abstract void setOutputField(int key);

    /**
     * Closes the open field.
     */
    public abstract void closeField();

    /**
     * Creates a child starting at the current position, sharing these caches.
     */
    public abstract VersionedParcel createSubParcel();

    /**
     * Moves the reader to the field with this key; false if it is not there.
     */
    public abstract boolean readField(int key);
}
