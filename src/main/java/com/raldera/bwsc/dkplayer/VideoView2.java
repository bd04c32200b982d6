/*
 * Video view that can play from a NetworkMediaSource instead of a URL. setNetworkMediaSource
 * clears the URL and stores the source. While the source is set, the overrides report it as local
 * and hand it straight to the inner media player. release closes the source's stream before the
 * base release runs.
 */
package com.raldera.bwsc.dkplayer;

import android.content.Context;
import android.util.AttributeSet;

import java.io.IOException;

import com.raldera.bwsc.media.NetworkMediaSource;

import xyz.doikki.videoplayer.player.BaseVideoView;

public class VideoView2 extends BaseVideoView<IJkPlayerNew> {
    public VideoView2(Context context) {
        super(context);
    }

    public VideoView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Non-null only after setNetworkMediaSource; while set, it takes precedence over the base
     * class's URL handling in all three overrides.
     */
    protected NetworkMediaSource networkMediaSource;

    @Override
    public boolean isLocalDataSource() {
        if (networkMediaSource != null) {
            return true;
        }
        return super.isLocalDataSource();
    }

    @Override
    public boolean prepareDataSource() {
        if (networkMediaSource != null) {
            // Passes the source object itself to the wrapped media player, bypassing the base
            // preparation; returning true tells the base class the data source is ready.
            mMediaPlayer.getMediaPlayer().setDataSource(networkMediaSource);
            return true;
        }
        return super.prepareDataSource();
    }

    @Override
    public void release() {
        if (networkMediaSource != null) {
            try {
                // The stream is closed before super.release(); an IOException is only printed, so
                // the base release still runs.
                networkMediaSource.getStream().close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        super.release();
    }

    public void setNetworkMediaSource(NetworkMediaSource networkMediaSource) {
        // The URL is nulled so the base class does not fall back to a previously set address.
        this.mUrl = null;
        this.networkMediaSource = networkMediaSource;
    }
}
