/*
 * Runs the player screen against a MockWebServer that receives every request the app's HTTP client
 * sends. A dispatcher tells EPG requests (those with ch) from the popup text request. One test
 * checks that a click fills the controls with the day's programmes and shows the popup text in a
 * dialog. The other checks that an EPG error and an empty popup body change nothing.
 */
package com.elrevik.diypi.ui;

import static com.elrevik.diypi.ui.PlayerActivityTest.launch;
import static com.elrevik.diypi.ui.PlayerActivityTest.redirectTo;
import static com.elrevik.diypi.ui.PlayerActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class EpgTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own server.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // Replaces the shared client, so requests reach this server whatever host the app is
        // configured with.
        redirectTo(server.url("/"));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Answers EPG requests (those with ch) with epg, and any other request with popup. */
    private void serve(MockResponse popup, String channel, MockResponse epg) {
        // Formatted as OkDiyp.requestEpg formats it. A run that crosses midnight between the two
        // would receive the empty list.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                HttpUrl url = request.getRequestUrl();
                // Any request without ch is treated as the popup request.
                if (url.queryParameter("ch") == null) {
                    return popup;
                }
                // A wrong channel or date gets an empty list instead of an error, so the programme
                // assertion fails visibly.
                boolean asked = channel.equals(url.queryParameter("ch")) && today.equals(url.queryParameter("date"));
                return asked ? epg : new MockResponse().setBody("{\"epg_data\":[]}");
            }
        });
    }

    @Test
    public void clickShowsProgrammesAndPopup() throws Exception {
        serve(new MockResponse().setBody("Welcome"), "News", new MockResponse().setBody(
                "{\"epg_data\":[{\"start\":\"06:00\",\"end\":\"08:00\",\"title\":\"Morning Report\"},"
                        + "{\"start\":\"08:00\",\"end\":\"09:00\",\"title\":\"World Today\"}]}"));
        // No address, so no stream is opened and only the network path is tested.
        PlayerActivity activity = launch(null, "News");
        activity.controls.performClick();
        // The programmes and the popup arrive on separate requests, in either order, so the wait
        // covers both.
        waitFor(() -> !activity.channel.epg.isEmpty() && ShadowAlertDialog.getLatestAlertDialog() != null);

        // Name, then one "start-end title" line per programme, in server order.
        assertEquals("News\n06:00-08:00 Morning Report\n08:00-09:00 World Today",
                activity.controls.getText().toString());
        AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Welcome", shadowOf(popup).getMessage().toString());
    }

    @Test
    public void failedRequestsShowNothing() throws Exception {
        // The 500 makes the EPG fetch fail, and the popup body is empty; neither should reach the
        // screen.
        serve(new MockResponse().setBody(""), "News", new MockResponse().setResponseCode(500));
        PlayerActivity activity = launch(null, "News");
        activity.controls.performClick();
        // Both requests must have been served before checking that nothing happened.
        waitFor(() -> server.getRequestCount() == 2);
        // Gives late callbacks time to be posted; idle then runs anything queued on the main
        // looper.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.channel.epg.isEmpty());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
