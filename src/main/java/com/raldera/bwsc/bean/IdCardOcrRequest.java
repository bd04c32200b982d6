/*
 * Request body that sends an ID card photo reference for text recognition.
 */
package com.raldera.bwsc.bean;

import java.io.Serializable;

import lombok.Data;
import com.google.gson.annotations.SerializedName;

@Data
public class IdCardOcrRequest implements Serializable {
    /**
     * Gson writes this field under the JSON key idCardPhoto, not url.
     */
    @SerializedName("idCardPhoto")
    private String url;
}
