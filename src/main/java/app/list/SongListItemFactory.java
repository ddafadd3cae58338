/*
 * Creates a SongItem for each Song model the adapter adds; the model is cast, so any non-Song
 * model fails with ClassCastException.
 */
package app.list;

import app.items.SongItem;

import lib.adapter.ItemAdapter;
import lib.adapter.ItemFactory;
import lib.adapter.core.Item;
import lib.music.model.Song;

public class SongListItemFactory  implements ItemFactory {

    // the fragment is accepted but not kept
    public SongListItemFactory(SongListFragment fragment) {
    }

    @Override
    public Item create(final ItemAdapter songListAdapter, final Object model) {
        final Song song = (Song) model;
        return new SongItem(song);
    }
}
