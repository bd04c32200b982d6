package com.kk.io.cache;

import com.kk.io.util.IOUtils;
import com.kk.io.util.Slog;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * 用于可恢复连接的下载和读取文件缓存；允许不连续下载和读取
 */
public class CacheFile implements Closeable {
    public static boolean DEBUG = false;
    private static final String TAG = CacheFile.class.getSimpleName();
    private final File mCacheFile;
    private final RandomAccessFile mRandomAccessFile;
    private final long mTargetSize;
    private final int mBlockSize;
    /**
     * A single thread runs background writes one at a time, in submission order.
     */
    private final ExecutorService mExecutorService = Executors.newSingleThreadExecutor();
    /**
     * Tracks the file pointer so consecutive reads or writes skip a redundant seek.
     */
    private long mPosition;
    private final CacheConfig mCacheConfig;
    private boolean mClosed = false;

    public CacheFile(File file, File cacheConfig, long targetSize, int blockSize) throws IOException {
        mCacheFile = file;
        // count is passed only as a capacity hint for the flag map.
        int count = (int) (targetSize / blockSize);
        if (targetSize % blockSize == 0) {
            count++;
        }
        if (DEBUG) {
            Slog.d(TAG, "init cache N=%d, blockSize=%d", count, blockSize);
        }
        mCacheConfig = new CacheConfig(cacheConfig, count);

        if (!file.exists()) {
            File parentFile = file.getParentFile();
            if (parentFile != null && !parentFile.exists()) {
                parentFile.mkdirs();
            }
            file.createNewFile();
        }
        // In "rwd" mode every write of file content reaches the storage device synchronously.
        mRandomAccessFile = new RandomAccessFile(file, "rwd");
        mBlockSize = blockSize;
        mTargetSize = targetSize;
        readCacheConfig(mTargetSize, mBlockSize);
    }

    /**
     * 重新加载缓存数据
     *
     * @throws IOException
     */
    public void load() throws IOException {
        readCacheConfig(mTargetSize, mBlockSize);
    }

    public void deleteConfig() {
        mCacheConfig.delete();
    }

    public int getBlockSize() {
        return mBlockSize;
    }

    /**
     * @return 已完成的块数
     */
    public int getCompletedCount() {
        return mCacheConfig.getCompletedBlockCount();
    }

    /**
     * @return 分割的块数
     */
    public int getBlockCount() {
        return mCacheConfig.getBlockCount();
    }

    /**
     * @return 建议恢复的位置
     */
    public long getResumePosition() {
        return (long) mCacheConfig.getResumeBlockIndex() * getBlockSize();
    }

    /**
     * @param targetSize 当前文件大小
     * @param blockSize  分块大小
     * @throws IOException 配置文件初始化失败
     */
    private void readCacheConfig(long targetSize, int blockSize) throws IOException {
        // The config is rebuilt and all progress is dropped when the config file is missing or
        // unreadable, or when it was saved with a different block size.
        if (!mCacheConfig.load() || mBlockSize != mCacheConfig.getBlockSize()) {
            mCacheConfig.create(targetSize, blockSize);
            if (DEBUG) {
                Slog.d(TAG, "create cache config:%s, allSize=%d, block=%d/%d", mCacheFile, targetSize, mCacheConfig.getCompletedBlockCount(), mCacheConfig.getBlockCount());
            }
        } else {
            if (DEBUG) {
                Slog.d(TAG, "load cache config:%s, allSize=%d, block=%d/%d", mCacheFile, mCacheConfig.getFileSize(), mCacheConfig.getCompletedBlockCount(), mCacheConfig.getBlockCount());
            }
        }
    }

    /**
     * @return 是否缓存创建完成
     */
    public boolean isCompleted() {
        return mCacheConfig.isAllCompleted();
    }

    /**
     * @return 读取的记录点
     */
    public long getPosition() {
        return mPosition;
    }

    /**
     * 读取已缓存的文件数据，若该位置未缓存则返回-1
     *
     * @param position seek 读取
     * @param bytes    读取数据
     * @param start    bytes 起始位置
     * @param length   读取长度，可能出现小于的情况
     * @return 实际读取的长度，-1表示未缓存或已到末尾
     * @throws IOException 读取失败
     */
    public int readAt(long position, byte[] bytes, int start, int length) throws IOException {
        return readAt(position, bytes, start, length, false);
    }

    /**
     * 读取缓存的文件数据
     *
     * @param position seek 读取
     * @param bytes    读取数据
     * @param start    bytes 起始位置
     * @param length   读取长度，可能出现小于的情况
     * @param unread   为true时不检查该位置是否已缓存
     * @return 实际读取的长度，-1表示未缓存或已到末尾
     * @throws IOException 读取失败
     */
    public synchronized int readAt(long position, byte[] bytes, int start, int length, boolean unread) throws IOException {
        // With unread true, the completion check is skipped and whatever bytes sit in the file are
        // returned.
        if (!unread && !mCacheConfig.isCompletedByPosition(position)) {
            return -1;
        }
        if (mPosition != position) {
            mRandomAccessFile.seek(position);
            mPosition = position;
        }
        int n = mRandomAccessFile.read(bytes, start, length);
        if (n > 0) {
            mPosition += n;
        }
        return n;
    }

    /**
     * isCached
     *
     * @param position 读取缓存的seek位置
     * @return 是否已进行缓存
     */
    public boolean isCompletedAt(long position) {
        return mCacheConfig.isCompletedByPosition(position);
    }

    /**
     * @param position 写入位置
     * @param data     数据
     * @param len      长度
     * @return 返回是否缓存完成，则后续无需再次下载
     */
    public boolean save(long position, byte[] data, int len) {
        // The data is copied because the write happens later on the executor and the caller may
        // reuse its buffer after return.
        byte[] copyData = Arrays.copyOf(data, len);
        if (mExecutorService.isShutdown()) {
            return false;
        }
        mExecutorService.submit(() -> {
            try {
                saveInternal(position, copyData, len);
            } catch (IOException e) {
                Slog.w(TAG, e, "save task");
            }
        });
        // This is evaluated before the submitted task runs. It is true when all but one block are
        // already marked complete and the block at position is the missing one.
        return !mCacheConfig.isCompletedByPosition(position)
                && mCacheConfig.getCompletedBlockCount() == mCacheConfig.getBlockCount() - 1;
    }

    private synchronized void saveInternal(long position, byte[] data, int len) throws IOException {
        if (mPosition != position) {
            mRandomAccessFile.seek(position);
            mPosition = position;
        }
        mRandomAccessFile.write(data, 0, len);
        mPosition += len;
        // A block is marked only after its bytes are written. It is credited to the block that
        // contains the write's start position.
        mCacheConfig.completeByPosition(position);
    }

    @Override
    public void close() throws IOException {
        // Only the first close proceeds; later calls return at once.
        synchronized (this) {
            if (mClosed) {
                return;
            }
            mClosed = true;
        }
        waitWrite();
        IOUtils.close(mRandomAccessFile);
    }

    public void waitWrite() throws IOException {
        // shutdownNow stops the executor and returns queued tasks that never started. They run
        // here on the calling thread, after any running task ends, so their data is written
        // before the flags are saved.
        List<Runnable> runnables = mExecutorService.shutdownNow();
        try {
            mExecutorService.awaitTermination(Long.MAX_VALUE, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (runnables.size() > 0) {
            if (DEBUG) {
                Slog.d(TAG, "wait save task:%d", runnables.size());
            }
            for (Runnable runnable : runnables) {
                runnable.run();
            }
        }
        mCacheConfig.save();
    }

}
