/*
 * Compression step for PictureSelector: each selected image's content Uri is resolved to a file
 * path, re-encoded to WebP by CompressUtils, and reported through the callback keyed by the Uri's
 * string form.
 */
package com.raldera.bwsc.utils;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.util.ArrayList;

/**
 * PictureSelector's compression: each picked image re-encoded by CompressUtils.
 */
public class ImageCompressEngine implements CompressFileEngine {

    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
        for (Uri uri : source) {
            String path = HelperUtils.getRealPathFromUri(context, uri);
            String compressed = CompressUtils.compressToWebp(path);
            // A null value is reported whenever CompressUtils handed back the input path itself
            // rather than a new file.
            call.onCallback(uri.toString(), compressed.equals(path) ? null : compressed);
        }
    }
}
