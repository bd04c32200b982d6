/*
 * Contract for sources read by byte range; the file, byte-array and HTTP classes here implement
 * it. openRange returns a stream starting at start, and readInfo returns head data and total
 * length as a RemoteInfo.
 */
package com.kk.io.data;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public interface IDataSource {

    /**
     * 打开数据连接
     *
     * @param start 开始
     * @param end   结束，-1代表最后
     * @throws IOException 错误
     */
    InputStream openRange(long start, long end) throws IOException;

    /**
     * 读取信息
     *
     * @param headCheckSize 头检查
     * @param name          名字
     * @return 读取
     * @throws IOException 错误
     */
    RemoteInfo readInfo(int headCheckSize, String name) throws IOException;

    /**
     * Tells whether a gap of num bytes may be skipped; the file and array sources accept any
     * amount, and HTTP caps it at CacheConfig.NETWORK_SKIP_NUM.
     */
    boolean canSkipNum(long num);


     /**
      * Immutable result of readInfo. data is null when parsing found no provider; name is null
      * from the byte-array and HTTP sources.
      */
     class RemoteInfo {
        public final byte[] data;
        public final String name;
        public final long contentLength;

        public RemoteInfo(byte[] data, long contentLength) {
            this(data, contentLength, null);
        }

        public RemoteInfo(byte[] data, long contentLength, String name) {
            this.data = data;
            this.contentLength = contentLength;
            this.name = name;
        }

        @Override
        public String toString() {
            return "RemoteInfo{" + "data=" + Arrays.toString(data) + ", contentLength=" + contentLength + ", name='" + name + '\'' + '}';
        }
    }

}
