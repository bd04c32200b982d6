/*
 * One profile menu row: title, icon resource and click id. Lombok adds accessors; this constructor
 * is the only one.
 */
package com.raldera.bwsc.bean;

import lombok.Data;

@Data
public class ProfileBean {
    private String title; // 列表字段标题名称
    private int resourceID; // 列表字段对应图片资源 ID
    private int clickID; // 列表字段点击事件标识

    public ProfileBean(String title, int resourceID, int clickID) {
        this.title = title;
        this.resourceID = resourceID;
        this.clickID = clickID;
    }
}
