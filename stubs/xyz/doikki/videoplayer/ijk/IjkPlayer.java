// Stand-in for DKPlayer's ijk module xyz.doikki.videoplayer.ijk.IjkPlayer: the served dkplayer-java
// AbstractPlayer over the IjkMediaPlayer stand-in (prepared and completion reported, nothing decoded).
package xyz.doikki.videoplayer.ijk;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.Map;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import xyz.doikki.videoplayer.player.AbstractPlayer;

public class IjkPlayer extends AbstractPlayer {
    protected IjkMediaPlayer mMediaPlayer;
    protected final Context mAppContext;

    public IjkPlayer(Context context) {
        mAppContext = context.getApplicationContext();
    }

    @Override
    public void initPlayer() {
        mMediaPlayer = new IjkMediaPlayer();
        setOptions();
        mMediaPlayer.setOnPreparedListener(mp -> {
            mPlayerEventListener.onPrepared();
            // Rendering start is raised here right after prepared, whereas DKPlayer's IjkPlayer
            // reports it from ijkplayer's info callback once the first frame shows.
            mPlayerEventListener.onInfo(MEDIA_INFO_RENDERING_START, 0);
        });
        mMediaPlayer.setOnCompletionListener(mp -> mPlayerEventListener.onCompletion());
        mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
            mPlayerEventListener.onError();
            return true;
        });
    }

    @Override
    public void setOptions() {
    }

    @Override
    public void setDataSource(String path, Map<String, String> headers) {
        mMediaPlayer.setDataSource(path, headers);
    }

    @Override
    public void setDataSource(AssetFileDescriptor fd) {
        mMediaPlayer.setDataSource(fd.getFileDescriptor());
    }

    @Override
    public void start() {
        mMediaPlayer.start();
    }

    @Override
    public void pause() {
        mMediaPlayer.pause();
    }

    @Override
    public void stop() {
        mMediaPlayer.stop();
    }

    @Override
    public void prepareAsync() {
        mMediaPlayer.prepareAsync();
    }

    @Override
    public void reset() {
        mMediaPlayer.reset();
        setOptions();
    }

    @Override
    public boolean isPlaying() {
        return mMediaPlayer.isPlaying();
    }

    @Override
    public void seekTo(long time) {
        mMediaPlayer.seekTo(time);
    }

    @Override
    public void release() {
        mMediaPlayer.release();
    }

    @Override
    public long getCurrentPosition() {
        return mMediaPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return mMediaPlayer.getDuration();
    }

    @Override
    public int getBufferedPercentage() {
        // Always 0 here, whereas DKPlayer keeps the percentage from ijkplayer's buffering updates.
        return 0;
    }

    @Override
    public void setSurface(Surface surface) {
        mMediaPlayer.setSurface(surface);
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        mMediaPlayer.setSurface(holder == null ? null : holder.getSurface());
    }

    @Override
    public void setVolume(float left, float right) {
        mMediaPlayer.setVolume(left, right);
    }

    @Override
    public void setLooping(boolean looping) {
        mMediaPlayer.setLooping(looping);
    }

    @Override
    public void setSpeed(float speed) {
        mMediaPlayer.setSpeed(speed);
    }

    @Override
    public float getSpeed() {
        return mMediaPlayer.getSpeed(1f);
    }

    @Override
    public long getTcpSpeed() {
        // Always 0 here, whereas DKPlayer reads the network speed from ijkplayer.
        return 0;
    }
}
