/*
 * Triple DES in ECB mode with no JCE padding, built on NoPaddingCipher: plaintext is processed in
 * 56000-byte chunks, and a short last chunk is zero-padded to a multiple of 24 bytes. The key is
 * derived once from the key string and cached. getEncryptAllSize predicts the output length that
 * this padding produces.
 */
package com.kk.io.security;

import java.security.InvalidKeyException;
import java.security.Key;

import javax.crypto.spec.SecretKeySpec;

@SuppressWarnings("unused")
public class ThreeDES extends NoPaddingCipher implements ICipher {

    private final static String TRANSFORMATION = "DESede/ECB/NoPadding";
    private static final String ALGORITHM = "DESede";
    public static final FileHead HEAD = new FileHead('C', 'S', '0', '6');
    private static final int BLOCK_NUM = 24;
    public static final int BLOCK_ENCRYPT_DATA_LEN = 56000;

    private final String key1;
    private Key mKey;

    private ThreeDES(String key1) {
        this.key1 = key1;
    }

    public static ThreeDES getInstance(String keys) {
        return new ThreeDES(keys);
    }

    @Override
    public String getName() {
        return ALGORITHM;
    }

    @Override
    public Key getKey() throws InvalidKeyException {
        if (mKey == null) {
            try {
                // The 24-byte key is the first 16 bytes of the digest followed by bytes 8 to 15 a
                // second time.
                byte[] key1Data = MD5.md5String16(key1);
                byte[] key = new byte[24];
                System.arraycopy(key1Data, 0, key, 0, 16);
                System.arraycopy(key1Data, 8, key, 16, 8);
                mKey = new SecretKeySpec(key, ALGORITHM);
            } catch (Throwable ignore) {
                // Any failure while building the key surfaces as InvalidKeyException, and the
                // cause is dropped.
                throw new InvalidKeyException("don't support " + ALGORITHM);
            }
        }
        return mKey;
    }

    @Override
    public FileHead getFileHead() {
        return HEAD;
    }

    @Override
    public String getTransformation() {
        return TRANSFORMATION;
    }

    @Override
    protected byte[] addPadding(byte[] data, int offset, int length, long allSize,
                                long fileBlockStartPosition, int blockSize) {
        // A tail that is already aligned goes unpadded through the base method.
        if (length % BLOCK_NUM == 0) {
            return super.addPadding(data, offset, length, allSize, fileBlockStartPosition, blockSize);
        }

        // The rest is filled with zero bytes; for example, a 50-byte tail becomes 72 bytes.
        byte[] result = new byte[(length / BLOCK_NUM + 1) * BLOCK_NUM];
        System.arraycopy(data, offset, result, 0, length);
        return result;
    }

    @Override
    public int getDecryptBlockSize(int encryptBlockSize) {
        return BLOCK_ENCRYPT_DATA_LEN;
    }

    @Override
    public int getEncryptBlockSize(long allSize) {
        return BLOCK_ENCRYPT_DATA_LEN;
    }

    @Override
    public long getEncryptAllSize(long allSize) {
        // Example: allSize 56050 gives one full chunk and mod 50, which rounds up to 72, so the
        // result is 56072 plus the 16-byte header, 56088. For allSize 48, mod is 48 and needs no
        // rounding, giving 64.
        long num = allSize / BLOCK_ENCRYPT_DATA_LEN;
        int mod = (int) (allSize % BLOCK_ENCRYPT_DATA_LEN);
        if (mod % BLOCK_NUM == 0) {
            num = num * BLOCK_ENCRYPT_DATA_LEN + mod;
        } else {
            num = num * BLOCK_ENCRYPT_DATA_LEN + ((mod / BLOCK_NUM + 1) * BLOCK_NUM);
        }
        return num + HEAD_ALL_SIZE;// 数据长度不变，只是增加HEAD和ALL_SIZE
    }
}
