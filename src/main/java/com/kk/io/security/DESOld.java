package com.kk.io.security;

/**
 * The older DES files: the same cipher, a head without the block size (magic, then the original
 * length), and the fixed block size.
 */
public class DESOld extends DES {

    public static final FileHead HEAD = new FileHead('C', 'S', '0', '3');

    private DESOld(String key) {
        super(key);
    }

    public static DESOld getInstance(String keys) {
        return new DESOld(keys);
    }

    @Override
    public FileHead getFileHead() {
        return HEAD;
    }
}
