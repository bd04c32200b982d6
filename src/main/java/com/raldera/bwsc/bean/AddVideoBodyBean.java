package com.raldera.bwsc.bean;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AddVideoBodyBean {
    private String photo;

    public AddVideoBodyBean() {
    }

    public AddVideoBodyBean(String photo) {
        this.photo = photo;
    }
}
