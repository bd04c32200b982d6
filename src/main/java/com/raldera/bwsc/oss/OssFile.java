package com.raldera.bwsc.oss;

public class OssFile {

    public static final String PREFIX = "oss://";

    public static final String THUMBNAIL_PREFIX = "thumbnail://";

    // single_1711596070623_a2e0736da39395de812fb411f0b86a87.jpg
    public static final String HEAD_PREFIX = "single_";

    public static final long FILE_ID_HEAD = -1;
    public static final long FILE_ID_INIT = -2;

    public static String getObjectByUri(String uri) {
        if (uri.startsWith("http")) {
            return getObjectKeyByOssUrl(uri);
        }
        if (uri.startsWith(PREFIX) || uri.startsWith(THUMBNAIL_PREFIX)) {
            // replace removes every occurrence of the prefixes, not only the leading one.
            uri = uri.replace(PREFIX, "").replace(THUMBNAIL_PREFIX, "");
            int n = uri.indexOf("/", 1);
            if (n > 0) {
                uri = uri.substring(n + 1);
            }
            return uri;
        }
        return "";
    }

    public static long getFileSizeByUri(String uri) {
        int schemeSep = uri.indexOf("//");
        int lastSlash = uri.lastIndexOf('/');
        int prevSlash = uri.lastIndexOf('/', lastSlash - 1);
        if (prevSlash == schemeSep + 1) { // oss://1234/ 格式
            return -1;
        }
        if (prevSlash >= 0 && lastSlash >= 0) {
            return Long.parseLong(uri.substring(prevSlash + 1, lastSlash));
        }
        return -1;
    }

    public static boolean isHead(String objectKey) {
        // Matches a key that starts with HEAD_PREFIX or has any path segment starting with it,
        // such as "6208/single_x.jpg".
        return objectKey.startsWith(HEAD_PREFIX) || objectKey.contains('/' + HEAD_PREFIX);
    }

    public static long getFileIdByUri(String uri) {
        int idStart = uri.indexOf("//");
        if (idStart >= 0) {
            idStart += 2;
            int idEnd = uri.indexOf("/", idStart);
            if (idEnd >= 0) {
                return Long.parseLong(uri.substring(idStart, idEnd));
            }
        }
        return -1;
    }

    public static boolean isThumbnailUri(String uri) {
        return uri.startsWith(THUMBNAIL_PREFIX);
    }

    /**
     * 从 http://bucket.example/6208/single_1697115301099_6041b5480d98929a199701329d7f984a.jpg
     * 中解析 objectKey
     */
    public static String getObjectKeyByOssUrl(String fileUrl) {
        if (fileUrl == null) {
            return null;
        }
        // Only the text between the first and second "//" is examined, so the host is dropped and
        // the rest of that piece becomes the key.
        String[] ss = fileUrl.split("//");
        if (ss.length > 1) {
            int n = ss[1].indexOf("/");
            if (n > 0) return ss[1].substring(n + 1);
        }
        // A string with no "//" or no path after the host comes back unchanged.
        return fileUrl;
    }

    public static String getRealUrl(String tempUri) {
        // Drops the last slash and everything after it; a string with no slash makes substring
        // throw.
        return tempUri.substring(0, tempUri.lastIndexOf("/"));
    }
}
