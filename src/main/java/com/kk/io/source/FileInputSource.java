/*
 * Reads a local file through a RandomAccessFile, serving single bytes from a 4096-byte buffer that
 * is refilled when used up and dropped on every seek that changes the position. The file size is
 * taken once, at construction.
 */
package com.kk.io.source;

import com.kk.io.util.IOUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * 文件读取的字节获取
 */
public class FileInputSource extends InputSource {
    private static final int BUFF_SIZE = 4096;
    private final byte[] mBuff = new byte[BUFF_SIZE];
    private int mBuffIndex;
    private int mBuffLength;
    private final File mFile;
    private final long mFileSize;
    private final RandomAccessFile mAccessFile;

    public FileInputSource(File file) throws FileNotFoundException {
        this.mFile = file;
        this.mFileSize = file.length();
        this.mAccessFile = new RandomAccessFile(file, "r");
    }

    public File getFile() {
        return mFile;
    }

    @Override
    public long getSize() {
        return this.mFileSize;
    }

    @Override
    protected boolean seekInternal(long pos) throws IOException {
        if (pos < 0)
            return false;
        // Positions at or past the end succeed without moving the file pointer; the base read then
        // returns -1 because the position is not below the size.
        if (pos >= mFileSize)
            return true;
        if (mPosition != pos) {
            mAccessFile.seek(pos);
            mPosition = pos;
            mBuffLength = 0;// 清除掉上次的缓冲区
        }
        return true;
    }

    @Override
    protected long skipInternal(long num) throws IOException {
        // Skips by seeking, so it reports either the full count or 0.
        return seekInternal(getPosition() + num) ? num : 0;
    }

    @Override
    protected void closeInternal() {
        IOUtils.close(mAccessFile);
    }

    @Override
    protected int readInternal() throws IOException {
        // 查找缓存
        if (mBuffLength > 0 && mBuffIndex < mBuffLength) {
            return mBuff[mBuffIndex++] & 0xff;
        }

        // 构建缓冲
        mBuffIndex = 0;
        // Refills from the file pointer; a result of -1 at end of file makes this call return -1.
        mBuffLength = mAccessFile.read(mBuff);
        if (mBuffLength > 0) {
            return mBuff[mBuffIndex++] & 0xff;
        }
        return -1;
    }
}
