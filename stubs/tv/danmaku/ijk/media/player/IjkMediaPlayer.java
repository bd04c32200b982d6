// Stand-in for ijkplayer's tv.danmaku.ijk.media.player.IjkMediaPlayer: no decoder, so nothing is rendered and
// the media has no length: prepareAsync reports prepared, start reports completion (unless looping), both
// later on the main thread; a missing data source reports an error.
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import java.io.FileDescriptor;
import java.util.Map;

import tv.danmaku.ijk.media.player.misc.IMediaDataSource;

public class IjkMediaPlayer implements IMediaPlayer {
    public static final int OPT_CATEGORY_PLAYER = 4;

    private final Handler main = new Handler(Looper.getMainLooper());
    private Object dataSource;
    private OnPreparedListener onPrepared;
    private OnCompletionListener onCompletion;
    private OnErrorListener onError;
    private boolean prepared;
    private boolean playing;
    private boolean looping;
    private float speed = 1f;

    /** Options tune the decoder, which the stand-in does not have. */
    public void setOption(int category, String name, long value) {
    }

    /**
     * The headers map is ignored here, whereas ijkplayer passes request headers on to the stream
     * it opens.
     */
    public void setDataSource(String path, Map<String, String> headers) {
        dataSource = path;
    }

    public void setDataSource(FileDescriptor fd) {
        dataSource = fd;
    }

    public void setDataSource(IMediaDataSource source) {
        dataSource = source;
    }

    public void setOnPreparedListener(OnPreparedListener l) {
        onPrepared = l;
    }

    public void setOnCompletionListener(OnCompletionListener l) {
        onCompletion = l;
    }

    public void setOnErrorListener(OnErrorListener l) {
        onError = l;
    }

    public void prepareAsync() {
        main.post(() -> {
            if (dataSource == null) {
                if (onError != null) {
                    onError.onError(this, 1, 0);
                }
                return;
            }
            prepared = true;
            if (onPrepared != null) {
                onPrepared.onPrepared(this);
            }
        });
    }

    public void start() {
        if (!prepared) {
            return;
        }
        playing = true;
        if (!looping) {
            main.post(() -> {
                if (playing) {
                    playing = false;
                    if (onCompletion != null) {
                        onCompletion.onCompletion(this);
                    }
                }
            });
        }
    }

    public void pause() {
        playing = false;
    }

    public void stop() {
        playing = false;
        prepared = false;
    }

    public void reset() {
        stop();
        dataSource = null;
        main.removeCallbacksAndMessages(null);
    }

    public void release() {
        reset();
        onPrepared = null;
        onCompletion = null;
        onError = null;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    /**
     * The rate is only stored and read back by getSpeed; playback runs no faster or slower.
     */
    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public float getSpeed(float defaultSpeed) {
        return speed;
    }

    public long getCurrentPosition() {
        return 0;
    }

    public long getDuration() {
        return 0;
    }

    /**
     * Seeking does nothing here, whereas ijkplayer moves playback to msec.
     */
    public void seekTo(long msec) {
    }

    public void setSurface(Surface surface) {
    }

    /**
     * Volume is ignored here, whereas ijkplayer applies it to the audio output.
     */
    public void setVolume(float left, float right) {
    }
}
