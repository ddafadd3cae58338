/*
 * Turns a string resource into an adapter item holding the resolved text, used as the single row
 * of an empty list.
 */
package app.items;

import android.content.Context;

import lib.adapter.item.AdapterItem;
import lib.adapter.item.BaseItem;

@AdapterItem
public class EmptyMessageItem extends BaseItem<String> {

    public EmptyMessageItem(final Context context, final int messageRes) {
        super(context.getString(messageRes));
    }
}
