/*
 * Produces an encrypted byte stream on the fly from a plaintext InputStream. read() first returns
 * the header bytes, which the constructor builds once with InputSourceFactory.writeHeadBytes.
 * After that it reads the source in chunks of the cipher's encrypt block size, encrypts each chunk
 * with ICipher.encrypt at its plaintext offset, and hands out the encrypted bytes one at a time.
 * Only the single-byte read is overridden, so bulk reads go through InputStream's default loop
 * over read().
 */
package com.kk.io;

import com.kk.io.security.ICipher;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class EncryptInputStream extends InputStream {
    private final InputStream  mInputStream;
    private final ICipher mCipher;
    private final long mAllSize;
    private final long mTargetSize;
    private final byte[]       mHead;
    private final int          mEncryptBlockSize;
    private final int          mDecryptBlockSize;
    private final byte[]       mReadBuff;

    /**
     * Plaintext offset of the next chunk to read from the source, passed to the cipher so that
     * each chunk is encrypted for its own position.
     */
    private long mReadPosition = 0L;
    private byte[] mBuff = null;
    private int mBuffLength = 0;
    private int mBuffIndex = 0;

    /**
     * Count of bytes returned so far, header included; while it is below the header length it
     * indexes into mHead.
     */
    private long mPosition = 0L;


    public EncryptInputStream(ICipher dataProvider, long allSize, InputStream input) {
        mCipher = dataProvider;
        mInputStream = input;
        mAllSize = allSize;
        mEncryptBlockSize = dataProvider.getEncryptBlockSize(allSize);
        mDecryptBlockSize = dataProvider.getDecryptBlockSize(mEncryptBlockSize);
        mTargetSize = dataProvider.getEncryptAllSize(allSize);
        mReadBuff = new byte[mEncryptBlockSize];
        final ByteArrayOutputStream os = new ByteArrayOutputStream();
        InputSourceFactory.writeHeadBytes(os, mCipher, mAllSize, mEncryptBlockSize);
        mHead = os.toByteArray();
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

    @Override
    public int read() throws IOException {
        int b = -1;
        if(mPosition < mHead.length){
            b = mHead[(int) mPosition] & 0xff;
        }
        if(b == -1 && mBuff != null && mBuffLength > 0 && mBuffIndex < mBuffLength){
            b = mBuff[mBuffIndex++] & 0xff;
        }
        if(b == -1){
            // Fill mReadBuff completely unless the source ends, so every chunk except the last
            // holds exactly mEncryptBlockSize plaintext bytes. For example, with a 1024-byte block
            // and 2500 source bytes, the cipher sees chunks of 1024, 1024 and 452 bytes at offsets
            // 0, 1024 and 2048.
            int readed = 0;
            int n;
            while (readed < mReadBuff.length
                    && (n = mInputStream.read(mReadBuff, readed, mReadBuff.length - readed)) > 0) {
                readed += n;
            }
            if(readed > 0){
                byte[] encrypt = null;
                try {
                    encrypt = mCipher.encrypt(
                            mReadPosition, mReadBuff, 0, readed, mAllSize, mEncryptBlockSize);
                } catch (Throwable e) {
                    throw new IOException(e);
                }
                mReadPosition += readed;
                // A null result from the cipher leaves b at -1, which ends the stream.
                if(encrypt != null){
                    mBuff = encrypt;
                    mBuffLength = encrypt.length;
                    mBuffIndex = 0;
                    b = mBuff[mBuffIndex++] & 0xff;
                }
            }
        }
        if(b != -1) {
            mPosition ++;
        }
        return b;
    }

    @Override
    public void close() throws IOException {
        mInputStream.close();
        super.close();
    }


    @Override
    public synchronized void reset() throws IOException {
        super.reset();
    }

    @Override
    public long skip(long n) throws IOException {
        return -1L;
    }
}
