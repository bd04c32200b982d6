/*
 * Carries a name, ID card number and ID card photo value as one serializable request body, with
 * Gson writing each field under its annotated key.
 */
package com.raldera.bwsc.bean;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class RealNameVerifyBody implements Serializable {
    @SerializedName("name")
    private String name;

    @SerializedName("idCardNumber")
    private String id;

    /**
     * Serialized under idCardPhoto, not under url.
     */
    @SerializedName("idCardPhoto")
    private String url;

    public RealNameVerifyBody(String name, String id, String url) {
        this.name = name;
        this.id = id;
        this.url = url;
    }
}
