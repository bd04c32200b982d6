/*
 * Recognises encrypted content by its 16-byte header and builds the matching InputSource. A static
 * registry maps each ICipher.FileHead to a creator that builds a cipher from a key. parse reads
 * the header, looks up the creator, and extracts the block size and the original data size.
 * openFile and openURL wrap a file or network source in EncryptInputSource when a cipher is found,
 * and otherwise return the raw source. writeHeadBytes produces the header layout that parse reads
 * back and is shared by EncryptInputStream and EncryptOutputStream.
 */
package com.kk.io;

import com.kk.io.data.IDataSource;
import com.kk.io.security.AES;
import com.kk.io.security.DES;
import com.kk.io.security.DESOld;
import com.kk.io.security.ICipher;
import com.kk.io.security.SwapEncrypt;
import com.kk.io.security.ThreeDES;
import com.kk.io.source.CacheInputSource;
import com.kk.io.source.EncryptInputSource;
import com.kk.io.source.FileInputSource;
import com.kk.io.source.InputSource;
import com.kk.io.source.NetworkInputSource;
import com.kk.io.util.ByteUtil;
import com.kk.io.util.Slog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class InputSourceFactory {
    private final static String TAG = "InputSourceFactory";
    public static boolean DEBUG = false;

    /**
     * A concurrent map, so ciphers can be registered while other threads parse; registering the
     * same head again replaces its creator.
     */
    private static final Map<ICipher.FileHead, IChipICipherCreator> CREATOR_MAP = new ConcurrentHashMap<>();

    public static void register(ICipher.FileHead head, IChipICipherCreator creator){
        CREATOR_MAP.put(head, creator);
    }

    static {
        register(SwapEncrypt.HEAD, SwapEncrypt::getInstance);
        register(DES.HEAD, DES::getInstance);
        register(AES.HEAD, AES::getInstance);
        register(DESOld.HEAD, DESOld::getInstance);
        register(ThreeDES.HEAD, ThreeDES::getInstance);
    }

    public interface IChipICipherCreator{
        ICipher create(String key);
    }


    /**
     * The stream opened here only serves to read the header and is closed on return; the returned
     * source is built from the File itself.
     */
    public static InputSource openFile(File file, String key) throws IOException {
        try (InputStream is = new FileInputStream(file)) {
            final Holder holder = parse(is, key, file.length());
            final FileInputSource fileInputSource = new FileInputSource(file);
            if(holder.provider == null){
                return fileInputSource;
            }
            return new EncryptInputSource(fileInputSource, holder.provider, holder.originSize);
        }
    }

    public static InputSource decrypt(IDataSource dataSource, String key) throws IOException {
        return openURL(dataSource, key);
    }

    /**
     * The plaintext size written into the header and given to the cipher is whatever
     * is.available() reports at this call.
     */
    public static InputStream encrypt(InputStream is, ICipher dataProvider) throws IOException {
        return new EncryptInputStream(dataProvider, is.available(), is);
    }


    public static InputSource openURL(IDataSource dataProvider, String key) throws IOException {
        return openURL(dataProvider, key, null, null);
    }

    public static InputSource openURL(IDataSource dataProvider, String key, File cacheFile, File outFile) throws IOException {
        // Only the first 16 bytes are fetched to identify the cipher, while contentLength from the
        // same reply sizes the network source.
        final IDataSource.RemoteInfo remoteInfo = dataProvider.readInfo(16, key);
        if(remoteInfo == null){
            throw new IOException("read bytes[16] error:" + dataProvider);
        }
        Holder holder = parse(remoteInfo.data, key, remoteInfo.contentLength);
        InputSource networkInputSource = new NetworkInputSource(
                dataProvider,
                remoteInfo.contentLength);
        // The cache layer wraps the network source below any decryption layer, so it sees the
        // bytes as fetched.
        if(cacheFile != null){
            networkInputSource = new CacheInputSource(
                    networkInputSource,
                    remoteInfo.contentLength,
                    cacheFile
            );
        }
        if(holder.provider == null){
            return networkInputSource;
        }
        final EncryptInputSource encryptInputSource = new EncryptInputSource(networkInputSource, holder.provider, holder.originSize);
        if(outFile != null){
            encryptInputSource.setOutFile(outFile);
        }
        return encryptInputSource;
    }

    public static NetworkInputSource openNetworkInputSource(IDataSource dataSource) throws IOException {
        return NetworkInputSource.open(dataSource);
    }


    /**
     * Uses a single read call, so a stream that returns fewer than 16 bytes at once is treated as
     * unencrypted. An IOException also yields a Holder without a cipher.
     */
    public static Holder parse(InputStream is, String key, long contentLength){
        final byte[] head = new byte[16];
        int readed = 0;
        try {
            readed = is.read(head);
        } catch (IOException e) {
            e.printStackTrace();
            return new Holder(null, 0);
        }
        if(readed != 16){
            return new Holder(head, readed);
        }
        return parse(head, key, contentLength);
    }

    private static Holder parse(byte[] head, String key, long contentLength) {
        if(head == null || head.length == 0){
            return new Holder(head, 0);
        }
        final int readed = head.length;
        // Without a key no cipher can be built, so the content is treated as plain and the raw
        // head is returned.
        if(key == null){
            return new Holder(head, readed);
        }
        if(DEBUG)Slog.d(TAG, "parse head:%d", head.length);
        final ICipher.FileHead fileHead = new ICipher.FileHead(head);
        final IChipICipherCreator dataProviderCreator = CREATOR_MAP.get(fileHead);
        if(dataProviderCreator == null){
            Slog.w(TAG, "not found provider:" + ByteUtil.toHexString(head));
            return new Holder(head, readed);
        }

        final ICipher dataProvider = dataProviderCreator.create(key);
        int blockSize;
        long originSize;
        // For DESOld headers, the original size is read as a long from offset 4 and the block size
        // comes from the cipher. For other headers, the block size is read as an int at offset 4
        // and the original size as a long at offset 8, matching the order writeHeadBytes uses.
        if(dataProvider instanceof DESOld){
            blockSize = dataProvider.getDecryptBlockSize(0);
            originSize = ByteUtil.bytesToLong(head, 4);
        }
        else{
            blockSize = ByteUtil.bytesToInt(head, 4);
            originSize = ByteUtil.bytesToLong(head, 8);
        }
        if(DEBUG)Slog.d(TAG, "provider:%s blockSize:%d, originSize=%d, contentLength=%d",
                dataProvider.getName(), blockSize, originSize, contentLength);
        return new Holder(dataProvider, originSize, blockSize, head, readed);
    }


    /**
     * Result of parse: provider is null when the content is not recognised as encrypted, and data
     * and dataSize keep the raw header bytes and how many were read.
     */
    public static class Holder{
        public final ICipher provider;
        public final int blockSize;
        public final byte[] data;
        public final int dataSize;
        public final long originSize;

        public Holder(byte[] data, int dataSize) {
            this(null, 0, 0, data, dataSize);
        }

        public Holder(ICipher provider, long originSize, int blockSize, byte[] data, int dataSize) {
            this.provider = provider;
            this.originSize = originSize;
            this.blockSize = blockSize;
            this.data = data;
            this.dataSize = dataSize;
        }
    }

    /**
     * Writes the first 4 bytes of the cipher's file head, then the block size (skipped for
     * DESOld), then the original size. I/O errors are rethrown unchecked so the EncryptInputStream
     * constructor can call this without declaring IOException. Returns the constant 16, which
     * EncryptOutputStream takes as its starting output count.
     */
    public static int writeHeadBytes(OutputStream os, ICipher dataProvider, long fileSize, int blockSize){
        try {
            os.write(dataProvider.getFileHead().getHead(), 0, 4);
            if(!(dataProvider instanceof DESOld)) {
                os.write(ByteUtil.intToBytes(blockSize));
            }
            os.write(ByteUtil.longToBytes(fileSize));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return 16;
    }

}
