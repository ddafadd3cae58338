/*
 * A started, not bound, service that reuses one static MediaPlayer across starts. Each start
 * resets it, loads the path, plays it and sets PlayerState.autoResume, which other screens read.
 */
package com.nulldreams.media.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import player.state.PlayerState;

import java.io.IOException;

/**
 * Plays the audio file named by the start intent's EXTRA_PATH in its one MediaPlayer.
 */
public class PlayService extends Service {

    public static final String EXTRA_PATH = "path";

    /** The player of the current song; the video lists resume it. Null until a song is played. */
    public static MediaPlayer player;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (player == null) {
            player = new MediaPlayer();
        }
        try {
            // reset returns the player to the idle state, the only state in which setDataSource
            // may be called, so a new song can replace the last one.
            player.reset();
            player.setDataSource(intent.getStringExtra(EXTRA_PATH));
            // prepare blocks the main thread, where onStartCommand runs, until the file is ready.
            player.prepare();
            player.start();
            PlayerState.autoResume = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        // If the system kills the service, it is not restarted until a new start intent arrives.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
