/*
 * Encrypts everything written to it. The constructor writes the header straight to the wrapped
 * stream. write() collects plaintext into a buffer of the cipher's encrypt block size and encrypts
 * and forwards each full buffer. close() encrypts the last partial buffer before closing the
 * wrapped stream. Each block is encrypted with its plaintext start offset, the same chunking
 * EncryptInputStream uses, so both place block boundaries at multiples of the block size. close()
 * must be called for the tail to be written, because flush() does not emit it.
 */
package com.kk.io;

import com.kk.io.security.ICipher;
import com.kk.io.util.Slog;

import java.io.IOException;
import java.io.OutputStream;

/**
 *
 * 构建结构如下:
 *  [head (16 bytes)]
 *  [data]
 *
 * head结构如下:
 * [key type (4 bytes)]
 * [block size (4 bytes)]
 * [还原的原始数据大小 (8 bytes)]
 *
 */
public class EncryptOutputStream extends OutputStream {
    public static boolean DEBUG;
    private static final String TAG = "EncryptOutputStream";

    protected final ICipher mDataProvider;
    private final long         mFileSize;
    private final byte[]       mBuffer;
    private final int          mBufferSize;
    private final OutputStream mOutputStream;
    private final long         mTargetSize;
    private final int          mEncryptBlockSize;
    private final int          mDecryptBlockSize;

    /**
     * Bytes written to the wrapped stream. It starts at the header length returned by
     * writeHeadBytes and grows by each encrypted block's length.
     */
    private long mOutCount = 0L;

    private long mPosition = 0L;
    /**
     * Plaintext offset of the first byte in the buffer. It is captured when the buffer is empty
     * and passed to the cipher as the block's position.
     */
    private long mLastPosition = 0L;
    private int mBufferIndex = 0;



    public EncryptOutputStream(ICipher dataProvider, long fileSize, OutputStream os) throws IOException {
        mDataProvider     = dataProvider;
        mOutputStream     = os;
        mEncryptBlockSize = dataProvider.getEncryptBlockSize(fileSize);
        mDecryptBlockSize = dataProvider.getDecryptBlockSize(mEncryptBlockSize);
        mTargetSize = dataProvider.getEncryptAllSize(fileSize);
        mBuffer           = new byte[mEncryptBlockSize];
        mBufferSize       = mBuffer.length;
        mFileSize = fileSize;
        mOutCount = InputSourceFactory.writeHeadBytes(mOutputStream, mDataProvider, fileSize, mEncryptBlockSize);
    }

    public long getTargetSize() {
        return mTargetSize;
    }


    public int getEncryptBlockSize() {
        return mEncryptBlockSize;
    }

    public int getDecryptBlockSize() {
        return mDecryptBlockSize;
    }

    public long getOriginDataSize() {
        return mFileSize;
    }


    @Override
    public void write(final int b) throws IOException {
        if(mBufferIndex == 0){
            mLastPosition = mPosition;
        }
        this.mBuffer[mBufferIndex++] = (byte) (b & 0xFF);
        // Only a full buffer is encrypted here. For example, with a 1024-byte block, writing the
        // byte at offset 1023 triggers encryption of offsets 0 to 1023 with mLastPosition 0, and
        // the next write starts a block at 1024.
        if(mBufferIndex == mBufferSize){
            try {
                final byte[] data = mDataProvider.encrypt(
                        mLastPosition,
                        mBuffer,
                        0, mBufferSize,
                        mFileSize,
                        mEncryptBlockSize
                );
                mOutputStream.write(data);
                mOutCount += data.length;
                if(DEBUG)Slog.v(TAG, "write1:%d -> %d", mBufferSize, data.length);
            } catch (Exception e) {
                throw new IOException("encrypt data error", e);
            }
            mBufferIndex = 0;
        }
        mPosition ++;
    }

    private void checkFlushInternal() throws IOException {
        if(mBufferIndex > 0){
            try {
                final byte[] data = mDataProvider.encrypt(
                        mLastPosition,
                        mBuffer,
                        0, mBufferIndex, mFileSize,
                        mEncryptBlockSize
                );
                mOutputStream.write(data);
                mOutCount += data.length;
                if(DEBUG)Slog.v(TAG, "write2:%d -> %d", mBufferSize, data.length);
            } catch (Exception e) {
                throw new IOException("encrypt data error, index=" + mBufferIndex + ", len=" + mBuffer.length, e);
            }
            mBufferIndex = 0;
        }
    }

    public long getOutCount() {
        return mOutCount;
    }

    @Override
    public void flush() throws IOException {
        mOutputStream.flush();
    }

    @Override
    public void close() throws IOException {
        // The tail shorter than a block is encrypted only here, and it must reach the wrapped
        // stream before that stream is closed.
        checkFlushInternal();
        mOutputStream.close();
        super.close();
    }
}
