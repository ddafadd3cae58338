/*
 * Wraps a Song as an adapter item so song lists can show it.
 */
package app.items;

import lib.adapter.item.AdapterItem;
import lib.adapter.item.BaseItem;
import lib.music.model.Song;

@AdapterItem
public class SongItem extends BaseItem<Song> {

    public SongItem(final Song song) {
        super(song);
    }
}
