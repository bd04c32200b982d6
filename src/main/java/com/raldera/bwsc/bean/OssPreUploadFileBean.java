/*
 * Describes one file by its name and an md5 string, plus an encrypted flag.
 */
package com.raldera.bwsc.bean;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class OssPreUploadFileBean {
    private String fileName;
    private String md5;
    private boolean encrypted;

    public OssPreUploadFileBean() {
    }

    /**
     * Leaves encrypted false, which is the same as calling the three-argument form with false.
     */
    public OssPreUploadFileBean(String fileName, String md5) {
        this.fileName = fileName;
        this.md5 = md5;
    }

    public OssPreUploadFileBean(String fileName, String md5, boolean encrypted) {
        this.fileName = fileName;
        this.md5 = md5;
        this.encrypted = encrypted;
    }
}
