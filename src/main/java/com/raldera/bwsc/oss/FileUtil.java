/*
 * Builds paths under the app cache directory, with each kind of file in its own subfolder created
 * on demand, and recognises video names by their extension.
 */
package com.raldera.bwsc.oss;

import com.raldera.bwsc.MyApplication;

import java.io.File;
import java.util.Locale;

/**
 * Local files for OSS media: the download cache, video thumbnails and the voice recording.
 */
public class FileUtil {

    private static final String[] VIDEO_TYPES = {".mp4", ".3gp", ".mov", ".avi", ".mkv", ".flv", ".wmv", ".m4v"};

    /** True for a video object key or url, also when it ends in ".encrypted". */
    public static boolean IsViedeoType(String path) {
        if (path == null) {
            return false;
        }
        // Lowercased first so ".MP4" matches, then the query string and the ".encrypted" suffix
        // are cut. For example, "v/A.MP4.encrypted?t=1" becomes "v/a.mp4" and returns true.
        String name = path.toLowerCase(Locale.ROOT);
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        if (name.endsWith(".encrypted")) {
            name = name.substring(0, name.length() - ".encrypted".length());
        }
        for (String type : VIDEO_TYPES) {
            if (name.endsWith(type)) {
                return true;
            }
        }
        return false;
    }

    public static File getCacheFile(String objectKey) {
        // The hex hash of the whole key keeps same-named files from different folders apart, e.g.
        // "a/x.jpg" and "b/x.jpg" get different prefixes. A null key throws.
        return file("oss", Integer.toHexString(objectKey.hashCode()) + "_" + new File(objectKey).getName());
    }

    public static File getThumbnailFile(String url) {
        return file("thumbnail", Integer.toHexString(url.hashCode()) + ".jpg");
    }

    public static File getRecordFile() {
        // Fixed name: every call returns the same file.
        return file("record", "voice.m4a");
    }

    private static File file(String folder, String name) {
        File dir = new File(MyApplication.getAppContext().getCacheDir(), folder);
        // The mkdirs result is ignored; when the folder already exists it does nothing.
        dir.mkdirs();
        return new File(dir, name);
    }
}
