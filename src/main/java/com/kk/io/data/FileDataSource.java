/*
 * Serves a local file as a data source. Each range opens a new FileInputStream skipped to start,
 * ignoring end. readInfo runs the file head through InputSourceFactory.parse to report the parsed
 * data, size and the file's name.
 */
package com.kk.io.data;

import com.kk.io.InputSourceFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileDataSource implements IDataSource {
    private final File mFile;

    public FileDataSource(File file) {
        mFile = file;
    }

    @Override
    public InputStream openRange(long start, long end) throws IOException {
        FileInputStream inputStream = new FileInputStream(mFile);
        inputStream.skip(start);
        return inputStream;
    }

    @Override
    public RemoteInfo readInfo(int headCheckSize, String name) throws IOException {
        try (InputStream inputStream = new FileInputStream(mFile)) {
            InputSourceFactory.Holder holder = InputSourceFactory.parse(inputStream, name, mFile.length());
            // If parse finds no provider, data is null and the length is the file's own size.
            // Otherwise the holder's data and originSize are reported.
            if (holder.provider == null) {
                return new RemoteInfo(null, mFile.length(), mFile.getName());
            } else {
                return new RemoteInfo(holder.data, holder.originSize, mFile.getName());
            }
        }
    }

    @Override
    public boolean canSkipNum(long num) {
        return true;
    }
}
