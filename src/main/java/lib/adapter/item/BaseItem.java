package lib.adapter.item;

import lib.adapter.core.Item;

/**
 * An item that wraps one model object.
 */
public class BaseItem<T> implements Item {

    public T t;

    public BaseItem(T t) {
        this.t = t;
    }

    public T getT() {
        return t;
    }
}
