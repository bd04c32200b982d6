package com.raldera.bwsc.oss;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.kk.io.InputSourceFactory;
import com.kk.io.data.HttpDataSource;
import com.kk.io.util.Slog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OssFileFactory implements ModelLoaderFactory<String, InputStream> {

    private static final String TAG = "Glide_oss";
    private static final Logger log = LoggerFactory.getLogger(OssFileFactory.class);


    public static boolean isOssUri(String uri) {
        return uri.startsWith(OssFile.PREFIX) || uri.startsWith(OssFile.THUMBNAIL_PREFIX);
    }

    public static boolean isOssHttpUri(String uri) {
        // Matches ".encrypted" anywhere in the string, not only in http URLs.
        return uri.contains(".encrypted");
    }

    @Override
    public ModelLoader<String, InputStream> build(MultiModelLoaderFactory multiFactory) {
        return new ModelLoader<String, InputStream>() {
            @Override
            public LoadData<InputStream> buildLoadData(String uri, int width, int height, Options options) {
                // Width, height and options are ignored; the fetcher always loads the full source.
                return new LoadData<>(getKeyByUri(uri), new MyDataFetcher(uri));
            }

            @Override
            public boolean handles(String uri) {
                return isOssUri(uri) || isOssHttpUri(uri);
            }
        };
    }

    @Override
    public void teardown() {
    }

    /**
     * ObjectKey compares by the string's equality, so Glide reuses a cached result only for an
     * identical URI.
     */
    public static Key getKeyByUri(String uri) {
        return new ObjectKey(uri);
    }

    /**
     * Created per load; holds the opened stream so cleanup can close it afterwards.
     */
    private static class MyDataFetcher implements DataFetcher<InputStream> {
        private final String objectKey;
        private final String userId;
        private final String uri;
        private InputStream stream;

        public MyDataFetcher(String uri) {
            log.info("loadData  MyDataFetcher uri:" + uri);
            this.objectKey = OssFile.getObjectByUri(uri);
            // The user id is passed to every InputSourceFactory open call made for this load.
            this.userId = FileData.getUserId(objectKey);
            this.uri = uri;
            log.info("loadData  objectKey:" + objectKey);
            log.info("loadData  userId:" + userId);
            log.info("loadData      uri:" + uri);
        }

        @Override
        public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
            try {
                InputStream in;
                log.info("whTestTTTtemp：是否视频文件" + FileUtil.IsViedeoType(objectKey));
                // The video check runs first, so a video http URL gets the thumbnail with its full
                // URI, query text included.
                if (FileUtil.IsViedeoType(objectKey)) {
                    in = OssThumbnailUtils.getVideoThumbnail(uri, userId);
                } else if (uri.startsWith("http")) {
                    // 去掉图片处理参数
                    String newUri = uri;
                    if (newUri.contains("?x-oss-process")) {
                        String[] split = newUri.split("\\?x-oss-process");
                        if (split.length > 0) {
                            newUri = split[0];
                        }

                    }
                    log.info("whTestTTTtemp：" + newUri);

                    in = InputSourceFactory.openURL(new HttpDataSource(newUri), userId);
                } else {
                    in = InputSourceFactory.openFile(new File(objectKey), userId);
                }
                log.info("whTestTTT" + in);
                // Any branch may return null, and each null is reported to Glide as a load
                // failure.
                if (in == null) {
                    callback.onLoadFailed(new IOException("download file error"));
                } else {
                    // Kept so cleanup can close the stream once Glide has finished with it.
                    stream = in;
                    callback.onDataReady(in);
                }
            } catch (Exception e) {
                Slog.w(TAG, e, "load objectKey:" + objectKey);
                callback.onLoadFailed(e);
            }
        }

        @Override
        public void cleanup() {
            // Set to null after closing, so a second cleanup call does nothing.
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    Slog.w(TAG, e, "close objectKey:" + objectKey);
                }
                stream = null;
            }
        }

        @Override
        public void cancel() {
        }

        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @Override
        public DataSource getDataSource() {
            // Glide treats the result as remote data when it decides what to cache on disk.
            return DataSource.REMOTE;
        }
    }
}
