/*
 * Reads a URL over HTTP as a data source. openRange builds an HttpInputSteam and opens it, closing
 * it again if open throws. readInfo opens a request, lets InputSourceFactory parse from the
 * stream, and reports the total length that open found. HttpInputSteam sends a GET with an
 * optional Range header and rejects a ranged reply that is not 206. It takes the total size from
 * Content-Range, or else from Content-Length. canSkipNum accepts gaps only up to
 * CacheConfig.NETWORK_SKIP_NUM.
 */
package com.kk.io.data;

import com.kk.io.InputSourceFactory;
import com.kk.io.cache.CacheConfig;
import com.kk.io.util.IOUtils;
import com.kk.io.util.Slog;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class HttpDataSource implements IDataSource {
    public static boolean DEBUG = false;
    private static final String TAG = HttpDataSource.class.getSimpleName();

    private final String url;

    public HttpDataSource(String url) {
        this.url = url;
    }

    @Override
    public InputStream openRange(long start, long end) throws IOException {
        HttpInputSteam socket = new HttpInputSteam(url, start, end);
        try {
            socket.open();
        } catch (IOException e) {
            socket.close();
            throw e;
        }
        return socket;
    }

    @Override
    public RemoteInfo readInfo(int headCheckSize, String name) throws IOException {
        // Start 0 means open adds no Range header, so headCheckSize does not limit the request.
        // Try-with-resources closes the stream and disconnects.
        try (HttpInputSteam socket = new HttpInputSteam(url, 0, headCheckSize)) {
            socket.open();
            InputSourceFactory.Holder holder = InputSourceFactory.parse(socket, name, socket.getContentLength());
            if (holder.provider == null) {
                return new RemoteInfo(null, socket.getContentLength(), null);
            } else {
                return new RemoteInfo(holder.data, socket.getContentLength(), null);
            }
        }
    }

    @Override
    public boolean canSkipNum(long num) {
        // With the 1 MiB default, 1048576 returns true and 1048577 returns false.
        return num <= CacheConfig.NETWORK_SKIP_NUM;
    }

    public static class HttpInputSteam extends InputStream {
        private final String urlStr;
        private final long start;
        private final long end;
        /**
         * Stays null until open and is nulled again by close; the null check in open uses this.
         */
        protected HttpURLConnection mHttpURLConnection;
        protected InputStream mRemote;
        protected long mContentLength;


        public HttpInputSteam(String url, long start, long end) {
            this.urlStr = url;
            this.start = start;
            this.end = end;
        }

        /**
         * A second call while a connection exists does nothing. After close, open would connect
         * again.
         */
        public void open() throws IOException {
            if (mHttpURLConnection != null) {
                return;
            }
            URL url = new URL(urlStr);
            mHttpURLConnection = (HttpURLConnection) url.openConnection();
            //创建请求
            mHttpURLConnection.setRequestMethod("GET");
            // A Range header is only sent when start > 0. end <= 0 gives an open-ended
            // "bytes=start-". HTTP byte ranges include their end, so start 100 with end 199 asks
            // for 100 bytes.
            if (start > 0) {
                if (end <= 0) {
                    mHttpURLConnection.setRequestProperty("Range", "bytes=" + start + "-");
                } else {
                    mHttpURLConnection.setRequestProperty("Range", "bytes=" + start + "-" + end);
                }
            }
            // Asking for identity encoding keeps the received bytes and lengths equal to the raw
            // resource, so offsets line up with the cache blocks.
            mHttpURLConnection.setRequestProperty("Accept-Encoding", "identity");
            mHttpURLConnection.setRequestProperty("Connection", "close");
            mHttpURLConnection.connect();
            if (DEBUG) {
                Slog.d(TAG, "wait response");
            }
            // Blocks until the status line arrives.
            int code = mHttpURLConnection.getResponseCode();
            // A 200 reply to a ranged request would send the body from offset 0, which would
            // misplace the bytes, so anything other than 206 is an error here.
            if (start > 0 && code != HttpURLConnection.HTTP_PARTIAL) {
                throw new IOException("range request not honoured, code=" + code);
            }
            mRemote = mHttpURLConnection.getInputStream();
            mContentLength = -1;

            try {
                // For "bytes 100-199/5000", the text after the last '/' is "5000", so
                // mContentLength becomes the full size 5000, not the part length. A "*" total
                // makes parseLong throw; that is logged and the value stays -1.
                List<String> list = mHttpURLConnection.getHeaderFields().get("Content-Range");
                if (list != null && list.size() > 0) {
                    String contentRange = list.get(0);
                    int index = contentRange.lastIndexOf('/');
                    if (index > 0) {
                        contentRange = contentRange.substring(index + 1).trim();
                        mContentLength = Long.parseLong(contentRange);
                        if (DEBUG) {
                            Slog.d(TAG, urlStr + " range=%s, mContentLength:%d, code=%d", list, mContentLength, code);
                        }
                    }
                }
            } catch (Throwable e) {
                Slog.e(TAG, e, "parse Content-Range field");
            }

            if (mContentLength < 0) {
                // getContentLength returns an int, and -1 when unknown; the mask turns that -1
                // into 4294967295.
                mContentLength = mHttpURLConnection.getContentLength() & 0xffffffffL;
                //Content-Length
                if (DEBUG) {
                    Slog.d(TAG, urlStr + " mContentLength:%d, code=%d", mContentLength, code);
                }
            }
        }

        public long getContentLength() {
            return mContentLength;
        }

        @Override
        public int read() throws IOException {
            // Before open or after close, reads report end of stream with -1; skip does the same.
            if (mRemote == null) {
                return -1;
            }
            return mRemote.read();
        }

        @Override
        public int read(byte[] b) throws IOException {
            if (mRemote == null) {
                return -1;
            }
            return mRemote.read(b);
        }

        @Override
        public int read(byte[] b, int off, int len) throws IOException {
            if (mRemote == null) {
                return -1;
            }
            return mRemote.read(b, off, len);
        }

        @Override
        public long skip(long n) throws IOException {
            if (mRemote == null) {
                return -1;
            }
            return mRemote.skip(n);
        }

        @Override
        public void close() throws IOException {
            // Closes the body stream before disconnecting. Nulling both fields makes a second
            // close a no-op.
            if (mRemote != null) {
                IOUtils.close(mRemote);
                mRemote = null;
            }
            if (mHttpURLConnection != null) {
                if (DEBUG) {
                    Slog.d(TAG, "HttpURLConnection disconnect");
                }
                mHttpURLConnection.disconnect();
                mHttpURLConnection = null;
            }
        }

        /**
         * No mark is kept; reset goes to InputStream.reset, which throws IOException, and
         * markSupported says false.
         */
        @Override
        public synchronized void mark(int readlimit) {
        }

        @Override
        public synchronized void reset() throws IOException {
            super.reset();
        }

        @Override
        public boolean markSupported() {
            return false;
        }

        @Override
        public int available() {
            // Always 0, so callers cannot tell how much data is buffered.
            return 0;
        }
    }

}
