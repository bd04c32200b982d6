/*
 * Pairs a HomeBarrageBean.DataDTO with a view type so a multi-type list adapter can choose a
 * layout for each entry.
 */
package com.raldera.bwsc.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HomeBarrageEntity implements MultiItemEntity {

    private HomeBarrageBean.DataDTO dataDTO;
    /**
     * Returned by getItemType. The constructor and setter accept any int, not only the three TYPE_
     * constants below.
     */
    private int itemType;

    public static final int TYPE_SENT_GIFT = 0;
    public static final int TYPE_RECHARGE_VIP = 1;
    public static final int TYPE_VIP_LOGIN = 2;

    public HomeBarrageEntity(HomeBarrageBean.DataDTO dataDTO,int itemType){
        this.dataDTO = dataDTO;
        this.itemType = itemType;
    }

    public HomeBarrageBean.DataDTO getDataDTO() {
        return dataDTO;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setDataDTO(HomeBarrageBean.DataDTO dataDTO) {
        this.dataDTO = dataDTO;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
