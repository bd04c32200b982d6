/*
 * Writes an image file as a WebP copy into the app cache's compress folder and returns the new
 * path, optionally shrinking it first. Each failure path (not an image, decode failure, write
 * error) returns the input path, so callers always get a path back. The file is decoded twice:
 * first bounds only, then a power-of-two subsampled decode, followed by an exact scale to the
 * target size.
 */
package com.raldera.bwsc.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Re-encodes picked images as WebP in the cache before upload. A file that is no image (a video)
 * comes back unchanged.
 */
public class CompressUtils {

    /**
     * WebP quality passed to Bitmap.compress, on its 0 to 100 scale.
     */
    private static final int QUALITY = 80;
    private static final int CUT_SIDE = 1080;

    /**
     * Keeps the full resolution, because a maxSide of 0 turns off both the subsampling loop and
     * the scaling.
     */
    public static String compressToWebp(String path) {
        return toWebp(path, 0);
    }

    /** Also scales the image down so its longer side is at most 1080 px. */
    public static String compressCutToWebp(String path) {
        return toWebp(path, CUT_SIDE);
    }

    public static String getUploadPath(String path) {
        return compressCutToWebp(path);
    }

    public static String convertToWebp(String path) {
        return compressToWebp(path);
    }

    private static String toWebp(String path, int maxSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // A bounds-only decode leaves no size for files that are not decodable images, such as
        // videos, so those come back unchanged.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return path;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // Doubles the sample size while halving once more still leaves the longer side at least
        // maxSide. For 4000x3000 and 1080: 4000/2 = 2000 ≥ 1080 gives 2, then 4000/4 = 1000 < 1080
        // stops the loop, so about 2000x1500 is decoded.
        while (maxSide > 0 && Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= maxSide) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        // Exact scaling after subsampling: 2000x1500 becomes 1080x810. Math.max keeps each side at
        // least 1 px.
        if (maxSide > 0 && longSide > maxSide) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                    Math.max(1, Math.round(bitmap.getWidth() * (float) maxSide / longSide)),
                    Math.max(1, Math.round(bitmap.getHeight() * (float) maxSide / longSide)), true);
            // createScaledBitmap can return the same bitmap when the size is unchanged; recycling
            // it in that case would free the bitmap still in use.
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        File dir = new File(SharedUtil.appContext().getCacheDir(), "compress");
        dir.mkdirs();
        // A millisecond timestamp prefix makes the output names differ between calls made at
        // different milliseconds, even for the same source file.
        File out = new File(dir, System.currentTimeMillis() + "_" + new File(path).getName() + ".webp");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.WEBP, QUALITY, stream);
            return out.getAbsolutePath();
        } catch (IOException e) {
            return path;
        } finally {
            // Runs after compress has written the file or failed, freeing the decoded pixels in
            // both cases.
            bitmap.recycle();
        }
    }
}
