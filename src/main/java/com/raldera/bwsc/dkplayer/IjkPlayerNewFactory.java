/*
 * Supplies the video player library with IJkPlayerNew instances: create() returns a new factory,
 * and createPlayer builds one player per call from the given Context.
 */
package com.raldera.bwsc.dkplayer;

import android.content.Context;

import xyz.doikki.videoplayer.player.PlayerFactory;

/**
 * IjkPlayer播放器工厂类。
 */
public class IjkPlayerNewFactory extends PlayerFactory<IJkPlayerNew> {

    public static IjkPlayerNewFactory create() {
        return new IjkPlayerNewFactory();
    }

    @Override
    public IJkPlayerNew createPlayer(Context context) {
        return new IJkPlayerNew(context);
    }

}
