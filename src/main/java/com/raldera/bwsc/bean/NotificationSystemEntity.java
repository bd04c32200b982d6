package com.raldera.bwsc.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Wraps a system notification with a layout type for a multi-type list adapter, which calls
 * getItemType per row.
 */
public class NotificationSystemEntity implements MultiItemEntity {

    /**
     * Types run from 0 to 5; any other int can still be stored and returned.
     */
    public static final int TYPE_ONLY_TEXT = 0;// 仅文字
    public static final int TYPE_REGISTER = 1;// 注册
    public static final int TYPE_CHECK = 2;// 核实
    public static final int TYPE_PICTURE = 3;// 图片
    public static final int TYPE_VIDEO = 4;// 视频
    public static final int TYPE_VOICE = 5;// 语音

    private NotificationSystemBean.DataDTO dataDTO;
    private int itemType;

    /**
     * Both values are stored as given, with no check that itemType matches the notification's
     * content.
     */
    public NotificationSystemEntity(NotificationSystemBean.DataDTO dataDTO, int itemType) {
        this.dataDTO = dataDTO;
        this.itemType = itemType;
    }

    public NotificationSystemBean.DataDTO getDataDTO() {
        return dataDTO;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setDataDTO(NotificationSystemBean.DataDTO dataDTO) {
        this.dataDTO = dataDTO;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
