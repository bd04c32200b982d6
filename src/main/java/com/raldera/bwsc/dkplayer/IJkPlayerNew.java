/*
 * Extends the DKPlayer ijk player so that callers can reach the underlying IjkMediaPlayer, and
 * turns on accurate seeking.
 */
package com.raldera.bwsc.dkplayer;

import android.content.Context;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

import xyz.doikki.videoplayer.ijk.IjkPlayer;

public class IJkPlayerNew extends IjkPlayer {

    public IJkPlayerNew(Context context) {
        super(context);
    }

    public IjkMediaPlayer getMediaPlayer() {
        return mMediaPlayer;
    }

    @Override
    public void setOptions() {
        // The parent's options are applied first, and accurate seek is added on top of them.
        super.setOptions();

        if (mMediaPlayer != null) {
            // With this option, seeks land on the requested time rather than a nearby keyframe.
            mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                    "enable-accurate-seek", 1L);
        }
    }
}
