/*
 * Decrypts an encrypted inner InputSource on demand and presents the plaintext as a seekable
 * stream of the original size. The inner data starts with a header of mHeadSize bytes, followed by
 * fixed-size encrypted blocks. When the decrypted buffer runs out, a read maps the plaintext
 * position to its block, seeks the inner source there if needed, reads one encrypted block into
 * mCacheBuff, decrypts it into mDataBuff and serves bytes from that buffer. A seek inside the
 * block already decrypted only moves the index, while any other seek drops the buffer. When an
 * output file is set, each decrypted block is also passed to a CacheFile so the plaintext is saved
 * locally.
 */
package com.kk.io.source;

import com.kk.io.cache.CacheFile;
import com.kk.io.cache.ICacheHost;
import com.kk.io.security.DESOld;
import com.kk.io.security.ICipher;
import com.kk.io.util.Slog;

import java.io.File;
import java.io.IOException;

/**
 * 解密输入流
 */
public class EncryptInputSource extends InputSource implements ICacheHost {
    private static final String TAG = EncryptInputSource.class.getSimpleName();
    public static boolean DEBUG = false;

    private final InputSource mInputSource;
    private final ICipher mCipher;
    private final long mAllSize;
    private final long mOriginSize;
    /**
     * Header bytes before the first encrypted block: 12 for DESOld, 16 for any other cipher; this
     * is added to every inner offset.
     */
    private final int mHeadSize;
    /***********************************************************/
    /// 缓冲相关 */
    private long mDataStartPosition; // mDataBuff的起始位置
    /**
     * Plaintext bytes per block; the same size is handed to CacheFile.
     */
    private final int mEncryptBlockSize;
    /**
     * Encrypted bytes per block on the inner source, as the cipher reports for the plaintext block
     * size; this sets the size of mCacheBuff.
     */
    private final int mDecryptBlockSize;
    private final byte[] mCacheBuff;
    private int mCacheBuffLength;
    private byte[] mDataBuff;// 解码后的字节
    private int mDataIndex;
    private int mDataLength;
    /**
     * Tracked so the inner source is only sought when the needed block is not where the last read
     * left off.
     */
    private long mRemotePosition;// 内部输入源的流位置

    // cache
    private File mOutputFile;
    private CacheFile mCacheFile;

    public EncryptInputSource(InputSource inputSource, ICipher cipher, long originSize) {
        // Lets the cipher choose the plaintext block size from the original size.
        this(inputSource, cipher, originSize, cipher.getEncryptBlockSize(originSize));
    }

    public EncryptInputSource(InputSource inputSource, ICipher cipher, long originSize, int encryptBlockSize) {
        this.mInputSource = inputSource;
        this.mCipher = cipher;
        this.mHeadSize = cipher instanceof DESOld ? 8 * 3 / 2 : 8 * 2;
        // Encrypted total size, used for logging and the short-read warning; getSize reports
        // mOriginSize instead.
        this.mAllSize = inputSource.getSize();
        this.mOriginSize = originSize;
        this.mEncryptBlockSize = encryptBlockSize;
        this.mDecryptBlockSize = cipher.getDecryptBlockSize(encryptBlockSize);
        this.mCacheBuff = new byte[mDecryptBlockSize];
        this.mRemotePosition = 0;
        if (DEBUG)
            Slog.d(TAG, "allSize=%d, originSize=%d", mAllSize, mOriginSize);
    }

    public int getDecryptBlockSize() {
        return mDecryptBlockSize;
    }

    public int getEncryptBlockSize() {
        return mEncryptBlockSize;
    }

    public ICipher getCipher() {
        return mCipher;
    }

    public InputSource getInputSource() {
        return mInputSource;
    }

    @Override
    public long getSize() {
        return mOriginSize;
    }

    /****************************************************************************************/
    /// 缓冲相关 */
    @Override
    protected boolean seekInternal(long position) {
        // The end position itself (mOriginSize) is accepted, so a seek to the end succeeds and
        // readInternal then returns -1.
        if (position < 0 || position > mOriginSize)
            return false;

        // A seek to the current position leaves the buffer as it is.
        boolean clearCache = mPosition != position;

        // 如果当前缓冲不够，则移除
        if (mDataLength > 0) {
            // If the target lies within the decrypted block in memory, only the index moves; the
            // buffer starts on a block boundary, so with 1024-byte blocks, position 2500 in the
            // block starting at 2048 gives index 2500 % 1024 = 452.
            if (position >= mDataStartPosition && position < mDataStartPosition + mDataLength) {
                mDataIndex = (int) (position % mEncryptBlockSize);
                clearCache = false;
            }
        }
        // Emptying the buffer makes the next readInternal fetch and decrypt the block that holds
        // the new position.
        if (clearCache) {
            mDataStartPosition = 0;
            mDataIndex = 0;
            mDataLength = 0;
        }
        mPosition = position;
        return true;
    }

    protected boolean readDataFromRemote() throws IOException {
        // Maps the plaintext position to its encrypted block on the inner source: with 1024-byte
        // plaintext blocks stored as 1032 encrypted bytes and a 16-byte header, position 2500 is
        // in block 2, giving 2 * 1032 + 16 = 2080.
        long targetPosition = (mPosition / mEncryptBlockSize) * mDecryptBlockSize + mHeadSize;
        if (mRemotePosition != targetPosition) {
            // skip remote
            mInputSource.seek(targetPosition);
            mRemotePosition = targetPosition;
            if (DEBUG)
                Slog.d(TAG, "seek remote:targetPosition=%d, mPosition=%d", targetPosition, mPosition);
        }
        // 读取原始
        mCacheBuffLength = mInputSource.read(mCacheBuff);
        if (DEBUG)
            Slog.d(TAG, "read data:pos=%d, len=%d, origin pos=%d", mRemotePosition, mCacheBuffLength, mPosition);
        mRemotePosition += mCacheBuffLength;
        if (Slog.ENABLE) {
            if (mRemotePosition != mAllSize && mCacheBuffLength < mCacheBuff.length)
                Slog.w(TAG, "read cache error");
        }
        return true;
    }

    /**
     * Returns -1 once the decrypted block is used up, or when none is loaded yet, which tells
     * readInternal to fetch the next one.
     */
    private int readDataByte() {
        if (mDataIndex < mDataLength) {
            int b = mDataBuff[mDataIndex] & 0xff;
            mDataIndex++;
            return b;
        }
        return -1;
    }

    @Override
    protected int readInternal() throws IOException {
        if (mPosition >= mOriginSize)
            return -1;
        int b = readDataByte();
        if (b != -1) {
            return b;
        }
        if (!readDataFromRemote())
            return -1;

        // 解码
        long dataStartPosition = (mPosition / mEncryptBlockSize) * mEncryptBlockSize;
        int dataIndex = (int) (mPosition % mEncryptBlockSize);
        byte[] dataBuff;
        if (DEBUG)
            Slog.d(TAG, "start decrypt data=%d", dataStartPosition);
        try {
            // The cipher receives the block's plaintext offset and the original size along with
            // the encrypted bytes; a failure is logged and ends the read with -1 instead of
            // throwing.
            dataBuff = mCipher.decrypt(dataStartPosition, mCacheBuff, 0, mCacheBuffLength, mOriginSize, mDecryptBlockSize);
        } catch (Throwable e) {
            Slog.e(TAG, e, "decrypt error pos=%d, len=%d", dataStartPosition, mCacheBuffLength);
            return -1;
        }
        mDataStartPosition = dataStartPosition;
        mDataBuff = dataBuff;
        mDataIndex = dataIndex;
        mDataLength = mDataBuff.length;
        if (DEBUG)
            Slog.d(TAG, "end decrypt, %d->%d", mCacheBuffLength, mDataLength);
        // Each newly decrypted block is offered to the cache file, keyed by its plaintext offset.
        onSaveOrigin(dataStartPosition, mDataBuff, mDataLength);
        return readDataByte();
    }

    @Override
    protected void closeInternal() throws IOException {
        // The cache file is closed before the inner source.
        closeCacheFile();
        mInputSource.close();
    }

    /****************************************************************************************/
    /// cache */
    protected void onSaveOrigin(long filePosition, byte[] buffer, int length) {
        if (mCacheFile != null) {
            mCacheFile.save(filePosition, buffer, length);
        }
    }

    // 设置缓冲文件，将解密后的数据缓冲到本地
    public CacheFile setOutFile(File file) throws IOException {
        if (file != null) {
            // The config path is the output path plus .cfg, so movie.dat gives movie.dat.cfg.
            File configFile = new File(file.getAbsolutePath() + ".cfg");
            return setOutFile(file, configFile);
        }
        return setOutFile(null, null);
    }

    // 设置缓冲文件，将解密后的数据缓冲到本地
    public CacheFile setOutFile(File file, File configFile) throws IOException {
        mOutputFile = file;
        if (mOutputFile != null) {
            // Any previous cache is closed before a new one is created for the original size,
            // split into blocks of mEncryptBlockSize.
            closeCacheFile();
            mCacheFile = new CacheFile(mOutputFile, configFile, mOriginSize, mEncryptBlockSize);
        } else {
            // A null file turns caching off and closes any existing cache.
            if (mCacheFile != null) {
                mCacheFile.close();
            }
            mCacheFile = null;
        }
        return mCacheFile;
    }

    protected void closeCacheFile() throws IOException {
        if (mCacheFile != null) {
            mCacheFile.close();
            mCacheFile = null;
        }
    }

    /****************************************************************************************/
    /// cache interface */
    @Override
    public CacheFile getCacheFile() {
        return mCacheFile;
    }

    @Override
    public long getLastCachePosition() {
        return mCacheFile.getResumePosition();
    }

    @Override
    public boolean isCompleted() {
        // Without a cache file the source never counts as completed.
        if (mCacheFile != null) {
            boolean completed = mCacheFile.isCompleted();
            if (DEBUG)
                Slog.d(TAG, "download block:%d/%d", mCacheFile.getCompletedCount(), mCacheFile.getBlockCount());
            return completed;
        }
        return false;
    }

    @Override
    public CacheFile waitCacheWrite() throws IOException {
        // First waits for the inner source's own cache writes when it is a CacheInputSource, then
        // for this source's decrypted cache.
        if (mInputSource instanceof CacheInputSource) {
            CacheInputSource cacheInput = (CacheInputSource) mInputSource;
            cacheInput.waitCacheWrite();
        }
        if (mCacheFile != null) {
            mCacheFile.waitWrite();
        }
        return mCacheFile;
    }

    @Override
    public CacheFile resetDownloadConfig() throws IOException {
        // Drops the cache and deletes its config, deletes the output file and starts a fresh cache
        // at the same path; returns null when no output file was set.
        if (mCacheFile != null) {
            mCacheFile.close();
            mCacheFile.deleteConfig();
            mCacheFile = null;
        }
        if (mOutputFile != null) {
            mOutputFile.delete();
            return setOutFile(mOutputFile);
        }
        return null;
    }
}
