/*
 * Holds the launch, wait and redirect helpers that EpgTest and PlayerStart also use, and tests the
 * player screen with local file addresses. The tests cover playing a file channel, showing the
 * controls by touch or through PlayerBridge, replaying and restarting, restarting after a read
 * error once the delay has passed, and launching with no address. Readiness depends on the main
 * looper running the player's prepared callback, so the tests step that looper explicitly.
 */
package com.elrevik.diypi.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import app.player.bridge.PlayerBridge;

import com.player.diyp2020.DanyProxy;
import com.player.diyp2020.OkDiyp;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Robolectric provides the Android framework in the JVM, including a controllable main looper.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Starts the app as its launcher does, with the channel as intent data and its name as title. */
    public static PlayerActivity launch(String address, String name) {
        Context app = RuntimeEnvironment.getApplication();
        // The launcher intent resolves the same activity a real launch starts; data and title are
        // then set on it.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // A null address leaves the intent without data.
        intent.setData(address == null ? null : Uri.parse(address)).putExtra(Intent.EXTRA_TITLE, name);
        // setup() takes the activity through create, start and resume.
        return Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
    }

    /** Runs the main looper until done holds, for five seconds at most. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 500 rounds of 10 ms give five seconds. A timeout returns silently, so callers assert
        // afterwards.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            // Runs tasks posted to the main looper, such as the prepared or error callback posted
            // from the player's thread.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Sends every request of the app's client to target's host and port instead. */
    public static void redirectTo(HttpUrl target) {
        // The interceptor rewrites only scheme, host and port, keeping path and query. It replaces
        // the client field of the shared OkDiyp instance.
        OkDiyp.getDiyp().client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(
                chain.request().newBuilder().url(chain.request().url().newBuilder()
                        .scheme(target.scheme()).host(target.host()).port(target.port()).build()).build()))
                .build();
    }

    private String channel(String name) throws Exception {
        // TemporaryFolder deletes the file after each test.
        File stream = folder.newFile(name + ".ts");
        Files.write(stream.toPath(), new byte[] {0x47, 0x40});
        return Uri.fromFile(stream).toString();
    }

    @Test
    public void opensChannelAndPlaysIt() throws Exception {
        PlayerActivity activity = launch(channel("news"), "News");
        // The static field points at the screen just launched.
        assertSame(activity, PlayerActivity.activity);
        waitFor(() -> activity.player.isReady());
        assertTrue(PlayerBridge.isReady(activity.player));
    }

    @Test
    public void touchOrBridgeShowsControls() {
        PlayerActivity activity = launch(null, "News");
        assertEquals(View.GONE, activity.controls.getVisibility());
        // An ACTION_DOWN at (5, 5) through dispatchTouchEvent reaches the player's touch listener.
        activity.player.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(View.VISIBLE, activity.controls.getVisibility());
        // Only the trimmed text is compared, so whitespace around the name does not matter.
        assertEquals("News", activity.controls.getText().toString().trim());

        // Hidden first, so the bridge call alone must make the controls visible again.
        activity.controls.setVisibility(View.GONE);
        PlayerBridge.showControls(activity);
        assertEquals(View.VISIBLE, activity.controls.getVisibility());
    }

    @Test
    public void replayAndRestartPlayAgain() throws Exception {
        PlayerActivity activity = launch(channel("sports"), "Sports");
        waitFor(() -> activity.player.isReady());

        activity.replay();
        // Checked at once: the new prepare is still pending, so readiness is false.
        assertFalse(PlayerBridge.isReady(activity.player));
        waitFor(() -> activity.player.isReady());
        assertTrue(PlayerBridge.isReady(activity.player));

        PlayerBridge.restartPlayer(activity);
        // The restart must clear readiness before its new prepare completes.
        assertFalse(activity.player.isReady());
        waitFor(() -> activity.player.isReady());
        assertTrue(activity.player.isReady());
    }

    @Test
    public void restartsPlayerAfterError() throws Exception {
        // The file is not created yet, so the first prepare fails with a read error.
        File stream = new File(folder.getRoot(), "late.ts");
        PlayerActivity activity = launch(Uri.fromFile(stream).toString(), "Late");
        // The address can't be read yet: the error schedules a restart.
        waitFor(() -> shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().compareTo(Duration.ZERO) > 0);
        // Written only after the restart is scheduled, so the restart's prepare can succeed.
        Files.write(stream.toPath(), new byte[] {0x47});
        // Stops 100 ms before the delay ends; the restart has not run, so the player is not ready.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(DanyProxy.RESTART_DELAY_MS - 100));
        assertFalse(activity.player.isReady());

        // The remaining 100 ms reaches the delay, so the restart runs, and waitFor lets its
        // prepare report.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        waitFor(() -> activity.player.isReady());
        assertTrue(activity.player.isReady());
    }

    @Test
    public void launchWithoutAddressPlaysNothing() throws Exception {
        // Both a null address and a null name.
        PlayerActivity activity = launch(null, null);
        // Gives a background prepare, if any were started, time to post before the looper is
        // idled.
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.player.isReady());
    }
}
