package com.player.views;

import android.content.Context;
import android.view.SurfaceView;

import app.core.common.ReadyChecker;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Plays one address at a time through an IjkMediaPlayer shown on this surface.
 */
public class GVideoPlayer extends SurfaceView implements ReadyChecker {

    private IjkMediaPlayer mediaPlayer;
    private boolean prepared;
    private IMediaPlayer.OnErrorListener onErrorListener;

    public GVideoPlayer(Context context) {
        super(context);
    }

    public void play(String address) {
        release();
        mediaPlayer = new IjkMediaPlayer();
        mediaPlayer.setDisplay(getHolder());
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            mp.start();
        });
        // Reads the field on each error, so a listener set later reaches this player too.
        mediaPlayer.setOnErrorListener((mp, what, extra) ->
                onErrorListener != null && onErrorListener.onError(mp, what, extra));
        mediaPlayer.setDataSource(address);
        mediaPlayer.prepareAsync();
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    @Override
    public boolean isReady() {
        return prepared;
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
    }
}
