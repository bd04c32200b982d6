/*
 * Reads a remote resource from an IDataSource as a seekable byte stream. Single bytes come from a
 * ranged stream that is opened lazily at the current position. A seek either reads and discards
 * bytes on the open stream or closes it, so the next read reopens a range at the new position.
 * open asks the data source for its info to learn the content length.
 */
package com.kk.io.source;

import com.kk.io.data.IDataSource;
import com.kk.io.util.IOUtils;
import com.kk.io.util.Slog;

import java.io.IOException;
import java.io.InputStream;

/**
 * 远程文件字节流
 */
public class NetworkInputSource extends InputSource {

    private static final String TAG = NetworkInputSource.class.getSimpleName();

    public static boolean DEBUG = false;

    protected final IDataSource mDataSource;
    protected final long mAllSize;
    protected long mRemotePosition;
    protected InputStream mRemote;

    public NetworkInputSource(IDataSource dataSource, long size) {
        this.mAllSize = size;
        this.mDataSource = dataSource;
        this.mRemotePosition = 0;
    }

    public static NetworkInputSource open(IDataSource source) throws IOException {
        // Requests info with a 16-byte read and throws IOException if none comes back; the
        // reported content length becomes the size.
        IDataSource.RemoteInfo info = source.readInfo(8 * 2, null);
        if (info == null)
            throw new IOException("read bytes[" + (8 * 2) + "] error:" + source);
        return new NetworkInputSource(source, info.contentLength);
    }

    @Override
    public long getSize() {
        return mAllSize;
    }

    protected void closeRemote() {
        if (mRemote != null) {
            IOUtils.close(mRemote);
        }
        mRemote = null;
    }

    @Override
    protected boolean seekInternal(long pos) {
        if (mPosition != pos && DEBUG)
            Slog.d(TAG, "seek:pos=%d, current=%d", pos, mPosition);

        long skip = (pos - mPosition);
        // Backward moves, and forward moves the data source declines to skip, close the stream so
        // the next read reopens at the target; from 100, a seek to 40 gives -60 and closes it.
        if (skip < 0 || !mDataSource.canSkipNum(skip)) {
            closeRemote();
            if (DEBUG)
                Slog.d(TAG, "close remote by max num=%d", skip);
        } else if (mRemote != null) {
            // Short forward skips read and discard the bytes; if one read call returns fewer than
            // skip bytes or throws, the stream is closed instead.
            byte[] buff = new byte[(int) skip];
            try {
                if (mRemote.read(buff) == skip)
                    mRemotePosition += skip;
                else {
                    closeRemote();
                    if (DEBUG)
                        Slog.d(TAG, "close remote by skip num=%d", skip);
                }
            } catch (Throwable e) {
                closeRemote();
                if (DEBUG)
                    Slog.w(TAG, "close remote by skip num=%d with error", skip);
            }
        }
        // Always reports success; a negative position leaves mPosition unchanged.
        if (pos >= 0) {
            mPosition = pos;
        }
        return true;
    }

    @Override
    protected void closeInternal() {
        closeRemote();
    }

    @Override
    protected int readInternal() throws IOException {
        if (mRemote == null) {
            // The range runs from the current position to the total size.
            mRemote = openRemoteInputStream(mPosition, mAllSize);
            mRemotePosition = mPosition;
            if (mRemote == null)
                return -1;
        }
        int r = mRemote.read();
        if (r != -1) {
            mRemotePosition++;
        }
        return r;
    }

    protected InputStream openRemoteInputStream(long start, long end) throws IOException {
        if (DEBUG)
            Slog.d(TAG, "open remote start=%d, end=%d", start, end);
        return mDataSource.openRange(start, end);
    }
}
