package com.kk.io.security;

import java.security.InvalidKeyException;
import java.security.Key;
import java.util.Arrays;

import javax.crypto.spec.SecretKeySpec;

/**
 * DES in blocks of 8 bytes (ECB, zero-padded tail); the key is the MD5 of the key text.
 */
@SuppressWarnings("unused")
public class DES extends NoPaddingCipher implements ICipher {

    private final static String TRANSFORMATION = "DES/ECB/NoPadding";
    private static final String ALGORITHM = "DES";
    public static final FileHead HEAD = new FileHead('C', 'S', '0', '2');
    private static final int BLOCK_NUM = 8;
    public static final int BLOCK_ENCRYPT_DATA_LEN = 56000;

    private final String key1;
    private Key mKey;

    protected DES(String key1) {
        this.key1 = key1;
    }

    public static DES getInstance(String keys) {
        return new DES(keys);
    }

    @Override
    public String getName() {
        return ALGORITHM;
    }

    @Override
    public Key getKey() throws InvalidKeyException {
        if (mKey == null) {
            try {
                mKey = new SecretKeySpec(Arrays.copyOf(MD5.md5String16(key1), 8), ALGORITHM);
            } catch (Throwable ignore) {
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
        if (length % BLOCK_NUM == 0) {
            return super.addPadding(data, offset, length, allSize, fileBlockStartPosition, blockSize);
        }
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
        long num = allSize / BLOCK_ENCRYPT_DATA_LEN;
        int mod = (int) (allSize % BLOCK_ENCRYPT_DATA_LEN);
        if (mod % BLOCK_NUM != 0) {
            mod = (mod / BLOCK_NUM + 1) * BLOCK_NUM;
        }
        return num * BLOCK_ENCRYPT_DATA_LEN + mod + HEAD_ALL_SIZE;
    }
}
