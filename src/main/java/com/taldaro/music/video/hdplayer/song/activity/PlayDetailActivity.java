/*
 * Shows the current song from MediaManager, a play/pause button that drives PlayService's static
 * player, and all songs as ItemAdapter rows built by PlayDetailItemFactory. Palette works out the
 * bundled cover's colours in the background and hands them to PlayDetailCallback, with the header
 * wrapped in Host. The screen expects playback to exist: showSong reads the current song and the
 * button calls the static player directly.
 */
package com.taldaro.music.video.hdplayer.song.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nulldreams.media.service.PlayService;
import com.taldaro.music.video.hdplayer.R;

import app.playdetail.PlayDetailCallback;
import app.playdetail.PlayDetailItemFactory;

import lib.adapter.ItemAdapter;
import lib.music.manager.MediaManager;
import lib.music.model.Song;

import player.state.PlayerState;

/**
 * The now-playing screen: the current song, play/pause, and the song list below. Tapping a song
 * there brings this screen (singleTop) back with the new song.
 */
public class PlayDetailActivity extends AppCompatActivity {

    public ItemAdapter adapter;
    public Button playPause;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_detail);
        RecyclerView list = (RecyclerView) findViewById(R.id.play_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ItemAdapter(this);
        // The list is filled once here; onNewIntent later refreshes the texts but not these rows.
        adapter.addAll(MediaManager.get(this).songs, new PlayDetailItemFactory(this));
        list.setAdapter(adapter);
        playPause = (Button) findViewById(R.id.play_pause);
        showSong();
        playPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // autoResume takes the new state before the toggle: a playing player gives false,
                // so it pauses and the label becomes "play".
                PlayerState.autoResume = !PlayService.player.isPlaying();
                if (PlayerState.autoResume) {
                    PlayService.player.start();
                } else {
                    PlayService.player.pause();
                }
                playPause.setText(PlayerState.autoResume ? R.string.pause : R.string.play);
            }
        });

        // The header takes its colour from the cover.
        Palette.from(BitmapFactory.decodeResource(getResources(), R.drawable.song_cover))
            .generate(new PlayDetailCallback(new Host(findViewById(R.id.play_header))));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only MediaManager's current song is read; the new intent's contents are not used.
        showSong();
    }

    public void showSong() {
        Song song = MediaManager.get(this).currentSong;
        ((TextView) findViewById(R.id.play_title)).setText(song.title);
        ((TextView) findViewById(R.id.play_artist)).setText(song.artist);
        // Every showSong resets the label to pause, whatever the player is doing.
        playPause.setText(R.string.pause);
    }

    /**
     * The header that takes the cover's palette colour.
     */
    public static class Host {
        public final View header;

        public Host(View header) {
            this.header = header;
        }
    }
}
