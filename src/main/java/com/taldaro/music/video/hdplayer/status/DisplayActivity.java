/*
 * Shows one of two views in the same layout, chosen by which serializable extra came with the
 * intent, and hides the other. An image loads through Glide from its path; a video plays from its
 * path in the VideoView, with no media controls attached.
 */
package com.taldaro.music.video.hdplayer.status;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.taldaro.music.video.hdplayer.R;

import app.status.gallery.StatusItem;
import app.status.gallery.VideoItem;

/**
 * Shows the tapped status: the "images" extra as a full image, the "videos" extra as a playing video.
 */
public class DisplayActivity extends AppCompatActivity {
    public ImageView imageView;
    public VideoView videoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display);
        imageView = findViewById(R.id.display_image);
        videoView = findViewById(R.id.display_video);
        StatusItem image = (StatusItem) getIntent().getSerializableExtra("images");
        VideoItem video = (VideoItem) getIntent().getSerializableExtra("videos");
        // An image extra wins when both are present; with neither, both views stay visible and
        // empty.
        if (image != null) {
            videoView.setVisibility(View.GONE);
            Glide.with(this).load(image.path).into(imageView);
        } else if (video != null) {
            imageView.setVisibility(View.GONE);
            videoView.setVideoPath(video.path);
            videoView.start();
        }
    }
}
