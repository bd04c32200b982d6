/*
 * Serves an in-memory byte array as a data source. Ranges come from a stream over the whole array,
 * skipped to start, and header info is a copy of the first bytes plus the array length.
 */
package com.kk.io.data;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Arrays;

public class BytesDataSource implements IDataSource {
    private final byte[] data;

    public BytesDataSource(byte[] data) {
        this.data = data;
    }

    @Override
    public InputStream openRange(long start, long end) {
        // end is ignored; the stream runs to the end of the array.
        ByteArrayInputStream inputStream = new ByteArrayInputStream(data);
        inputStream.skip(start);
        return inputStream;
    }

    @Override
    public RemoteInfo readInfo(int headCheckSize, String name) {
        // When headCheckSize exceeds the array length, copyOfRange pads the copy with zero bytes.
        byte[] bytes = Arrays.copyOfRange(data, 0, headCheckSize);
        return new RemoteInfo(bytes, data.length);
    }

    @Override
    public boolean canSkipNum(long num) {
        return true;
    }
}
