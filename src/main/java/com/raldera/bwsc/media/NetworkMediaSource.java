/*
 * Adapts one InputSource to both Android's MediaDataSource and the ijk player's IMediaDataSource
 * by forwarding random-access reads, size and close straight to it. getInputSource and getStream
 * return the same object, so closing here closes it for every holder.
 */
package com.raldera.bwsc.media;

import android.media.MediaDataSource;

import com.kk.io.source.InputSource;

import java.io.IOException;

import tv.danmaku.ijk.media.player.misc.IMediaDataSource;

public class NetworkMediaSource extends MediaDataSource implements IMediaDataSource {
    private final InputSource mInputSource;

    public NetworkMediaSource(InputSource inputSource) {
        mInputSource = inputSource;
    }

    public InputSource getInputSource() {
        return mInputSource;
    }

    public InputSource getStream() {
        return mInputSource;
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) throws IOException {
        return mInputSource.readAt(position, buffer, offset, size);
    }

    @Override
    public long getSize() {
        return mInputSource.getSize();
    }

    @Override
    public void close() throws IOException {
        mInputSource.close();
    }
}
