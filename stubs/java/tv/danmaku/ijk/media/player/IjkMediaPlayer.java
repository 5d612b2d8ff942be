// Stand-in for ijkplayer's IjkMediaPlayer (a native player that no registry serves). Preparing
// opens the address (a file: or http: URL) off the main thread and reports prepared on the main
// looper once a byte can be read, or MEDIA_ERROR_IO when it can't. It decodes and shows nothing.
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class IjkMediaPlayer implements IMediaPlayer {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String path;
    private OnPreparedListener onPreparedListener;
    private OnErrorListener onErrorListener;
    private volatile boolean released;

    public void setDataSource(String path) {
        this.path = path;
    }

    public void setDisplay(SurfaceHolder holder) {
    }

    public void setOption(int category, String name, long value) {
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void prepareAsync() {
        new Thread(() -> {
            boolean readable;
            try (InputStream in = new URL(path).openStream()) {
                readable = in.read() >= 0;
            } catch (IOException e) {
                readable = false;
            }
            boolean prepared = readable;
            handler.post(() -> {
                if (released) {
                    return;
                }
                if (prepared) {
                    onPreparedListener.onPrepared(this);
                } else {
                    onErrorListener.onError(this, MEDIA_ERROR_IO, 0);
                }
            });
        }).start();
    }

    @Override
    public void start() {
    }

    public void release() {
        released = true;
    }
}
