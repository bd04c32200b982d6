/*
 * Abstract random-access byte source built on InputStream. It keeps the current position in
 * mPosition and bounds single-byte reads by getSize. Subclasses supply the raw byte read, seek and
 * close, and the bulk read, skip, seek, readAt and close here are built on those.
 */
package com.kk.io.source;

import java.io.IOException;
import java.io.InputStream;

/**
 * 文件读取的字节获取
 */
public abstract class InputSource extends InputStream {
    protected long mPosition = 0;
    private boolean mClosed = false;

    /**
     * Concrete source classes in this package.
     */
    public static final Class<?>[] STUB_TYPES = {
            FileInputSource.class,// 文件读取
            NetworkInputSource.class, // 网络读取
            DataInputSource.class, // 字节读取
            CacheInputSource.class, // 缓存读取
            EncryptInputSource.class,// 解密读取
    };

    /**
     * 文件大小
     */
    public abstract long getSize();

    /**
     * 当前文件读取位置
     */
    public long getPosition() {
        return mPosition;
    }

    /**
     * 查找指定的位置
     */
    protected abstract boolean seekInternal(long pos) throws IOException;

    protected abstract void closeInternal() throws IOException;

    @Override
    public int read() throws IOException {
        // Reading stops at the reported size even if the subclass could supply more bytes.
        if (getPosition() >= getSize()) {
            return -1;
        }
        int r = readInternal();
        // Only a byte that was actually read advances the position.
        if (r != -1)
            mPosition++;
        return r;
    }

    protected abstract int readInternal() throws IOException;

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        if (b == null)
            throw new NullPointerException();
        if (off < 0 || len < 0 || len > b.length - off)
            throw new IndexOutOfBoundsException();
        if (len == 0)
            return 0;

        // Bytes are read one at a time; -1 comes back only when the first byte is unavailable,
        // otherwise the count read so far, such as 3 when the source ends after 3 of 10 requested
        // bytes.
        int r = read();
        if (r == -1)
            return -1;
        b[off] = (byte) r;
        int index = 1;
        for (; index < len; index++) {
            r = read();
            if (r == -1)
                break;
            b[off + index] = (byte) r;
        }
        return index;
    }

    public void seek(long pos) throws IOException {
        // 与原位置一致，无须执行seek
        if (mPosition == pos)
            return;

        // 执行seek
        if (seekInternal(pos)) {
            mPosition = pos;
        }
    }

    public int readAt(long pos, byte[] buff, int offset, int length) throws IOException {
        if (pos >= 0) {
            // Forward moves go through skip, while backward or same-position moves go through
            // seekInternal; a negative pos reads from the current position.
            long skip = pos - mPosition;
            if (skip > 0) {
                if (skip != skip(skip))
                    return -1;
            } else {
                if (!seekInternal(pos))
                    return -1;
            }
            mPosition = pos;
        }
        return this.read(buff, offset, length);
    }

    protected long skipInternal(long num) throws IOException {
        long skip = 0;
        while (skip < num) {
            // read() advances mPosition itself
            if (read() == -1)
                return skip;
            skip++;
        }
        return num;
    }

    @Override
    public synchronized void reset() throws IOException {
        seek(0);
    }

    @Override
    public long skip(long num) throws IOException {
        long pos = getPosition() + num;
        // Seeking is tried first; only if the subclass refuses is the skip done by reading and
        // discarding bytes.
        if (seekInternal(pos)) {
            mPosition = pos;
            return num;
        }
        return skipInternal(num);
    }

    @Override
    public final void close() throws IOException {
        // The flag makes close idempotent, so closeInternal runs once, outside the lock.
        synchronized (this) {
            if (mClosed)
                return;
            mClosed = true;
        }
        closeInternal();
    }
}
