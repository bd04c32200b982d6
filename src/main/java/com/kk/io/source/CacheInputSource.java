/*
 * Reads from an upstream InputSource through a local block cache. Data is loaded one cache block
 * at a time into mDataBuff: it is served from the CacheFile when that block is already stored, and
 * otherwise read from upstream and then saved. Loads start at block boundaries, so the buffer
 * always begins at a multiple of the block size. Seeking inside the buffered block only moves the
 * index, while seeking elsewhere empties the buffer so the next read loads the new block. Closing
 * waits for pending cache writes before the file is released.
 */
package com.kk.io.source;

import com.kk.io.cache.CacheConfig;
import com.kk.io.cache.CacheFile;
import com.kk.io.cache.ICacheHost;
import com.kk.io.util.IOUtils;
import com.kk.io.util.Slog;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

@SuppressWarnings("unused")
public class CacheInputSource extends InputSource implements ICacheHost {

    private final static String TAG = CacheInputSource.class.getSimpleName();

    public static boolean DEBUG = false;

    //Upstream source and local file
    private final InputSource mInputSource;
    /**
     * Opened in rwd mode, which creates the file if it is absent and writes content synchronously;
     * closeInternal closes it.
     */
    private final RandomAccessFile mRandomAccessFile;
    private final long mAllSize;

    //Cache info
    private long mNetworkPosition;
    private final CacheFile mCacheFile;
    /**
     * Completion flag passed to CacheFile.readAt and refreshed from each save.
     */
    private boolean mCompleted;

    //Local cache info
    private final byte[] mDataBuff;
    /**
     * Index of the next byte in mDataBuff to serve.
     */
    private int mDataIndex;
    /**
     * Block-aligned stream offset of mDataBuff[0].
     */
    private long mDataStartPosition;
    /**
     * Number of valid bytes in mDataBuff; 0 means the buffer is empty.
     */
    private int mDataLength;

    public CacheInputSource(InputSource inputSource, long allSize, File file) throws IOException {
        this(inputSource, allSize, file, CacheConfig.NETWORK_CACHE_BLOCK);
    }

    public CacheInputSource(InputSource inputSource, long allSize, File file, int cacheBlockSize) throws IOException {
        mInputSource = inputSource;
        mAllSize = allSize;
        // Block state is kept in a companion file named after the data file with a .cfg suffix.
        mCacheFile = new CacheFile(file, new File(file.getAbsolutePath() + ".cfg"), allSize, cacheBlockSize);
        mDataBuff = new byte[cacheBlockSize];
        mDataIndex = 0;
        mDataStartPosition = 0;
        mDataLength = 0;
        mRandomAccessFile = new RandomAccessFile(file, "rwd");
        mCompleted = mCacheFile.isCompleted();
        if (DEBUG) {
            Slog.d(TAG, "isCompleted=%s, blockSize=%d", mCompleted, cacheBlockSize);
        }
    }

    @Override
    public long getSize() {
        return mAllSize;
    }

    @Override
    protected boolean seekInternal(long position) {
        if (mPosition == position) {
            return true;
        }

        if (DEBUG) {
            Slog.d(TAG, "seek:pos=%d, current=%d", position, mPosition);
        }
        // Seeking exactly to the end is allowed.
        if (position < 0 || position > mAllSize) {
            return false;
        }

        boolean change = mPosition != position;

        // Example with block size 4096: if the buffer covers 8192 to 12287, seeking to 10000 keeps
        // it and sets the index to 1808.
        if (mDataLength > 0 && position >= mDataStartPosition && position < mDataStartPosition + mDataLength) {
            //seek in data
            mDataIndex = (int) (position % mCacheFile.getBlockSize());
            change = false;
        }

        // Outside the buffer, all buffer state is reset so readInternal reloads the block that
        // holds the new position.
        if (change) {
            mDataStartPosition = 0;
            mDataIndex = 0;
            mDataLength = 0;
        }
        mPosition = position;
        return true;
    }

    private int readData() {
        if (mDataLength > 0 && mDataIndex < mDataLength) {
            return mDataBuff[mDataIndex++] & 0xff;
        } else {
            return -1;
        }
    }

    @Override
    public int read() throws IOException {
        int val = super.read();
        // Only logs reaching the end; the value comes back unchanged from the base class.
        if (mPosition == mAllSize) {
            if (DEBUG) {
                Slog.d(TAG, "read completed:%d", mPosition);
            }
        }
        return val;
    }

    @Override
    public int readAt(long position, byte[] data, int offset, int length) throws IOException {
        int val = super.readAt(position, data, offset, length);
        if (mPosition == mAllSize) {
            if (DEBUG) {
                Slog.d(TAG, "readAt position:%d, ret=%d", position, val);
            }
        }
        return val;
    }

    @Override
    protected int readInternal() throws IOException {
        int val = readData();
        if (val != -1) {
            return val;
        }
        // Rounds down to the block start; for example, 10000 with 4096 gives 8192.
        long cacheStartPosition = (mPosition / mCacheFile.getBlockSize()) * mCacheFile.getBlockSize();
        mDataLength = mCacheFile.readAt(cacheStartPosition, mDataBuff, 0, mCacheFile.getBlockSize(), mCompleted);
        // A zero result from the cache is treated as end of data, a positive one is a stored
        // block, and a negative one falls through to upstream.
        if (mDataLength == 0) {
            return -1;
        }
        mDataStartPosition = cacheStartPosition;
        if (mDataLength > 0) {
            if (DEBUG) {
                Slog.v(TAG, "read cache:%d, len=%d", cacheStartPosition, mDataLength);
            }
            mDataIndex = (int) (mPosition % mCacheFile.getBlockSize());
            return readData();
        }
        // Upstream is re-seeked only when its read position differs, so consecutive blocks are
        // read without a seek.
        if (mNetworkPosition != cacheStartPosition) {
            mInputSource.seek(cacheStartPosition);
            mNetworkPosition = cacheStartPosition;
        }
        // Reads at most one block, because the buffer is exactly one block long.
        mDataLength = mInputSource.read(mDataBuff);
        if (mDataLength == 0) {
            return -1;
        }
        if (mDataLength > 0) {
            mDataStartPosition = cacheStartPosition;
            if (DEBUG) {
                Slog.v(TAG, "read network:%d, len=%d", cacheStartPosition, mDataLength);
            }
            mDataIndex = (int) (mPosition % mCacheFile.getBlockSize());
            // Records where upstream now stands, for the comparison on the next load.
            mNetworkPosition += mDataLength;

            if (DEBUG) {
                Slog.v(TAG, "save cache:%d, len=%d", cacheStartPosition, mDataLength);
            }
            // Saving may complete the cache; the returned flag is kept for later cache reads.
            mCompleted = mCacheFile.save(cacheStartPosition, mDataBuff, mDataLength);
            return readData();
        } else {
            return -1;
        }
    }

    @Override
    protected void closeInternal() {
        if (DEBUG) {
            Slog.d(TAG, "save cache file %d/%d", mCacheFile.getCompletedCount(), mCacheFile.getBlockCount());
        }
        try {
            // Pending cache writes finish before the file is closed; an IOException raised while
            // waiting is dropped.
            waitCacheWrite();
        } catch (IOException ignore) {
        }
        IOUtils.close(mRandomAccessFile);
    }

    @Override
    public CacheFile getCacheFile() {
        return mCacheFile;
    }

    @Override
    public long getLastCachePosition() {
        return mCacheFile.getResumePosition();
    }

    @Override
    public CacheFile waitCacheWrite() throws IOException {
        mCacheFile.waitWrite();
        return mCacheFile;
    }

    @Override
    public boolean isCompleted() {
        return mCacheFile.isCompleted();
    }

    @Override
    public CacheFile resetDownloadConfig() throws IOException {
        // Drops the saved block state and reloads the CacheFile from scratch.
        mCacheFile.deleteConfig();
        mCacheFile.load();
        return mCacheFile;
    }
}
