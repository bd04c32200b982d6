/*
 * Serializable photo record made of an int id, a type string and a photo string.
 */
package com.raldera.bwsc.bean;

import java.io.Serializable;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ImageSerializableBean2 implements Serializable {
    private int id;
    private String type;
    private String photo;

    /**
     * Declared explicitly because adding the three-argument constructor removes the implicit
     * no-argument one.
     */
    public ImageSerializableBean2() {
    }

    public ImageSerializableBean2(int id, String type, String photo) {
        this.id = id;
        this.type = type;
        this.photo = photo;
    }
}
