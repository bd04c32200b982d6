/*
 * Wraps a home user record with a layout type so a multi-type list adapter can pick a row layout
 * through getItemType.
 */
package com.raldera.bwsc.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HomeUserEntity implements MultiItemEntity {
    /**
     * Item types for users without and with VIP; the constructor and setItemType accept any int
     * unchecked.
     */
    public static final int TYPE_NO_VIP = 0;
    public static final int TYPE_HAVE_VIP = 1;

    private HomeUserBaseBean.DataDTO dataDTO;
    private int itemType;

    public HomeUserEntity(HomeUserBaseBean.DataDTO dataDTO, int itemType) {
        this.dataDTO = dataDTO;
        this.itemType = itemType;
    }

    public HomeUserBaseBean.DataDTO getDataDTO() {
        return dataDTO;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setDataDTO(HomeUserBaseBean.DataDTO dataDTO) {
        this.dataDTO = dataDTO;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
