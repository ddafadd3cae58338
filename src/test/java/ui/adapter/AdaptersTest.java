/*
 * Robolectric unit tests that build FolderAdapter and VideoAdapter rows directly, with no
 * RecyclerView or layout pass. bind() creates a holder under a throwaway FrameLayout parent and
 * binds one position, and the tests then read the holder's views. The folder test checks the name,
 * the count text and which row gets the selected background. The video test checks the title,
 * duration and resolution texts, including what a row shows when duration and resolution were
 * never set.
 */
package ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.taldaro.music.video.hdplayer.R;

import app.model.TrackKey;
import app.model.VideoItem;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The raw Adapter type lets one helper serve both adapters, and callers cast the holder to the
     * adapter's own class. View type 0 is passed for every row, so this helper only fits adapters
     * that ignore the view type or use 0.
     */
    private static RecyclerView.ViewHolder bind(RecyclerView.Adapter adapter, int position) {
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    private static TrackKey folder(String name, long count) {
        TrackKey key = new TrackKey();
        key.key = name;
        key.videoCount = count;
        return key;
    }

    @Test
    public void folderRowsShowNameAndCountAndSelectedRowsTakeTheSelectedBackground() {
        FolderAdapter adapter = new FolderAdapter(context, Arrays.asList(folder("Camera", 12), folder("Movies", 3)));
        // Position 1 is marked selected before binding, so the second row must take the selected
        // drawable and the first must not.
        adapter.selectedItems.put(1, true);

        FolderAdapter.FolderViewHolder first = (FolderAdapter.FolderViewHolder) bind(adapter, 0);
        FolderAdapter.FolderViewHolder second = (FolderAdapter.FolderViewHolder) bind(adapter, 1);

        assertEquals("Camera", first.folderName.getText().toString());
        assertEquals("12  Total", first.totalVideos.getText().toString());
        assertEquals("3  Total", second.totalVideos.getText().toString());
        Drawable selected = context.getDrawable(R.drawable.selected_item);
        // Compares ConstantState rather than the Drawable, since each getDrawable call returns a
        // new object.
        assertSame(selected.getConstantState(), second.folderLayout.getBackground().getConstantState());
        assertNotSame(selected.getConstantState(), first.folderLayout.getBackground().getConstantState());
    }

    @Test
    public void videoRowsShowTheirTextsAndTheFallbackWhenDurationIsMissing() {
        VideoItem known = new VideoItem();
        known.title = "clip.mp4";
        known.duration = "1:05";
        known.resolution = "1920x1080";
        known.path = "/sdcard/clip.mp4";
        VideoItem unknown = new VideoItem();
        unknown.title = "raw.mp4";
        unknown.path = "/sdcard/raw.mp4";
        VideoAdapter adapter = new VideoAdapter(context, Arrays.asList(known, unknown));

        VideoAdapter.VideoViewHolder first = (VideoAdapter.VideoViewHolder) bind(adapter, 0);
        VideoAdapter.VideoViewHolder second = (VideoAdapter.VideoViewHolder) bind(adapter, 1);

        assertEquals("clip.mp4", first.title.getText().toString());
        assertEquals("1:05", first.duration.getText().toString());
        assertEquals("1920x1080", first.resolution.getText().toString());
        assertEquals("raw.mp4", second.title.getText().toString());
        // Only the shape of the fallback duration is checked, digits then s, so its exact number
        // is not pinned.
        assertTrue(second.duration.getText().toString().matches("\\d+s"));
        assertEquals("1280x720", second.resolution.getText().toString());
    }
}
