/*
 * Byte reader over a sequential stream that is opened from an IDataSource at a given offset and
 * kept open between reads. Seeking only validates and stores the target position. readInternal
 * compares that target with mRemotePosition to decide whether to keep, skip forward in, or reopen
 * the stream.
 */
package com.kk.io.source;

import com.kk.io.cache.CacheConfig;
import com.kk.io.data.IDataSource;
import com.kk.io.util.IOUtils;
import com.kk.io.util.Slog;

import java.io.IOException;
import java.io.InputStream;

/**
 * 注意流是顺序读取的
 * 重点是seek的实现
 * 向后seek时，如果{@link IDataSource#canSkipNum(long)}允许，则读取并跳过中间的数据，否则需要重新open流
 */
@SuppressWarnings("unused")
public class DataInputSource extends InputSource {

    private final static String TAG = DataInputSource.class.getSimpleName();

    protected final IDataSource mDataSource;
    protected final long mAllSize;
    /**
     * Offset of the next byte the open stream will return; it is reset to 0 whenever the stream
     * closes.
     */
    protected long mRemotePosition;
    protected InputStream mRemote;
    private final byte[] mCacheBuff = new byte[CacheConfig.NETWORK_SKIP_NUM];

    public DataInputSource(IDataSource dataSource, long allSize) {
        this(dataSource, allSize, 0);
    }

    public DataInputSource(IDataSource dataSource, long allSize, long remotePosition) {
        mDataSource = dataSource;
        mAllSize = allSize;
        mRemotePosition = remotePosition;
    }

    @Override
    public long getSize() {
        return mAllSize;
    }

    @Override
    protected boolean seekInternal(long position) {
        // No stream work happens here; a valid target is just stored for the next read.
        if (position >= 0 && position <= getSize()) {
            mPosition = position;
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected int readInternal() throws IOException {
        if (mPosition >= getSize()) {
            return -1;
        }

        // Example: with the stream at 100, position 150 gives skipNum 50, a forward skip, while
        // position 80 gives -20, which forces a reopen.
        long skipNum = mPosition - mRemotePosition;
        if (skipNum > 0) {
            if (mRemote != null) {
                // If the data source refuses the distance or the skip comes up short, the stream
                // is dropped and reopened below.
                if (!mDataSource.canSkipNum(skipNum) || !skipRemote(skipNum)) {
                    closeRemote();
                }
            }
        } else if (skipNum == 0) {
            //keep
        } else {
            closeRemote();
        }
        if (mRemote == null) {
            // Opens from the current position, so after any close the next byte read is the one
            // requested.
            mRemote = mDataSource.openRange(mPosition, mAllSize);
            mRemotePosition = mPosition;
        }
        int val = mRemote.read();
        if (val != -1) {
            mRemotePosition++;
        }
        return val;
    }

    @Override
    protected void closeInternal() {
        closeRemote();
    }

    protected void closeRemote() {
        IOUtils.close(mRemote);
        mRemote = null;
        mRemotePosition = 0;
    }

    protected boolean skipRemote(long skipNum) {
        if (mRemote != null) {
            Slog.d(TAG, "skip remote:pos=%d, num=%d", mRemotePosition, skipNum);
            long originNum = skipNum;
            long totalNum = 0;
            try {
                int len = mCacheBuff.length;
                int n;
                // Reads whole buffers while at least a buffer length remains, and a short read
                // just loops again. Example with a 1000-byte buffer and skipNum 2500: two reads of
                // up to 1000 bytes each, then one read of the remaining 500.
                while (skipNum > 0 && skipNum >= len) {
                    n = mRemote.read(mCacheBuff);
                    if (n == -1) {
                        break;
                    }
                    skipNum -= n;
                    totalNum += n;
                    mRemotePosition += n;
                }
                if (skipNum > 0) {
                    n = mRemote.read(mCacheBuff, 0, (int) skipNum);
                    if (n != -1) {
                        mRemotePosition += n;
                        totalNum += n;
                    }
                }
            } catch (Throwable ignore) {
                // Any exception counts as a failed skip.
                return false;
            }
            // True only when exactly the requested count was consumed; a short final read or an
            // end of stream makes it false.
            return totalNum == originNum;
        } else {
            return true;
        }
    }
}
