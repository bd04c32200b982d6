/*
 * Wraps a newest-post record with one of seven layout types, chosen from its content, for a
 * multi-type list adapter.
 */
package com.raldera.bwsc.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class NewestDynamicEntity implements MultiItemEntity {

    /**
     * The values run from 0 to 6; getItemType returns the stored value unchecked, so an int
     * outside this range matches no type here.
     */
    public static final int TYPE_NO_IMAGE = 0;// 无图动态
    public static final int TYPE_ONE_IMAGE = 1;// 一张图片动态
    public static final int TYPE_MORE_IMAGE = 2;// 多图动态
    public static final int TYPE_SIGNATURE = 3;// 个性签名动态
    public static final int TYPE_VIDEO = 4;// 视频动态
    public static final int TYPE_VISITING_CARD = 5;// 动态名片
    public static final int TYPE_BANNER = 6;// 动态 Banner

    private BbsNewestDynamicBean.DataDTO dataDTO;
    private int itemType;

    /**
     * The caller picks the type; the constructor does not read dataDTO to infer it.
     */
    public NewestDynamicEntity(BbsNewestDynamicBean.DataDTO dataDTO, int itemType) {
        this.dataDTO = dataDTO;
        this.itemType = itemType;
    }

    public BbsNewestDynamicBean.DataDTO getDataDTO() {
        return dataDTO;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setDataDTO(BbsNewestDynamicBean.DataDTO dataDTO) {
        this.dataDTO = dataDTO;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
