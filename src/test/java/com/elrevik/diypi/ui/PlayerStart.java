package com.elrevik.diypi.ui;

import static com.elrevik.diypi.ui.PlayerActivityTest.launch;
import static com.elrevik.diypi.ui.PlayerActivityTest.redirectTo;
import static com.elrevik.diypi.ui.PlayerActivityTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import app.player.bridge.PlayerBridge;

import com.qianx15.R;

import okhttp3.HttpUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starts the app in its host, Robolectric (not part of the test run; see the README):
 * mvn -B test -Dtest=PlayerStart -Dchannel=ADDRESS -Dname=NAME
 * Opens the channel through the launcher intent, shows the controls, clicks them for the EPG and
 * prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerStart {

    @Test
    public void start() throws Exception {
        // Every request goes to the EPG setting's host on this machine, the popup's too.
        redirectTo(HttpUrl.get(RuntimeEnvironment.getApplication().getString(R.string.epg_url)));
        PlayerActivity activity = launch(System.getProperty("channel"), System.getProperty("name"));
        waitFor(() -> activity.player.isReady());
        System.out.println("player ready (playing): " + PlayerBridge.isReady(activity.player));

        PlayerBridge.showControls(activity);
        System.out.println("controls: " + activity.controls.getText());
        activity.controls.performClick();
        waitFor(() -> !activity.channel.epg.isEmpty());
        System.out.println("controls after the click:\n" + activity.controls.getText());
        AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("popup: " + (popup == null ? "none" : shadowOf(popup).getMessage()));
    }
}
