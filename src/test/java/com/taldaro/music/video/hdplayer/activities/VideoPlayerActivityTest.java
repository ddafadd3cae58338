/*
 * Robolectric tests for VideoPlayerActivity, each launching it through open() with a two-item
 * video list and index 1, then driving its buttons and checking what results: the VideoView URI,
 * the seek position, the music stream's mute state, the screenshot file, the share chooser and the
 * controller's hide animation. VideoPlayerActivity.videoUri and FileProvider's root cache are
 * static and outlive a single test. For that reason the @Before hook empties the cache, and the
 * first test nulls the URI before it opens the player.
 */
package com.taldaro.music.video.hdplayer.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.core.content.FileProvider;

import com.taldaro.music.video.hdplayer.R;

import app.model.VideoItem;
import d.b.a.a.a.player.PlayerController;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {

    /** FileProvider keeps its roots for the process, while each test has its own storage folder. */
    @Before
    public void forgetFileProviderRoots() {
        // The cache field is private, so it is swapped for an empty map by reflection; the next
        // FileProvider lookup then rebuilds its roots from the current external storage directory.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
    }

    /** Opens the player as VideoListFragment.openVideo does, on the second of two videos. */
    private static VideoPlayerActivity open() {
        return open(new File(Environment.getExternalStorageDirectory(), "Movies"));
    }

    /**
     * Both items get paths inside folder and index 1 selects b.mp4, so every expected URI ends in
     * b.mp4; setup() runs create, start and resume, so playback has begun when the activity is
     * returned.
     */
    private static VideoPlayerActivity open(File folder) {
        ArrayList<VideoItem> videos = new ArrayList<>();
        for (String name : new String[] {"a.mp4", "b.mp4"}) {
            VideoItem item = new VideoItem();
            item.path = new File(folder, name).getPath();
            videos.add(item);
        }
        Bundle b = new Bundle();
        b.putInt("video_index", 1);
        b.putSerializable("video_list", videos);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class);
        intent.putExtra("video_info", b);
        return Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
    }

    private static void click(VideoPlayerActivity player, int id) {
        player.findViewById(id).performClick();
    }

    @Test
    public void playsTheItemAtVideoIndex() {
        // Cleared first so that the last assertion proves this launch set the static field, not an
        // earlier test.
        VideoPlayerActivity.videoUri = null;
        VideoPlayerActivity player = open();

        ShadowVideoView video = shadowOf(player.videoView);
        // A file under the external storage directory maps to the "storage" segment followed by
        // its path relative to that directory.
        String uri = "content://" + player.getPackageName() + ".fileprovider/storage/Movies/b.mp4";
        assertEquals(uri, video.getVideoURIString());
        // START shows that the activity called start() on the view after setting its URI, not only
        // setVideoURI.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertEquals(uri, VideoPlayerActivity.videoUri.toString());
    }

    @Test
    public void playsAVideoOnARemovableCard() {
        // This folder is outside the external storage directory, so the expected URI uses the
        // "root" segment followed by the full absolute path instead of a relative one.
        VideoPlayerActivity player = open(new File("/storage/1A2B-3C4D/DCIM"));

        String uri = "content://" + player.getPackageName() + ".fileprovider/root/storage/1A2B-3C4D/DCIM/b.mp4";
        assertEquals(uri, shadowOf(player.videoView).getVideoURIString());
    }

    @Test
    public void forwardAndRewindMoveTenSeconds() {
        VideoPlayerActivity player = open();
        // From 30000 ms, one forward gives 40000 and two rewinds give 40000 - 2 × 10000 = 20000,
        // which pins each step at 10000 ms in both directions.
        player.seekTo(30000);

        click(player, R.id.btn_forward);
        assertEquals(40000, player.getCurrentPosition());
        click(player, R.id.btn_rewind);
        click(player, R.id.btn_rewind);
        assertEquals(20000, player.getCurrentPosition());
    }

    @Test
    public void muteAndUnmuteTheMusicStream() {
        VideoPlayerActivity player = open();
        AudioManager audio = (AudioManager) player.getSystemService(Context.AUDIO_SERVICE);

        // The mute state is read back from the system AudioManager, so the test checks
        // STREAM_MUSIC itself rather than a flag kept by the activity.
        click(player, R.id.btn_mute);
        assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        click(player, R.id.btn_unmute);
        assertEquals(false, audio.isStreamMute(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void screenshotWritesAPngOfTheRootView() throws Exception {
        VideoPlayerActivity player = open();
        // The root view is taken before the click so its size can be compared with the decoded
        // image.
        View root = player.controller.getRootView();

        click(player, R.id.btn_screenshot);

        // Exactly one file is expected in the folder named by app_name under external storage.
        File[] shots = new File(Environment.getExternalStorageDirectory(), player.getString(R.string.app_name)).listFiles();
        assertEquals(1, shots.length);
        byte[] magic = new byte[4];
        try (FileInputStream in = new FileInputStream(shots[0])) {
            in.read(magic);
        }
        // 0x89 followed by the ASCII letters P, N, G is the start of the standard PNG signature.
        assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, magic);
        BitmapFactory.Options size = new BitmapFactory.Options();
        // inJustDecodeBounds makes decodeFile fill only outWidth and outHeight without allocating
        // pixels, which is all the size check needs.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(shots[0].getPath(), size);
        assertEquals(root.getWidth(), size.outWidth);
        assertEquals(root.getHeight(), size.outHeight);
    }

    @Test
    public void shareOffersThePlayingVideo() {
        VideoPlayerActivity player = open();

        click(player, R.id.btn_share);

        Intent chooser = shadowOf(player).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share intent in EXTRA_INTENT; its EXTRA_STREAM must equal the
        // static URI set when playback began, and its type must be video/mp4.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(VideoPlayerActivity.videoUri, send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("video/mp4", send.getType());
    }

    @Test
    public void aCancelledHideSendsMessage2AndKeepsTheControls() {
        PlayerController controls = open().controller;

        controls.hide();
        // The assertions read PlayerController's fields directly: after hide(), a pre-draw pass
        // and a cancelled bar animation, animationCancelled is set, message 2 is pending on its
        // handler and the bar stays visible.
        controls.bar.getViewTreeObserver().dispatchOnPreDraw();
        controls.bar.animate().cancel();

        assertTrue(controls.animationCancelled);
        assertTrue(controls.handler.hasMessages(2));
        assertEquals(View.VISIBLE, controls.bar.getVisibility());
    }
}
