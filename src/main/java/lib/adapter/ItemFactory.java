/*
 * Turns one model into the Item that ItemAdapter.addAll appends.
 */
package lib.adapter;

import lib.adapter.core.Item;

/**
 * Builds the item that shows one model in the given adapter.
 */
public interface ItemFactory {
    Item create(ItemAdapter adapter, Object model);
}
