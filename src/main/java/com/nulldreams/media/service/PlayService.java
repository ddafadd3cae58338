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
    public static MediaPlayer f;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (f == null) {
            f = new MediaPlayer();
        }
        try {
            f.reset();
            f.setDataSource(intent.getStringExtra(EXTRA_PATH));
            f.prepare();
            f.start();
            PlayerState.autoResume = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
