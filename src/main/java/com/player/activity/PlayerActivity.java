/*
 * The player screen, built in code: a full-screen GVideoPlayer with a text panel over its bottom
 * edge that stays hidden until the video is touched. The channel comes from the launching intent,
 * playback starts at once when it has an address, and the player is released when the screen is
 * destroyed. The panel shows the channel name followed by its programme lines.
 */
package com.player.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.model.ChannelDetailInfo;

import com.player.views.GVideoPlayer;

/**
 * The player screen: the channel's video, and a controls panel with its name and programmes.
 */
public class PlayerActivity extends Activity {

    public ChannelDetailInfo channel;
    public GVideoPlayer player;
    public TextView controls;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The name comes from EXTRA_TITLE and the address from the intent data, and either may be
        // null; with no data, play() starts nothing.
        channel = new ChannelDetailInfo(intent.getStringExtra(Intent.EXTRA_TITLE), intent.getDataString());

        RelativeLayout root = new RelativeLayout(this);
        player = new GVideoPlayer(this);
        // Returning false leaves the touch unconsumed, so the view's own touch handling still runs
        // after the panel is shown.
        player.setOnTouchListener((v, event) -> {
            showControls();
            return false;
        });
        root.addView(player, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        controls = new TextView(this);
        controls.setVisibility(View.GONE);
        controls.setOnClickListener(v -> showEpg(channel));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The panel is added after the player, so it is drawn over the video's bottom edge.
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        root.addView(controls, params);
        setContentView(root);
        // Runs last, once the player view exists.
        play();
    }

    public void play() {
        if (channel.url != null) {
            player.play(channel.url);
        }
    }

    public void restartPlayer() {
        player.release();
        play();
    }

    public void showControls() {
        // With name "News" and epg ["06:00-08:00 Morning Report"], the text is "News\n06:00-08:00
        // Morning Report". A null name prints as "null".
        controls.setText(channel.name + "\n" + TextUtils.join("\n", channel.epg));
        controls.setVisibility(View.VISIBLE);
    }

    public void showEpg(ChannelDetailInfo channelDetailInfo) {
    }

    @Override
    protected void onDestroy() {
        // Frees the media player together with the screen.
        player.release();
        super.onDestroy();
    }
}
