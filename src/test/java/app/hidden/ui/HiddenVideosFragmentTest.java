/*
 * Robolectric tests of the hidden-videos screen. Setup empties the hidden folder, puts two empty
 * files in it, turns the lock flag on and opens the drawer's hide entry. The tests check the list
 * order and that a tap starts the player with the tapped index. They check that unhide, blocked
 * once by a directory and then allowed, moves a file to the status folder and drops its row. They
 * also check that delete removes the remaining file.
 */
package app.hidden.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.taldaro.music.video.hdplayer.R;
import com.taldaro.music.video.hdplayer.activities.MainActivity;
import com.taldaro.music.video.hdplayer.activities.VideoPlayerActivity;

import app.ads.lock.StoragePaths;
import ui.animation.MediaRows;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HiddenVideosFragmentTest {
    private final File hidden = new File(StoragePaths.hiddenFolderPath);
    private MainActivity activity;
    private HiddenVideosFragment fragment;

    /** Two hidden files, opened as the drawer's hide entry does with the lock on. */
    @Before
    public void open() throws Exception {
        hidden.mkdirs();
        // The hidden folder is a fixed path, so files from earlier runs are cleared; listFiles
        // runs after mkdirs, so the folder exists when it is listed.
        for (File f : hidden.listFiles()) f.delete();
        new File(hidden, "a.mp4").createNewFile();
        new File(hidden, "b.mp4").createNewFile();
        activity = MediaRows.startMain();
        // commit writes the flag synchronously, so it is in place before the menu action reads it.
        activity.getSharedPreferences("ONOFF", Context.MODE_PRIVATE).edit().putBoolean("Check", true).commit();
        activity.navView.getMenu().performIdentifierAction(R.id.hide, 0);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(activity).clearNextStartedActivities();
        // This screen is also added under the 'folders' tag.
        fragment = (HiddenVideosFragment) activity.getFragmentManager().findFragmentByTag("folders");
    }

    private void confirm(int action) {
        fragment.actionMode.getMenu().performIdentifierAction(action, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
    }

    @Test
    public void listsTheHiddenFilesAndATapPlaysOne() {
        assertEquals("b.mp4", fragment.videoList.get(0).title);
        assertEquals(2, fragment.recyclerView.getChildCount());

        // Position 1 is the a.mp4 row, and the player opens at index 1 of the hidden list.
        MediaRows.tap(fragment.recyclerView, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), intent.getComponent().getClassName());
        Bundle info = intent.getBundleExtra("video_info");
        assertEquals(1, info.getInt("video_index"));
    }

    @Test
    public void longPressSelectsThenUnhideMovesTheFileOutAndDeleteRemovesIt() throws Exception {
        // While a folder of that name in the target folder blocks the copy, the hidden file and its
        // row stay.
        Files.write(new File(hidden, "b.mp4").toPath(), new byte[3]);
        File blocker = new File(StoragePaths.statusFolderPath, "b.mp4");
        // Any earlier b.mp4 file at the target is removed so that mkdirs can put the blocking
        // directory there.
        blocker.delete();
        assertTrue(blocker.mkdirs());
        MediaRows.longPress(fragment.recyclerView, 0);
        confirm(R.id.Unhide);
        // Unhide runs behind a progress dialog; once the dialog closes, the blocked file must
        // still be hidden and both rows still listed.
        MediaRows.await(() -> !fragment.progressDialog.isShowing());
        assertTrue(new File(hidden, "b.mp4").exists());
        assertEquals(2, fragment.adapter.getItemCount());
        assertTrue(blocker.delete());

        MediaRows.longPress(fragment.recyclerView, 0);
        assertEquals(1, fragment.adapter.getSelectedCount());
        assertEquals("1 selected", fragment.actionMode.getTitle().toString());
        confirm(R.id.Unhide);
        // The move finishes off the main thread, so this waits for the adapter to drop to one row.
        MediaRows.await(() -> fragment.adapter.getItemCount() == 1);
        assertFalse(new File(hidden, "b.mp4").exists());
        assertTrue(new File(StoragePaths.statusFolderPath, "b.mp4").exists());

        // The only row left is a.mp4, which delete then removes from disk.
        MediaRows.longPress(fragment.recyclerView, 0);
        confirm(R.id.Delete);
        MediaRows.await(() -> fragment.adapter.getItemCount() == 0);
        assertFalse(new File(hidden, "a.mp4").exists());
    }
}
