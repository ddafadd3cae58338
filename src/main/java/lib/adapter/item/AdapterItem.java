package lib.adapter.item;

/**
 * Marks a class as an item that ItemAdapter shows.
 */
public @interface AdapterItem {
}
