/*
 * Hooks a PlayerActivity's player so that each playback error posts a delayed restart to the main
 * looper. The restart goes through PlayerBridge and is skipped if the screen has been destroyed
 * during the wait.
 */
package com.player.diyp2020;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.player.bridge.PlayerBridge;

import com.player.activity.PlayerActivity;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class DanyProxy {

    /**
     * Five seconds; each error schedules its own restart.
     */
    public static final long RESTART_DELAY_MS = 5000;

    /**
     * Restarts the screen's player RESTART_DELAY_MS after each player error, while the screen lives.
     */
    public static void onPlayerActivityCreate(PlayerActivity activity, Bundle savedInstanceState) {
        // The restart always runs on the main thread, whichever thread reports the error.
        Handler handler = new Handler(Looper.getMainLooper());
        PlayerBridge.setErrorListener(activity.player, (IMediaPlayer.OnErrorListener) (mp, what, extra) -> {
            handler.postDelayed(() -> {
                // The screen may have closed during the five-second wait.
                if (!activity.isDestroyed()) {
                    PlayerBridge.restartPlayer(activity);
                }
            }, RESTART_DELAY_MS);
            return true;
        });
    }
}
