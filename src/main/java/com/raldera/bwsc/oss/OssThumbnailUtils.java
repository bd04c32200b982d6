/*
 * Produces small bitmaps for images and videos and writes them as JPEG files. readBitmap tries, in
 * order, a frame from MediaMetadataRetriever for HEIC, HEIF and video files, the thumbnail
 * embedded in EXIF data, and a full RGB_565 decode, then scaleBitmap shrinks the result so its
 * shorter side is MIN_WIDTH and applies the EXIF rotation. getVideoThumbnail streams a remote
 * video through NetworkMediaSource, takes a frame, scales it, writes it to
 * FileUtil.getThumbnailFile and returns a stream over that file.
 */
package com.raldera.bwsc.oss;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.util.Log;

import androidx.exifinterface.media.ExifInterface;

import com.kk.io.InputSourceFactory;
import com.kk.io.data.HttpDataSource;
import com.kk.io.source.InputSource;
import com.kk.io.util.IOUtils;
import com.raldera.bwsc.media.NetworkMediaSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import kotlin.text.Regex;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OssThumbnailUtils {

    // 是否启用预览
    private static final boolean ENABLE_PREVIEW = false;
    /**
     * Target length in pixels of a thumbnail's shorter side.
     */
    private static final int MIN_WIDTH = 180;
    private static final boolean DEBUG = false;
    private static final String TAG = "kk-test";
    private static final Logger log = LoggerFactory.getLogger(OssThumbnailUtils.class);

    private static Bitmap decodeBitmapFromStream(InputStream in, boolean jpg) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (jpg) {
            // RGB_565 uses 2 bytes per pixel instead of 4, with no alpha channel.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
        }
        return BitmapFactory.decodeStream(in, null, options);
    }

    /**
     * Grows the divisor until both sides fit. Example: 1000x800 with 180x180 needs 6, since 1000/5
     * is 200 and 1000/6 is 166 with integer division, and 800/6 is already under 180.
     */
    private static int calculateInSampleSize(final int width, final int height,
                                             int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        while (width / inSampleSize > reqWidth) {
            inSampleSize++;
        }
        while (height / inSampleSize > reqHeight) {
            inSampleSize++;
        }
        return inSampleSize;
    }

    /**
     * The output is closed by try-with-resources and the input in finally, so both are closed even
     * when a read or write fails.
     */
    private static void save(InputStream inputStream, File file) throws IOException {
        try (FileOutputStream outputStream = new FileOutputStream(file)) {
            byte[] bytes = new byte[8192];
            for (int len; (len = inputStream.read(bytes)) != -1; ) {
                outputStream.write(bytes, 0, len);
            }
        } finally {
            IOUtils.close(inputStream);
        }
    }

    /**
     * Reads to the end and discards the bytes; true only if every read succeeded, and the source
     * is closed on both paths.
     */
    private static boolean download(InputSource inputSource) {
        byte[] bytes = new byte[4096];
        try {
            //noinspection StatementWithEmptyBody
            while (inputSource.read(bytes) != -1) {
                // do nothing
            }
        } catch (Throwable ignore) {
            IOUtils.close(inputSource);
            return false;
        }
        IOUtils.close(inputSource);
        return true;
    }

    public static Bitmap readBitmap(File file, int minWidth) throws IOException {
        ExifInterface exifInterface = null;
        String path = file.getAbsolutePath();
        int orientation = 0;
        // The case-sensitive regex decides which files get their EXIF data read; for any other
        // file the orientation stays 0.
        if (new Regex("(.*)\\.(jpg|bmp|gif|ico|pcx|jpeg|tif|png|raw|tga)$").containsMatchIn(path)) {
            try {
                exifInterface = new ExifInterface(file);
                // Only the three rotation tags set an angle; any other value, such as a mirrored
                // orientation, leaves 0.
                switch (exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        orientation = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        orientation = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        orientation = 270;
                        break;
                }
            } catch (Throwable ignore) {
            }
        }

        Bitmap bitmap = null;
        if (path.endsWith(".heic") || path.endsWith(".heif") || new Regex("(.*)\\.(mp4|flv|avi|rm|rmvb|wmv)$").containsMatchIn(path)) {
            // The try-with-resources form needs MediaMetadataRetriever to be AutoCloseable, which
            // it is from API 29.
            try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
                retriever.setDataSource(file.getAbsolutePath());
                bitmap = retriever.getFrameAtTime();
            } catch (RuntimeException e) {
                throw new IOException("Failed to create thumbnail", e);
            }
        }
        // No frame was taken, or the file is not a video or HEIC/HEIF file, so the EXIF thumbnail
        // is tried next.
        if (bitmap == null) {
            if (exifInterface != null) {
                byte[] jpgBytes = exifInterface.getThumbnailBytes();
                if (jpgBytes != null) {
                    try {
                        bitmap = BitmapFactory.decodeByteArray(jpgBytes, 0, jpgBytes.length);
                    } catch (Throwable e) {
                        Log.w(TAG, e);
                    }
                }
            }
        }
        // Last resort: decodes the whole file at full size before it is scaled down.
        if (bitmap == null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        }
        if (bitmap != null) {
            return scaleBitmap(bitmap, minWidth, orientation);
        }
        return null;
    }

    private static Bitmap scaleBitmap(Bitmap bitmap, int minWidth, int orientation) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        // Example: a 1080x1920 bitmap with minWidth 180 gives scale 6, so it is shrunk to 180x320.
        float scale = (float) Math.min(w, h) / minWidth;
        // Only here does the caller get back its own bitmap; on every other path that bitmap is
        // recycled and must not be used again.
        if (orientation == 0 && scale <= 1f) { // 分辨率很低的图
            return bitmap;
        }

        Matrix matrix = new Matrix();
        if (scale > 1f) {
            float s = 1 / scale;
            matrix.setScale(s, s);
        }
        if (orientation != 0) {
            // Rotates about the image centre; createBitmap places the rotated result at the origin
            // of the new bitmap.
            matrix.postRotate(orientation, (float) w / 2, (float) h / 2);
        }
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, false);
        bitmap.recycle();
        return newBitmap;
    }

    public static boolean saveImageThumbnail(File file, File thumbnail) {
        Bitmap bitmap = null;
        try {
            // Below API 29 readBitmap is not called, so the method returns false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                bitmap = readBitmap(file, MIN_WIDTH);
            }
        } catch (Throwable ignore) {
        }
        if (bitmap != null) {
            return saveBitmap(bitmap, thumbnail.getAbsolutePath());
        }
        return false;
    }

    /**
     * Unlike download, lets IOException escape and leaves the source open for the caller.
     */
    private static void downloadAll(InputSource inputSource) throws IOException {
        byte[] bytes = new byte[8192];
        //noinspection StatementWithEmptyBody
        while (inputSource.read(bytes) != -1) {
            // do nothing
        }
    }

    /**
     * Closes only the output file; the source stays open for the caller.
     */
    private static void saveFile(InputSource inputSource, File dst) throws IOException {
        byte[] bytes = new byte[4096];
        try (FileOutputStream outputStream = new FileOutputStream(dst)) {
            for (int len; (len = inputSource.read(bytes)) != -1; ) {
                outputStream.write(bytes, 0, len);
            }
        }
    }

    public static InputStream getVideoThumbnail(String url, String userId) throws IOException {
        File oFile = FileUtil.getThumbnailFile(url);
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // The user id is passed on to InputSourceFactory.openURL together with the URL.
        InputSource input = InputSourceFactory.openURL(new HttpDataSource(url), userId);
        try {
            // 设置视频数据源
            retriever.setDataSource(new NetworkMediaSource(input));
            // 获取视频缩略图的位图
            Bitmap bitmap = scaleBitmap(retriever.getFrameAtTime(), MIN_WIDTH, 0);
            // 保存图像到本地文件
            if (saveBitmap(bitmap, oFile.getAbsolutePath())) {
                // The bitmap is recycled only after its JPEG has been written; the returned stream
                // reads that file, and the caller must close it.
                bitmap.recycle();
                return new FileInputStream(oFile);
            } else {
                return null;
            }
        } catch (Throwable ignore) {
        } finally {
            // Runs on every path, including the early returns inside try.
            retriever.release();
        }
        // Reached when any Throwable was swallowed, such as a frame that could not be read.
        return null;
    }

    private static boolean saveBitmap(Bitmap bitmap, String path) {
        File file = new File(path);
        File parentFile = file.getParentFile();
        // Creates missing parent folders first so that opening the file does not fail on a fresh
        // cache folder.
        if (parentFile != null && !parentFile.exists()) {
            //noinspection ResultOfMethodCallIgnored
            parentFile.mkdirs();
        }
        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            // 将缩略图的位图保存到本地文件
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            return true;
        } catch (Throwable ignore) {
        }
        return false;
    }
}
