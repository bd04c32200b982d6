/*
 * Liveness check request body pairing an album image with a camera-captured face image.
 */
package com.raldera.bwsc.bean;

import java.io.Serializable;

import lombok.Data;
import com.google.gson.annotations.SerializedName;

/**
 * 活体检测请求体
 */

@Data
public class LiveDetectionRequest implements Serializable {
    /**
     * Gson sends this under uploadImage.
     */
    @SerializedName("uploadImage")
    private String selected; // 手机相册中选择的图片
    /**
     * Sent under collectImage.
     */
    @SerializedName("collectImage")
    private String captured; // 相机拍摄到的人脸图片
}
