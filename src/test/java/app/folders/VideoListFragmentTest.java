/*
 * Robolectric tests of the all-videos list that the drawer opens, with two videos in two folders
 * and the newer one listed first. They check that a tap or the play action starts the player with
 * the whole list and the chosen index in a 'video_info' bundle. They check what the details dialog
 * shows for one or two selected videos. They also check that hide and delete run in the
 * background, remove media rows and change the files on disk, and that a blocked hide changes
 * nothing.
 */
package app.folders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.taldaro.music.video.hdplayer.R;
import com.taldaro.music.video.hdplayer.activities.MainActivity;
import com.taldaro.music.video.hdplayer.activities.VideoPlayerActivity;

import app.ads.lock.StoragePaths;
import app.model.VideoItem;
import ui.animation.MediaRows;

import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class VideoListFragmentTest {
    private File older, newer;
    private MainActivity activity;
    private VideoListFragment list;

    /** All videos, as the drawer's videos entry opens them. */
    @Before
    public void open() throws Exception {
        MediaRows.install();
        older = MediaRows.add("Movies", "older.mp4", 100, 10);
        newer = MediaRows.add("Camera", "newer.mp4", 200, 20);
        activity = MediaRows.startMain();
        activity.navView.getMenu().performIdentifierAction(R.id.nav_videos, 0);
        // Runs the fragment transaction from the menu action before the fragment is looked up by
        // its 'videos' tag.
        shadowOf(Looper.getMainLooper()).idle();
        list = (VideoListFragment) activity.getFragmentManager().findFragmentByTag("videos");
    }

    private Bundle nextPlayerInfo() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Each call takes one intent off the shadow's queue and fails unless that intent starts
        // the player.
        assertEquals(VideoPlayerActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getBundleExtra("video_info");
    }

    private String text(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    private void confirm(int action) {
        list.actionMode.getMenu().performIdentifierAction(action, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
    }

    @Test
    public void tapOpensThePlayerWithTheListAndIndex() {
        // Position 1 is older.mp4, since newer sorts first; the bundle carries index 1 and the
        // full two-video list, not just the tapped video.
        MediaRows.tap(list.recyclerView, 1);

        Bundle info = nextPlayerInfo();
        assertEquals(1, info.getInt("video_index"));
        List<VideoItem> videos = (List<VideoItem>) info.getSerializable("video_list");
        assertEquals(2, videos.size());
        assertEquals(older.getPath(), videos.get(1).path);
    }

    @Test
    public void selectThenPlayOrDetails() {
        MediaRows.longPress(list.recyclerView, 1);
        // The play action on a one-video selection passes the same index that a tap on that row
        // would.
        list.actionMode.getMenu().performIdentifierAction(R.id.menu_play, 0);
        assertEquals(1, nextPlayerInfo().getInt("video_index"));

        // The action mode is still active after play, so details can be asked for on the same
        // selection.
        list.actionMode.getMenu().performIdentifierAction(R.id.menu_details, 0);
        assertEquals("older.mp4", text(R.id.video_name));
        assertEquals(older.getPath(), text(R.id.video_path));
        assertEquals("1:05", text(R.id.video_duration));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();

        // A new long press at position 0 starts a fresh selection, and the tap on 1 adds older.mp4
        // to it, giving two videos of 20 + 10 = 30 B.
        MediaRows.longPress(list.recyclerView, 0);
        MediaRows.tap(list.recyclerView, 1);
        list.actionMode.getMenu().performIdentifierAction(R.id.menu_details, 0);
        assertEquals("2", text(R.id.total_selected));
        assertEquals("30 B", text(R.id.video_size));
    }

    @Test
    public void hideMovesTheFileIntoTheHiddenFolderAndDeleteRemovesIt() throws Exception {
        // While a folder of that name in the hidden folder blocks the copy, the video and its row stay.
        File blocker = new File(StoragePaths.hiddenFolderPath, "newer.mp4");
        // mkdirs must return true, which proves the path was free and is now a directory where the
        // hidden copy would go.
        assertTrue(blocker.mkdirs());
        MediaRows.longPress(list.recyclerView, 0);
        confirm(R.id.menu_hide);
        // The hide runs behind a progress dialog; the dialog closing marks the end of the attempt,
        // whether or not it worked.
        MediaRows.await(() -> !list.progressDialog.isShowing());
        assertTrue(newer.exists());
        assertEquals(2, list.adapter.getItemCount());
        // With the blocker removed, the same hide can succeed on the second try.
        assertTrue(blocker.delete());

        MediaRows.longPress(list.recyclerView, 0);
        confirm(R.id.menu_hide);
        // The media row count falling to 1 marks success; after that the file has moved, gone from
        // its folder and present in the hidden folder.
        MediaRows.await(() -> MediaRows.count() == 1);
        assertFalse(newer.exists());
        assertTrue(new File(StoragePaths.hiddenFolderPath, "newer.mp4").exists());
        assertEquals(1, list.adapter.getItemCount());

        MediaRows.longPress(list.recyclerView, 0);
        // Position 0 is now older.mp4, the only row left, and delete removes both its file and its
        // media row.
        confirm(R.id.menu_delete);
        MediaRows.await(() -> MediaRows.count() == 0);
        assertFalse(older.exists());
        assertEquals(0, list.adapter.getItemCount());
    }
}
