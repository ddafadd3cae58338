/*
 * Holds one model in a public field, which getModel returns as it is stored.
 */
package lib.adapter.item;

import lib.adapter.core.Item;

/**
 * An item that wraps one model object.
 */
public class BaseItem<T> implements Item {

    public T model;

    public BaseItem(T model) {
        this.model = model;
    }

    public T getModel() {
        return model;
    }
}
