package com.kk.io.cache;

import java.io.Closeable;
import java.io.IOException;

/**
 * Exposes a CacheFile together with its flush, reset and completion checks. It is Closeable, so
 * the holder can release it with try-with-resources.
 */
public interface ICacheHost extends Closeable {
    /**
     * 获取文件的缓存
     *
     * @return CacheFile
     */
    CacheFile getCacheFile();

    /**
     * 等待缓存写入，若此时有数据未写入时，主动去刷新
     *
     * @return CacheFile
     * @throws IOException
     */
    CacheFile waitCacheWrite() throws IOException;

    /**
     * 重置 Cache Config
     *
     * @return CacheFile
     * @throws IOException
     */
    CacheFile resetDownloadConfig() throws IOException;

    /**
     * 检查是否缓存完成
     *
     * @return 是否完成
     */
    boolean isCompleted();

    long getLastCachePosition();
}
