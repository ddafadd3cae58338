/*
 * Builds a SongItem for each Song that the adapter passes in; the model is cast, so any other type
 * fails with ClassCastException.
 */
package app.playdetail;

import com.taldaro.music.video.hdplayer.song.activity.PlayDetailActivity;

import app.items.SongItem;

import lib.adapter.ItemAdapter;
import lib.adapter.ItemFactory;
import lib.adapter.core.Item;
import lib.music.model.Song;

public class PlayDetailItemFactory implements ItemFactory {

    /**
     * Stored at construction, but create does not read it.
     */
    public final PlayDetailActivity activity;

    public PlayDetailItemFactory(final PlayDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public Item create(final ItemAdapter adapter, final Object model) {
        return new SongItem((Song) model);
    }
}
