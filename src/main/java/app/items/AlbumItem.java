/*
 * Wraps an Album as an adapter item so the item adapter can list it.
 */
package app.items;

import lib.adapter.item.AdapterItem;
import lib.adapter.item.BaseItem;
import lib.music.model.Album;

@AdapterItem
public class AlbumItem  extends BaseItem<Album>{

    public AlbumItem(final Album album) {
        super(album);
    }
}
