// Stand-in for SiliCompressor's com.iceteck.silicompressorr.SiliCompressor: no transcoder here, so
// compressVideo copies the video unchanged into the destination folder and returns the copy's path.
package com.iceteck.silicompressorr;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;

public class SiliCompressor {
    private final Context context;

    private SiliCompressor(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static SiliCompressor with(Context context) {
        return new SiliCompressor(context);
    }

    /** videoPath is a file path or a content:/file: uri; outWidth, outHeight and bitrate are not applied. */
    public String compressVideo(String videoPath, String destinationDir, int outWidth, int outHeight, int bitrate)
            throws URISyntaxException {
        boolean isUri = videoPath.startsWith("content:") || videoPath.startsWith("file:");
        String name = isUri ? Uri.parse(videoPath).getLastPathSegment() : new File(videoPath).getName();
        File dir = new File(destinationDir);
        dir.mkdirs();
        File out = new File(dir, "VIDEO_" + System.currentTimeMillis() + "_" + name);
        try (InputStream in = isUri ? context.getContentResolver().openInputStream(Uri.parse(videoPath)) : new FileInputStream(videoPath);
             OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[64 * 1024];
            for (int n; (n = in.read(buf)) > 0; ) {
                os.write(buf, 0, n);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.getAbsolutePath();
    }
}
