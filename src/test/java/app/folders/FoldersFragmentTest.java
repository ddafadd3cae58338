/*
 * Robolectric tests of the folder list. Setup gives the fake media store three videos in two
 * folders, starts the main activity and takes the folder fragment. The tests check that a tap
 * opens a list of only that folder's videos. They also check that deleting a selected folder
 * removes its files, its directory and its rows while the other folder stays. Finally they check
 * what the details dialog shows for one and for several selected folders.
 */
package app.folders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.taldaro.music.video.hdplayer.R;
import com.taldaro.music.video.hdplayer.activities.MainActivity;

import ui.animation.MediaRows;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FoldersFragmentTest {
    private File a, b, c;
    private MainActivity activity;
    private FoldersFragment folders;

    @Before
    public void scan() throws Exception {
        MediaRows.install();
        // The last numbers are the sizes the details dialog adds up: 10 + 20 = 30 B for Movies,
        // and 5 more for Movies2 gives 35 B.
        a = MediaRows.add("Movies", "a.mp4", 100, 10);
        b = MediaRows.add("Movies", "b.mp4", 300, 20);
        c = MediaRows.add("Movies2", "c.mp4", 200, 5);
        activity = MediaRows.startMain();
        folders = (FoldersFragment) activity.getFragmentManager().findFragmentByTag("folders");
    }

    private String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void tapOpensThatFoldersVideosOnly() {
        MediaRows.tap(folders.recyclerView, 0);

        // The opened list is added under the tag 'open_folder', and the action bar takes the
        // folder's name.
        VideoListFragment list = (VideoListFragment) activity.getFragmentManager().findFragmentByTag("open_folder");
        assertEquals(2, list.videos.size());
        assertEquals("b.mp4", list.videos.get(0).displayName);
        assertEquals(a.getPath(), list.videos.get(1).path);
        assertEquals("Movies", activity.getSupportActionBar().getTitle());
    }

    @Test
    public void selectThenDeleteRemovesTheFolderItsFilesAndRows() throws Exception {
        MediaRows.longPress(folders.recyclerView, 0);
        assertEquals(1, folders.adapter.getSelectedCount());
        folders.actionMode.getMenu().performIdentifierAction(R.id.menu_delete, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();

        // Deletion finishes in the background, so this polls until both the media rows and the
        // main activity's static folder list are down to one before it checks the disk.
        MediaRows.await(() -> MediaRows.count() == 1 && MainActivity.folders.size() == 1);
        // The folder's directory must be gone as well as its two files, while c in the other
        // folder survives.
        assertFalse(a.exists() || b.exists() || a.getParentFile().exists());
        assertTrue(c.exists());
        assertEquals(1, MediaRows.count());
        assertEquals("Movies2", folders.adapter.folders.get(0).key);
    }

    @Test
    public void detailsShowOneFoldersFieldsOrSeveralFoldersCountAndTotalSize() {
        MediaRows.longPress(folders.recyclerView, 0);
        folders.actionMode.getMenu().performIdentifierAction(R.id.menu_details, 0);
        Dialog one = ShadowDialog.getLatestDialog();
        assertEquals("Movies", text(one, R.id.folder_name));
        assertEquals(a.getParent(), text(one, R.id.folder_path));
        assertEquals("2", text(one, R.id.total_videos));
        assertEquals("30 B", text(one, R.id.size));
        one.findViewById(R.id.btn_ok).performClick();
        // Confirming the details dialog also ends the action mode, which the fragment then sets to
        // null.
        assertEquals(null, folders.actionMode);

        // A new long press starts a fresh selection at Movies, and the tap on position 1 then adds
        // Movies2 to it instead of opening that folder.
        MediaRows.longPress(folders.recyclerView, 0);
        MediaRows.tap(folders.recyclerView, 1);
        folders.actionMode.getMenu().performIdentifierAction(R.id.menu_details, 0);
        Dialog several = ShadowDialog.getLatestDialog();
        assertEquals("2", text(several, R.id.total_selected));
        assertEquals("35 B", text(several, R.id.video_size));
    }
}
