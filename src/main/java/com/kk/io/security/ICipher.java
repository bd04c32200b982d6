/*
 * Contract for ciphers over file data: encryption and decryption by chunk with an absolute start
 * position and a plaintext total size, size rules for chunking and output length, and a four-byte
 * tag each cipher reports through getFileHead. The constants describe a 16-byte header whose first
 * four bytes hold that tag; isValid matches the tag against the start of a byte array.
 */
package com.kk.io.security;

import java.util.Arrays;

@SuppressWarnings("unused")
public interface ICipher {
    int HEAD_ALL_SIZE = 16;
    int HEAD_TYPE_SIZE = 4;
    /**
     * Offset 4, directly after the four tag bytes.
     */
    int HEAD_BLOCK_SIZE_INDEX = HEAD_TYPE_SIZE;
    /**
     * Offset 8, the four bytes after the block-size slot.
     */
    int HEAD_ORIGIN_SIZE_INDEX = HEAD_TYPE_SIZE + 4;

    String getName();

    FileHead getFileHead();

    byte[] encrypt(byte[] srcData) throws Exception;

    byte[] encrypt(byte[] data, int offset, int length, long allSize, int blockSize) throws Exception;

    byte[] encrypt(long fileBlockStartPosition, byte[] data, int offset, int length, long allSize,
                   int blockSize) throws Exception;

    byte[] decrypt(byte[] srcData, long allSize) throws Exception;

    byte[] decrypt(byte[] data, int offset, int length, long allSize, int blockSize) throws Exception;

    byte[] decrypt(long fileBlockStartPosition, byte[] srcData, int offset, int length, long allSize,
                   int blockSize) throws Exception;

    int getDecryptBlockSize(int encryptBlockSize);

    /**
     * Chunk length to cut plaintext into for a source of the given total size.
     */
    int getEncryptBlockSize(long allSize);

    /**
     * Output length for a plaintext of that size; the implementations here include HEAD_ALL_SIZE
     * in it.
     */
    long getEncryptAllSize(long allSize);

    /**
     * Four-byte type tag that is compared by content.
     */
    class FileHead {
        private final byte[] head;

        /**
         * Each char is narrowed to its low byte.
         */
        public FileHead(char head0, char head1, char head2, char head3) {
            this.head = new byte[HEAD_TYPE_SIZE];
            this.head[0] = (byte) head0;
            this.head[1] = (byte) head1;
            this.head[2] = (byte) head2;
            this.head[3] = (byte) head3;
        }

        /**
         * Copies only the first four bytes; an array shorter than four throws
         * ArrayIndexOutOfBoundsException.
         */
        public FileHead(byte[] bytes) {
            this.head = new byte[HEAD_TYPE_SIZE];
            this.head[0] = bytes[0];
            this.head[1] = bytes[1];
            this.head[2] = bytes[2];
            this.head[3] = bytes[3];
        }

        /**
         * Returns the internal array itself, so callers must not modify it.
         */
        public byte[] getHead() {
            return head;
        }

        /**
         * True only when data starts with the tag; arrays shorter than the tag are rejected before
         * any indexing.
         */
        public boolean isValid(byte[] data) {
            if (data.length < head.length) {
                return false;
            }
            for (int i = 0; i < head.length; i++) {
                if (head[i] != data[i]) {
                    return false;
                }
            }
            return true;
        }

        /**
         * Content-based equality and hash let separately built tags compare equal and serve as map
         * keys.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            FileHead fileHead = (FileHead) o;
            return Arrays.equals(head, fileHead.head);
        }

        @Override
        public int hashCode() {
            return Arrays.hashCode(head);
        }

        @Override
        public String toString() {
            return "FileHead{" +
                    "head=" + Arrays.toString(head) +
                    '}';
        }
    }
}
