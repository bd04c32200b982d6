/*
 * Asks the Android media scanner to index files, either by sending one MEDIA_SCANNER_SCAN_FILE
 * broadcast per call or, when a ScannerClient exists, by handing absolute paths to it. The client
 * connects lazily on the first path, queues paths until onMediaScannerConnected flushes them, and
 * then scans each later path at once. scanFile scans a file, or the direct files of a directory
 * plus its subdirectories through scanDirInner; scanDir walks a tree but keeps only .jpg files.
 * close releases the connection, and disableClient switches all later calls to the broadcast.
 */
package com.github.talrolor.common.util;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.Closeable;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/*
 * 媒体扫描：targetSdkVersion >= 24 时使用MediaScannerConnection，否则发送扫描广播
 */
public class MediaScanCompat implements Closeable {

    private static final String TAG = "MediaScanCompat";
    private static final boolean DEBUG = false;

    private final Context context;
    private ScannerClient client;

    public MediaScanCompat(Context context) {
        this(context, true);
    }

    public MediaScanCompat(Context context, boolean checkSdk) {
        this.context = context;
        // For example, with checkSdk true and a target SDK of 23, cannot is true and client stays
        // null, so every scan is a broadcast; with checkSdk false a connection client is always
        // made.
        boolean cannot = checkSdk && context.getApplicationInfo().targetSdkVersion < 24;
        client = cannot ? null : new ScannerClient(context);
    }

    /*
     * disable the scanner connection, fall back to the scan broadcast
     */
    public void disableClient() {
        client = null;
    }

    public void scanFile(File file) {
        // With loop true, every file directly inside a directory is scanned whatever its
        // extension, while its subdirectories go through scanDirInner and so keep only .jpg files.
        scanFileInner(file, true);
    }

    private void scanFileInner(File file, boolean loop) {
        // The broadcast path sends a single intent for the given File, directory or not, without
        // walking its children.
        if (client == null) {
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file));
            context.sendBroadcast(intent);
        } else if (file.isDirectory()) {
            File[] files = file.listFiles();
            // listFiles returns null for a directory that cannot be read, so nothing is scanned.
            if (files == null)
                return;
            for (File subFile : files) {
                if (subFile.isDirectory()) {
                    if (loop)
                        scanDirInner(subFile, true);
                } else {
                    client.scanPath(subFile.getAbsolutePath());
                }
            }
        } else {
            client.scanPath(file.getAbsolutePath());
        }
    }

    public void scanDir(File file, boolean recursive) {
        scanDirInner(file, recursive);
    }

    private void scanDirInner(File file, boolean recursive) {
        File[] files = file.listFiles();
        if (files == null) // not a directory or not readable
            return;
        // A .nomedia file stops this directory and everything below it, but only when reached
        // through scanDirInner.
        if (new File(file, ".nomedia").exists()) // skip a directory containing .nomedia
            return;
        for (File child : files) {
            String name = child.getName().toLowerCase();
            if (child.isFile()) {
                // The name is lower-cased first, so "IMG.JPG" matches as well as "img.jpg"; other
                // file types are skipped.
                if (name.endsWith(".jpg"))
                    scanFileInner(child, false);
            } else {
                if (recursive && child.isDirectory()) {
                    // Hidden subdirectories such as ".thumbnails" are skipped, but hidden files
                    // ending in .jpg are still scanned.
                    if (name.startsWith("."))
                        continue;
                    scanDirInner(child, recursive);
                }
            }
        }
    }

    @Override
    public void close() {
        // A connection that is still pending is closed once it connects, after its queued paths
        // are scanned.
        if (client != null)
            client.close();
    }

    /**
     * Wraps one MediaScannerConnection, and mLock guards the queue and the three state flags,
     * which scanPath, onMediaScannerConnected and close all read and change.
     */
    private static final class ScannerClient implements MediaScannerConnection.MediaScannerConnectionClient, Closeable {

        private final MediaScannerConnection mScannerConnection;
        /**
         * Holds paths that arrive before the connection is up; onMediaScannerConnected drains it.
         */
        private final ArrayList<String> mPaths = new ArrayList<>();
        private final Object mLock = new Object();
        /**
         * Set while connect() is pending, so that many scanPath calls start only one connection.
         */
        private boolean mConnecting;
        private boolean mConnected;
        /**
         * Set when close runs during a pending connect, so the connection is dropped right after
         * its queued paths are sent.
         */
        private boolean mCloseOnConnect;

        public ScannerClient(Context context) {
            mScannerConnection = new MediaScannerConnection(context, this);
        }

        public void scanPath(String path) {
            boolean needScan;
            synchronized (mLock) {
                // The decision is made under the lock, but the scan itself runs outside it.
                needScan = mConnected;
                if (!mConnected) {
                    mPaths.add(path);
                    if (!mConnecting) {
                        mConnecting = true;
                        mScannerConnection.connect();
                    }
                }
            }
            if (needScan)
                scanInner(path);
        }

        @Override
        public void onScanCompleted(String path, Uri uri) {
        }

        @Override
        public void onMediaScannerConnected() {
            List<String> copy = null;
            boolean closeNow;
            synchronized (mLock) {
                closeNow = mCloseOnConnect;
                mCloseOnConnect = false;
                mConnecting = false;
                mConnected = true;
                if (!mPaths.isEmpty()) {
                    // The queue is copied and cleared under the lock; since mConnected is already
                    // true, paths arriving from now on are scanned directly instead of joining
                    // this batch.
                    copy = new ArrayList<>(mPaths);
                    mPaths.clear();
                }
            }
            if (copy != null) {
                for (String path : copy)
                    scanInner(path);
            }
            if (closeNow)
                close();
        }

        private void scanInner(String path) {
            String mimeType = null;
            String filename = new File(path).getName();
            int pos = filename.lastIndexOf('.');
            // pos > 0 leaves names like ".jpg" or "photo" with a null type; "a.png" yields the
            // extension "png".
            if (pos > 0)
                mimeType = android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(filename.substring(pos + 1));

            // A null mimeType leaves the type for the scanner to work out.
            mScannerConnection.scanFile(path, mimeType);
        }

        public boolean isConnected() {
            synchronized (mLock) {
                return mConnected;
            }
        }

        @Override
        public void close() {
            boolean closeClient = false;
            synchronized (mLock) {
                // Only a connected client disconnects; a pending one disconnects once it connects.
                // Clearing mConnected makes the next scanPath connect again.
                closeClient = mConnected;
                mCloseOnConnect = mConnecting;
                mConnected = false;
            }
            // The disconnect call is made outside the lock, after the flags are already updated.
            if (closeClient)
                mScannerConnection.disconnect();
        }
    }
}
