/*
 * Tracks which fixed-size blocks of a cached file are complete, and stores that state in a small
 * binary file. create sets the file size and block size, derives the block count, clears the flags
 * and writes the file; load reads it back; complete and completeByPosition mark blocks, and save
 * rewrites everything. Every access to the flag map holds mLock, but the size fields are read and
 * written without it. The layout is a 20-byte header (block count, block size, file size, flag
 * count), then one 5-byte record per flag: an int index and a flag byte.
 */
package com.kk.io.cache;

import com.kk.io.util.ByteUtil;
import android.util.SparseArray;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class CacheConfig {
    /**
     * 日志开关，默认关闭
     */
    public static boolean DEBUG = false;
    /**
     * 默认的分块间隔
     */
    public static int NETWORK_CACHE_BLOCK = 128 * 1024;

    public static int NETWORK_CACHE_BUFF = 8 * 1024 * 1024;


    /**
     * 默认从网络加载的缓存，之下可以忽略请求间隔
     */
    public static int NETWORK_SKIP_NUM = 1024 * 1024;

    private static final String TAG = "CacheConfig";

    /**
     * Monitor for every read and write of mFlags; it is re-entered when getResumeBlockIndex calls
     * isCompletedByIndex.
     */
    private final Object mLock = new byte[0];

    /**
     * 缓存配置文件
     */
    private final File mFile;
    /**
     * BLOCK已进行缓存的状态
     */
    private final SparseArray<Boolean> mFlags;
    /**
     * 当前完整文件的大小
     */
    private long mFileSize;
    /**
     * 指定的分块大小
     */
    private int mBlockSize;
    /**
     * 分块数量
     */
    private int mBlockCount;

    /**
     * N only sizes the sparse array at the start; more entries than N can still be added.
     */
    public CacheConfig(File file, int N) {
        mFile = file;
        mFlags = new SparseArray<>(N);
    }

    /**
     * Removes only the backing file; the in-memory flags and sizes stay as they are.
     */
    public void delete() {
        mFile.delete();
    }

    /**
     * 读取缓存配置文件
     *
     * @return 是否成功读取
     */
    public boolean load() {
        // Clearing first means a missing file yields an empty map. A failure partway through keeps
        // the records read so far and any header values already assigned.
        mFlags.clear();
        if (!mFile.exists()) {
            return false;
        }
        try (FileInputStream inputStream = new FileInputStream(mFile)) {
            byte[] bytes = new byte[4 + 4 + 8 + 4];
            // A single read returning fewer than 20 bytes counts as failure; CacheFile then calls
            // create, which starts over.
            if (inputStream.read(bytes) != bytes.length) {
                return false;
            }
            mBlockCount = ByteUtil.bytesToInt(bytes, 0);
            mBlockSize = ByteUtil.bytesToInt(bytes, 4);
            mFileSize = ByteUtil.bytesToLong(bytes, 8);
            int flagSize = ByteUtil.bytesToInt(bytes, 16);

            for (int i = 0; i < flagSize; i++) {
                // Reuses the header buffer for each 5-byte record; a truncated record list makes
                // load return false.
                if (inputStream.read(bytes, 0, 5) != 5) {
                    return false;
                }
                int index = ByteUtil.bytesToInt(bytes, 0);
                byte flag = bytes[4];
                // Only flag 1 is kept. Records holding 0 or the 0xFF written for null are dropped,
                // so every loaded entry means "complete".
                if (flag == 1) {
                    synchronized (mLock) {
                        mFlags.put(index, true);
                    }
                }
            }
        } catch (IOException ignore) {
            return false;
        }
        return true;
    }

    /**
     * save as mFile
     *
     * @throws IOException
     */
    public void save() throws IOException {
        if (mFile.exists()) {
            mFile.delete();
        }
        try (FileOutputStream outputStream = new FileOutputStream(mFile)) {
            outputStream.write(ByteUtil.intToBytes(mBlockCount));
            outputStream.write(ByteUtil.intToBytes(mBlockSize));
            outputStream.write(ByteUtil.longToBytes(mFileSize));
            // Holding the lock from size() through the loop keeps the written count equal to the
            // number of records that follow.
            synchronized (mLock) {
                final int flagSize = mFlags.size();
                outputStream.write(ByteUtil.intToBytes(flagSize));
                for (int i = 0; i < flagSize; i++) {
                    int index = mFlags.keyAt(i);
                    Boolean value = mFlags.valueAt(i);
                    outputStream.write(ByteUtil.intToBytes(index));
                    if (value != null) {
                        outputStream.write((byte) (value ? 1 : 0));
                    } else {
                        // write(int) keeps the low 8 bits, so this writes 0xFF, which load treats
                        // as not complete.
                        outputStream.write(-1);
                    }
                }
            }
        }
    }

    /**
     * 获取完整文件的大小
     *
     * @return 文件大小
     */
    public long getFileSize() {
        return mFileSize;
    }

    /**
     * 获取分块大小
     *
     * @return 分块大小
     */
    public int getBlockSize() {
        return mBlockSize;
    }

    /**
     * return cache block count
     *
     * @return block count
     */
    public int getBlockCount() {
        return mBlockCount;
    }

    /**
     * return complete cache block
     *
     * @return completed count
     */
    public int getCompletedBlockCount() {
        // Counts map entries rather than true values; this matches completed blocks because only
        // true is ever stored by complete and load.
        synchronized (mLock) {
            return mFlags.size();
        }
    }

    /**
     * 获取恢复的block位置，默认从0开始
     *
     * @return block index
     */
    public int getResumeBlockIndex() {
        // Returns the first incomplete block in index order, or 0 when every block is done or the
        // count is 0. For example, with blocks 0, 1 and 3 of 5 complete, it returns 2.
        int count = getBlockCount();
        synchronized (mLock) {
            for (int i = 0; i < count; i++) {
                if (!isCompletedByIndex(i)) {
                    return i;
                }
            }
            return 0;
        }
    }

    /**
     * check block is completed
     *
     * @param index block index
     * @return true is completed
     */
    public boolean isCompletedByIndex(int index) {
        Boolean value;
        synchronized (mLock) {
            value = mFlags.get(index);
        }
        // An index with no entry reads as not complete.
        return value != null && value;
    }

    /**
     * check block is completed
     *
     * @param position seek of blocks
     * @return true is completed
     */
    public boolean isCompletedByPosition(long position) {
        // Needs mBlockSize set by create or load; at 0 the division throws ArithmeticException.
        // With a block size of 131072, position 300000 falls in block 2.
        final int index = (int) (position / mBlockSize);
        return isCompletedByIndex(index);
    }

    /**
     * complete by block index
     *
     * @param index block index
     */
    public void complete(int index) {
        // Putting the same index twice keeps a single entry, so repeated completion does not
        // inflate the count.
        synchronized (mLock) {
            mFlags.put(index, true);
        }
    }

    /**
     * complete by position index
     *
     * @param position position
     */
    public void completeByPosition(long position) {
        // Any position inside a block marks the whole block; with 128 KiB blocks, position 131073
        // marks block 1.
        complete((int) (position / mBlockSize));
    }

    /**
     * 检查是否缓存完成，即可缓存完全文件
     *
     * @return 是否全部完成
     */
    public boolean isAllCompleted() {
        // Rejects early on count. Since the entry count then equals mBlockCount, the loop visits
        // every stored entry by its slot in the sparse array, not by block index.
        if (getCompletedBlockCount() != mBlockCount) {
            return false;
        }
        for (int i = 0; i < mBlockCount; i++) {
            Boolean value;
            synchronized (mLock) {
                value = mFlags.valueAt(i);
            }
            if (value == null || !value) {
                return false;
            }
        }
        return true;
    }

    /**
     * 重置下载配置
     *
     * @param fileSize 指定文件大小
     * @param blockSize 指定分块大小
     * @throws IOException 无法创建的错误
     */
    public void create(long fileSize, int blockSize) throws IOException {
        mBlockSize = blockSize;
        mFileSize = fileSize;
        // For example, fileSize 300000 with blockSize 131072 gives 2 with remainder 37856, so
        // there are 3 blocks. fileSize 0 gives 0 blocks. mBlockSize and mFileSize are already
        // updated when the exception is thrown.
        long blockCount = fileSize / blockSize;
        if (blockCount >= Integer.MAX_VALUE) {
            throw new IOException("blockSize is too small:" + fileSize + "/" + blockSize + "=" + blockCount);
        } else {
            mBlockCount = (int) blockCount;
        }
        if (fileSize % blockSize > 0) {
            mBlockCount++;
        }
        synchronized (mLock) {
            // The cleared map is then written by save, so the file holds zero flag records.
            // IOException from save reaches the caller.
            mFlags.clear();
        }
        save();
    }
}
