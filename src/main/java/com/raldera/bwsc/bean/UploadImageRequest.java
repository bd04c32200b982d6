/*
 * Wraps a single image string as a serializable request body that Gson writes under the key
 * uploadImage; the value is set at construction and can be replaced through the setter.
 */
package com.raldera.bwsc.bean;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class UploadImageRequest implements Serializable {

    @SerializedName("uploadImage")
    private String uploadImage;

    public UploadImageRequest(String uploadImage) {
        this.uploadImage = uploadImage;
    }

    public String getUploadImage() {
        return uploadImage;
    }

    public void setUploadImage(String uploadImage) {
        this.uploadImage = uploadImage;
    }


}
