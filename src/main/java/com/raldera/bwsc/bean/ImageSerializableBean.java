/*
 * Serializable photo record made of an Integer photoId, a photo string and an int photoFlag. No
 * serialVersionUID is declared, so changing the fields changes the derived id, and older
 * serialized copies then fail to load.
 */
package com.raldera.bwsc.bean;

import java.io.Serializable;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ImageSerializableBean implements Serializable {
    private Integer photoId;
    private String photo;
    private int photoFlag;

    public ImageSerializableBean() {
    }

    public ImageSerializableBean(Integer photoId, String photo, int photoFlag) {
        this.photoId = photoId;
        this.photo = photo;
        this.photoFlag = photoFlag;
    }
}
