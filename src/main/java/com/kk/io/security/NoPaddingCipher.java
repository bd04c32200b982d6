/*
 * Block-cipher base over javax.crypto: data is cut into chunks of blockSize, and each chunk goes
 * through its own doFinal call. One encrypt Cipher and one decrypt Cipher are built lazily and
 * reused for the object's life. On encryption a subclass may pad the short last chunk through
 * addPadding; on decryption removePadding trims the output so it never extends past the plaintext
 * total size. Subclasses provide the transformation string and the key.
 */
package com.kk.io.security;

import com.kk.io.util.Slog;

import java.io.ByteArrayOutputStream;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

abstract class NoPaddingCipher extends BaseCipher {

    public static final String SHA1PRNG = "SHA1PRNG";

    /**
     * Built on first use and then reused; doFinal resets the Cipher after each chunk, but a Cipher
     * keeps state, so one instance of this class should not be used from several threads at once.
     */
    private Cipher enCipher;
    private Cipher deCipher;

    public abstract String getTransformation();

    protected abstract Key getKey() throws InvalidKeyException;

    @Override
    protected byte[] encryptInternal(long fileStartPosition, byte[] source, int offset, int length,
                                     long allSize, int blockSize) throws Exception {
        return doFinalBlock(getEncryptCipher(), source, offset, length,
                allSize, fileStartPosition, blockSize, true);
    }

    @Override
    protected byte[] decryptInternal(long fileStartPosition, byte[] source, int offset, int length,
                                     long allSize, int blockSize) throws Exception {
        return doFinalBlock(getDecryptCipher(), source, offset, length,
                allSize, fileStartPosition, blockSize, false);
    }

    /**
     * fileBlockStartPosition is where this output begins in the plaintext. Example: allSize 100,
     * start 96 and 8 decrypted bytes give 104 > 100, so only the first 4 bytes are kept.
     */
    protected byte[] removePadding(byte[] data, long allSize, long fileBlockStartPosition,
                                   int blockSize) {
        if (data.length + fileBlockStartPosition > allSize) {
            return Arrays.copyOfRange(data, 0, (int) (allSize - fileBlockStartPosition));
        } else {
            return data;
        }
    }

    /**
     * Returning null makes doFinalBlock send the tail unpadded.
     */
    protected byte[] addPadding(byte[] data, int offset, int dataLen,
                                long allSize, long fileBlockStartPosition, int blockSize) {
        return null;
    }

    protected byte[] doFinalBlock(Cipher cipher, byte[] source, int offset, int length,
                                  long allSize, long fileBlockStartPosition, int blockSize,
                                  boolean isEncrypt) throws Exception {
        // A negative length is replaced by source.length, while offset is left as it is.
        if (length < 0) {
            length = source.length;
        }
        // Example: length 130 with blockSize 50 gives blockNum 2 and tail 30.
        int blockNum = length / blockSize;
        int tail = length % blockSize;
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        byte[] data;
        for (int i = 0; i < blockNum; i++) {
            int startIndex = offset + i * blockSize;
            if (DEBUG) {
                Slog.v(TAG, "doFinalBlock1:%d-%d", startIndex, startIndex + blockSize);
            }
            data = cipher.doFinal(source, startIndex, blockSize);
            // With no tail the last full chunk ends the data, so it is the only full chunk whose
            // output may need trimming.
            if (!isEncrypt && tail == 0 && i == blockNum - 1) {
                data = removePadding(data, allSize, fileBlockStartPosition, blockSize);
            }
            // Advances by the bytes actually kept, so a later removePadding sees the true
            // plaintext offset.
            fileBlockStartPosition += data.length;
            os.write(data);
        }
        if (tail > 0) {
            int startIndex = offset + length - tail;
            if (DEBUG) {
                Slog.d(TAG, "doFinalBlock2:%d-%d", startIndex, startIndex + tail);
            }
            byte[] datas = null;
            if (isEncrypt) {
                datas = addPadding(source, startIndex, tail, allSize, fileBlockStartPosition, blockSize);
            }
            // When the tail goes unpadded under a NoPadding transformation, it must already be a
            // multiple of the cipher's own block size, or doFinal throws
            // IllegalBlockSizeException.
            if (datas != null) {
                data = cipher.doFinal(datas, 0, datas.length);
            } else {
                data = cipher.doFinal(source, startIndex, tail);
            }
            if (!isEncrypt) {
                data = removePadding(data, allSize, fileBlockStartPosition, blockSize);
            }
            os.write(data);
        }

        return os.toByteArray();
    }

    protected Cipher getEncryptCipher() throws NoSuchAlgorithmException,
            NoSuchPaddingException,
            InvalidKeyException {
        if (enCipher == null) {
            enCipher = createCipher(getTransformation(), getKey(), true);
        }
        return enCipher;
    }

    protected Cipher getDecryptCipher() throws NoSuchAlgorithmException,
            NoSuchPaddingException,
            InvalidKeyException {
        if (deCipher == null) {
            deCipher = createCipher(getTransformation(), getKey(), false);
        }
        return deCipher;
    }

    /**
     * Cipher.getInstance resolves a provider for the transformation, and init binds the mode and
     * key once for all later calls.
     */
    private static Cipher createCipher(String transformation, Key key, boolean isEncrypt) throws
            NoSuchPaddingException,
            NoSuchAlgorithmException,
            InvalidKeyException {
        Cipher cipher = Cipher.getInstance(transformation);
        cipher.init(isEncrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, key);
        return cipher;
    }
}
