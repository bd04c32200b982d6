/*
 * Result of ID card recognition: number, name, image address and a validity flag.
 */
package com.raldera.bwsc.bean;

import java.io.Serializable;

import lombok.Data;
import com.google.gson.annotations.SerializedName;

@Data
public class IdCardOcrResponse implements Serializable {
    @SerializedName("id")
    private String id; // 身份证号码
    @SerializedName("name")
    private String name; // 姓名
    @SerializedName("url")
    private String url; //上传的身份证图像地址
    /**
     * Boxed Boolean, so null means the key was absent; Lombok names its getter getIsIdCard.
     */
    @SerializedName("isIdCard")
    private Boolean isIdCard; // 是否是身份证
}
