package com.player.diyp2020;

import android.os.Handler;
import android.os.Looper;

import app.core.model.ChannelDetailInfo;

import com.elrevik.diypi.ui.PlayerActivity;
import com.qianx15.R;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's HTTP client: the EPG requests, and text fetched for the screen.
 */
public class OkDiyp {

    private static final OkDiyp diyp = new OkDiyp();

    public OkHttpClient client = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static OkDiyp getDiyp() {
        return diyp;
    }

    /**
     * GETs the address off the main thread and hands a successful, non-empty body to onText on
     * the main thread; a failure hands on nothing.
     */
    public void fetch(String address, Consumer<String> onText) {
        client.newCall(new Request.Builder().url(address).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (Response r = response) {
                    String text = r.body().string();
                    if (r.isSuccessful() && !text.isEmpty()) {
                        handler.post(() -> onText.accept(text));
                    }
                }
            }
        });
    }

    /**
     * Asks the EPG server for the channel's programmes today, keeps them on the channel as
     * "start-end title" lines and shows them on the screen's controls.
     */
    public void requestEpg(ChannelDetailInfo channel) {
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        HttpUrl url = HttpUrl.get(PlayerActivity.activity.getString(R.string.epg_url)).newBuilder()
                .addQueryParameter("ch", channel.name)
                .addQueryParameter("date", date)
                .build();
        fetch(url.toString(), text -> {
            try {
                JSONArray data = new JSONObject(text).getJSONArray("epg_data");
                List<String> lines = new ArrayList<>();
                for (int i = 0; i < data.length(); i++) {
                    JSONObject programme = data.getJSONObject(i);
                    lines.add(programme.getString("start") + "-" + programme.getString("end")
                            + " " + programme.getString("title"));
                }
                channel.epg = lines;
                PlayerActivity.activity.showControls();
            } catch (JSONException e) {
                // Not an EPG answer: the channel keeps the lines it had.
            }
        });
    }
}
