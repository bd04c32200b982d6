/*
 * Wraps one CharmLevelBean.DataDTO with a list item type, which a multi-type adapter reads through
 * getItemType to choose a layout.
 */
package com.raldera.bwsc.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CharmLevelEntity implements MultiItemEntity {

    /**
     * The constructor does not check that itemType is TYPE_ONE or TYPE_OTHER; any int is stored
     * and returned.
     */
    public static final int TYPE_ONE = 0;
    public static final int TYPE_OTHER = 1;
    private int itemType;
    private CharmLevelBean.DataDTO dataDTO;


    public CharmLevelEntity(CharmLevelBean.DataDTO dataDTO, int itemType) {
        this.dataDTO = dataDTO;
        this.itemType = itemType;
    }

    public CharmLevelBean.DataDTO getDataDTO() {
        return dataDTO;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setDataDTO(CharmLevelBean.DataDTO dataDTO) {
        this.dataDTO = dataDTO;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
