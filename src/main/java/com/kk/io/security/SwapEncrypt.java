/*
 * Position-keyed byte cipher: each byte is shifted by the key byte at its absolute file position
 * modulo the key length, with addition to encrypt and subtraction to decrypt, wrapping in byte
 * arithmetic. Because the shift depends only on position, any chunk can be processed on its own
 * given its start offset, and the output is as long as the input.
 */
package com.kk.io.security;

import com.kk.io.util.Slog;

import java.nio.charset.StandardCharsets;

@SuppressWarnings("unused")
public class SwapEncrypt extends BaseCipher implements ICipher {

    public static final FileHead HEAD = new FileHead('C', 'S', '0', '1');
    private static final int BLOCK_SIZE = 100000;
    private final byte[] mKeys;

    private SwapEncrypt(String keys) {
        // The key is the UTF-8 encoding of the string.
        this.mKeys = keys.getBytes(StandardCharsets.UTF_8);
    }

    public static SwapEncrypt getInstance(String keys) {
        return new SwapEncrypt(keys);
    }

    @Override
    public String getName() {
        return "SWAP";
    }

    @Override
    public FileHead getFileHead() {
        return HEAD;
    }

    @Override
    public byte[] encryptInternal(long fileStartPosition, byte[] source, int offset, int length,
                                  long allSize, int blockSize) {
        byte[] data = new byte[length];

        int position = 0;
        for (int i = offset; i < length + offset; i++) {
            // position + fileStartPosition is the byte's absolute offset, which selects the key
            // byte.
            data[position] = encryptInternal(source[i], position + fileStartPosition, mKeys);
            position++;
        }
        return data;
    }

    @Override
    public byte[] decryptInternal(long fileStartPosition, byte[] source, int offset, int length,
                                  long allSize, int blockSize) {
        long dataAllSize = fileStartPosition + length;
        // Cuts the output so it never runs past allSize; for example, start 90, length 20 and
        // allSize 100 give 10 bytes.
        if (dataAllSize > allSize) {
            Slog.e(TAG, "decryptInternal length error:%d > %d", dataAllSize, allSize);
            length = (int) (allSize - fileStartPosition);
        }
        byte[] data = new byte[length];
        int position = 0;
        for (int i = offset; i < length + offset; i++) {
            data[position] = decryptInternal(source[i], position + fileStartPosition, mKeys);
            position++;
        }
        return data;
    }

    private static byte encryptInternal(byte src, long position, byte[] keys) {
        // Example: key bytes 97 and 98, so position 3 uses 98; the value 10 becomes 108, and
        // decryptInternal subtracts 98 to get back 10.
        return (byte) (src + keys[(int) (position % keys.length)]);
    }

    private static byte decryptInternal(byte src, long position, byte[] keys) {
        return (byte) (src - keys[(int) (position % keys.length)]);
    }

    @Override
    public int getDecryptBlockSize(int encryptBlockSize) {
        // Fixed chunk size, independent of the inputs, so encryption and decryption cut the data
        // alike.
        return BLOCK_SIZE;
    }

    @Override
    public long getEncryptAllSize(long allSize) {
        return allSize + HEAD_ALL_SIZE;// 数据长度不变，只是增加HEAD和ALL_SIZE
    }

    @Override
    public int getEncryptBlockSize(long allSize) {
        return BLOCK_SIZE;
    }
}
