/*
 * Base for the ciphers here: every public encrypt and decrypt overload narrows to the two abstract
 * internal methods, filling in a start position of 0 and deriving sizes the caller leaves out.
 * Subclasses supply only the chunk transform and the size rules from ICipher.
 */
package com.kk.io.security;

@SuppressWarnings("unused")
public abstract class BaseCipher implements ICipher {
    /**
     * One static switch for verbose logging in every subclass, so setting it affects all cipher
     * instances at once.
     */
    public static boolean DEBUG = false;

    /**
     * Holds the runtime subclass's simple name, so log lines name the concrete cipher rather than
     * this base.
     */
    protected final String TAG = getClass().getSimpleName();

    protected abstract byte[] encryptInternal(long fileStartPosition, byte[] source,
                                              int offset, int length, long allSize, int blockSize)
            throws Exception;

    protected abstract byte[] decryptInternal(long fileStartPosition, byte[] source,
                                              int offset, int length, long allSize, int blockSize)
            throws Exception;

    @Override
    public byte[] encrypt(byte[] data) throws Exception {
        // Treats the whole array as the complete plaintext, so its length doubles as the total
        // size passed to the size rules.
        return encrypt(data, 0, data.length, data.length, getEncryptBlockSize(data.length));
    }

    @Override
    public byte[] encrypt(byte[] srcData, int offset, int length, long srcAllSize, int blockSize)
            throws Exception {
        return encrypt(0, srcData, offset, length, srcAllSize, blockSize);
    }

    @Override
    public byte[] encrypt(long fileStartPosition, byte[] srcData, int offset, int length,
                          long srcAllSize, int blockSize) throws Exception {
        return encryptInternal(fileStartPosition, srcData, offset, length, srcAllSize, blockSize);
    }

    @Override
    public byte[] decrypt(byte[] data, long srcAllSize) throws Exception {
        // The decrypt chunk size is derived from the encrypt chunk size chosen for the original
        // total size, so both directions cut the data at matching boundaries.
        return decrypt(0, data, 0, data.length, srcAllSize, getDecryptBlockSize(
                getEncryptBlockSize(srcAllSize)));
    }

    @Override
    public byte[] decrypt(byte[] data, int offset, int length, long srcAllSize,
                          int blockSize) throws Exception {
        return decrypt(0, data, offset, length, srcAllSize, blockSize);
    }

    @Override
    public byte[] decrypt(long fileStartPosition, byte[] srcData, int offset, int length,
                          long srcAllSize, int blockSize) throws Exception {
        return decryptInternal(fileStartPosition, srcData, offset, length, srcAllSize, blockSize);
    }
}
