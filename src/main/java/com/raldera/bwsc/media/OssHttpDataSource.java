/*
 * Reads an Alibaba Cloud OSS object as byte ranges for a caching input layer. readInfo runs first:
 * it opens the whole object, lets InputSourceFactory parse its header, records the total size in
 * mAllSize and, when a provider is found, keeps that stream open with mLastPos just past the
 * parsed data. openRange then reuses that stream when a request starts at mLastPos and runs to the
 * end. Otherwise it opens a new ranged HttpInputStream, whose reported length is widened to the
 * full object size.
 */
package com.raldera.bwsc.media;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.Range;
import com.kk.io.InputSourceFactory;
import com.kk.io.cache.CacheConfig;
import com.kk.io.data.IDataSource;
import com.kk.io.util.IOUtils;
import com.kk.io.util.Slog;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class OssHttpDataSource implements IDataSource {
    public final static String TAG = "OSS-Android-SDK";
    public static boolean DEBUG = true;

    private final OSS ossClient;
    private final String bucketName;
    private final String objectKey;

    /**
     * Zero until readInfo succeeds; while it is zero, open keeps ends as given and openRange
     * leaves lengths alone.
     */
    private long mAllSize;

    private HttpInputStream mLastInputSteam;
    private long mLastPos;

    public OssHttpDataSource(OSS ossClient, String bucketName, String objectKey) {
        this.ossClient = ossClient;
        this.bucketName = bucketName;
        this.objectKey = objectKey;
    }

    @Override
    public InputStream openRange(long start, long end) throws IOException {
        HttpInputStream in = open(start, end);
        in.open();
        // A ranged response reports only the bytes it carries; with mAllSize 1000 and start 400
        // the stream reports 600 and is set to 1000, so callers see the whole object's size.
        if (mAllSize > 0 && in.getContentLength() < mAllSize) {
            if (DEBUG) Slog.w(TAG, "fix contentLength=%d->%d", in.getContentLength(), mAllSize);
            in.setContentLength(mAllSize);
        }
        return in;
    }

    private HttpInputStream open(long start, long end) {
        // An end equal to the total size means to the end, so it becomes -1, which HttpInputStream
        // turns into an open-ended range.
        if (mAllSize > 0 && end == mAllSize) {
            end = -1;
        }

        if (mLastInputSteam != null && !mLastInputSteam.isClosed()) {
            // Only the stream kept by readInfo can be held here, since new streams are never
            // stored; it is handed back when the request starts where parsing stopped and is
            // open-ended, and otherwise it is closed to release its connection.
            if (start != mLastPos || (end != -1 && end != mAllSize)) {
                IOUtils.close(mLastInputSteam);
                mLastInputSteam = null;
            } else {
                return mLastInputSteam;
            }
        }
        HttpInputStream in = new HttpInputStream(ossClient, bucketName, objectKey, start, end);
        return in;
    }

    @Override
    public IDataSource.RemoteInfo readInfo(final int dataSize, final String key) throws IOException {
        // Any kept stream is closed first, so a repeated readInfo starts from byte 0 on a fresh
        // request.
        if (mLastInputSteam != null) {
            IOUtils.close(mLastInputSteam);
            mLastInputSteam = null;
        }

        final HttpInputStream in = open(0, -1);
        in.open();

        InputSourceFactory.Holder holder = null;
        try {
            holder = InputSourceFactory.parse(in, key, in.getContentLength());
        } finally {
            // The stream is kept only when a provider is found; otherwise it is closed here.
            if (holder == null || holder.provider == null) {
                IOUtils.close(in);
            }
        }
        RemoteInfo remoteInfo;

        // The request had start 0 and so sent no Range header, which makes this the full object
        // length; the field stays readable even when the finally block closed the stream.
        mAllSize = in.getContentLength();
        long originSize;

        if (holder.provider == null) {
            remoteInfo = new IDataSource.RemoteInfo(null, in.getContentLength(), null);
            originSize = in.getContentLength();
        } else {
            mLastInputSteam = in;
            // The kept stream has already been read up to holder.dataSize, so that is the one
            // start at which open will return it.
            mLastPos = holder.dataSize;
            remoteInfo = new IDataSource.RemoteInfo(holder.data, in.getContentLength(), null);
            originSize = holder.originSize;
        }

        if (DEBUG) {
            Slog.d(TAG, "mLastPos=%d, mAllSize=%d, originSize=%d", mLastPos, mAllSize, originSize);
        }

        return remoteInfo;
    }

    @Override
    public boolean canSkipNum(long num) {
        return num <= CacheConfig.NETWORK_SKIP_NUM;
    }


    /**
     * Wraps one OSS GetObject response body as an InputStream that connects lazily in open and
     * counts bytes passed through array reads and skip.
     */
    public static class HttpInputStream extends InputStream {
        protected InputStream mRemote;
        protected long mContentLength;
        private boolean mClosed;
        private long mReadCount = 0;
        private final OSS ossClient;
        private final String bucketName;
        private final String objectKey;
        private final long start;
        private final long end;

        public HttpInputStream(OSS ossClient, String bucketName, String objectKey, long start, long end) {
            this.ossClient = ossClient;
            this.bucketName = bucketName;
            this.objectKey = objectKey;
            this.start = start;
            this.end = end;
        }

        public void setContentLength(long contentLength) {
            mContentLength = contentLength;
        }

        public void open() throws IOException {
            // A second call returns at once, which matters when openRange calls open on a stream
            // reused from readInfo.
            if (mRemote != null) return;

            if (ossClient == null) {
                throw new IOException("ossClient is null");
            }

            // 创建GetObjectRequest对象并设置RequestHeader属性。
            GetObjectRequest get = new GetObjectRequest(bucketName, objectKey);
            // A Range is set only for a positive start: start 0 fetches the whole object whatever
            // end is, and an end of 0 or less becomes Range(start, -1), from start to the end.
            if (start > 0) {
                Range range;
                if (end <= 0) {
                    range = new Range(start, -1);
                } else {
                    range = new Range(start, end);
                }
                get.setRange(range);
                if (DEBUG) Slog.d(TAG, "set range=%s", range);
            }
            Map<String, String> headers = new HashMap<>();
            // Identity encoding keeps the body uncompressed, so the content length and byte
            // offsets match the stored object.
            headers.put("Accept-Encoding", "identity");

            headers.put("Connection", "close");
            get.setRequestHeaders(headers);
            GetObjectResult result = null;
            try {
                result = ossClient.getObject(get);
            } catch (ClientException e) {
                if (DEBUG) Slog.w(TAG, e.getCause(), "getObject:" + get.getObjectKey() + ", oss=" + ossClient);
                throw new IOException("get oss object:" + get.getObjectKey());
            } catch (ServiceException e) {
                if (DEBUG) Slog.w(TAG, "getObject error:" + e.getErrorCode() + ":" + objectKey + ":" + e.getMessage());
                String exceptionMessage = "get oss object:" + get.getObjectKey() + ":" + e.getErrorCode() + ":" + e.getRawMessage();
                throw new IOException(exceptionMessage, e);
            }

            if (result == null) {
                throw new IOException("get oss object2:" + get.getObjectKey());
            }

            mReadCount = 0;
            mRemote = result.getObjectContent();
            // For a ranged request this is the length of the range, which openRange may later
            // widen with setContentLength.
            mContentLength = result.getContentLength();
            if (DEBUG) Slog.d(TAG, "open %s/%s mContentLength:%d", bucketName, objectKey, mContentLength);
        }

        public long getContentLength() {
            return mContentLength;
        }

        @Override
        public int read() throws IOException {
            // Reads before open, or after close has cleared mRemote, report end of stream; this
            // single-byte read is not added to mReadCount.
            if (mRemote == null) return -1;
            return mRemote.read();
        }

        @Override
        public int read(byte[] buffer) throws IOException {
            if (mRemote == null) return -1;
            int num = mRemote.read(buffer);
            if (num > 0) {
                mReadCount += num;
            }
            return num;
        }

        @Override
        public int read(byte[] buffer, int byteOffset, int byteCount)
                throws IOException {
            if (mRemote == null) return -1;
            int num = mRemote.read(buffer, byteOffset, byteCount);
            if (num > 0) {
                mReadCount += num;
            }
            return num;
        }

        @Override
        public long skip(long byteCount) throws IOException {
            if (mRemote == null) return -1;
            long num = mRemote.skip(byteCount);
            if (num > 0) {
                mReadCount += num;
            }
            return num;
        }

        @Override
        public int available() {
            return 0;
        }

        @Override
        public void close() throws IOException {
            // The flag is set under the lock so that only the first of several concurrent close
            // calls releases mRemote; it is set even when open never ran.
            synchronized (this) {
                if (mClosed) return;
                mClosed = true;
            }
            if (mRemote != null) {
                IOUtils.close(mRemote);
                mRemote = null;
            }
        }

        @Override
        public boolean markSupported() {
            return false;
        }

        @Override
        public synchronized void mark(int readlimit) {
        }

        @Override
        public synchronized void reset() throws IOException {
            // With markSupported false and mark empty, this reaches InputStream.reset, which
            // throws IOException.
            super.reset();
        }

        public long getReadCount() {
            return mReadCount;
        }

        public boolean isClosed() {
            return mClosed;
        }
    }
}
