/*
 * Opens one video from a list handed over in an intent bundle. The chosen item's file path becomes
 * a FileProvider content Uri, which plays in a VideoView with a PlayerController laid over the
 * root FrameLayout. getCurrentPosition and seekTo expose the VideoView's position, in
 * milliseconds, to callers.
 */
package com.taldaro.music.video.hdplayer.activities;

import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.taldaro.music.video.hdplayer.R;

import app.model.VideoItem;
import d.b.a.a.a.player.PlayerController;

import java.io.File;
import java.util.List;

/**
 * Plays the item at "video_index" of the "video_list" in the "video_info" bundle, under the
 * PlayerController's bar; a tap shows the bar again.
 */
public class VideoPlayerActivity extends AppCompatActivity {
    /** The playing file's content Uri from the app's FileProvider; ShareVideoClickListener shares it. */
    public static Uri videoUri;
    public VideoView videoView;
    public PlayerController controller;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        videoView = findViewById(R.id.video_view);
        // The intent must carry the "video_info" bundle with a valid index; a missing bundle or an
        // index outside the list throws here.
        Bundle info = getIntent().getBundleExtra("video_info");
        List<VideoItem> videos = (List<VideoItem>) info.getSerializable("video_list");
        videoUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider",
                new File(videos.get(info.getInt("video_index")).path));
        videoView.setVideoURI(videoUri);
        videoView.start();
        // The controller is added to the FrameLayout after the video view, so it draws on top.
        controller = new PlayerController(this);
        ((FrameLayout) findViewById(R.id.player_root)).addView(controller);
        controller.show();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the down event shows the bar, so one tap calls show once rather than once per move
        // event.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            controller.show();
        }
        return super.onTouchEvent(event);
    }

    public int getCurrentPosition() {
        return videoView.getCurrentPosition();
    }

    public void seekTo(int position) {
        videoView.seekTo(position);
    }
}
