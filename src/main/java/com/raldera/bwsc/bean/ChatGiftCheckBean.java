/*
 * Pairs one GiftListBean.DataDTO with a mutable checked flag. As a Serializable type, serializing
 * it needs the wrapped DTO to be serializable or null.
 */
package com.raldera.bwsc.bean;

import java.io.Serializable;

public class ChatGiftCheckBean implements Serializable {

    private GiftListBean.DataDTO dataDTO;
    private boolean isCheck;

    public ChatGiftCheckBean(GiftListBean.DataDTO dataDTO, boolean isCheck) {
        this.dataDTO = dataDTO;
        this.isCheck = isCheck;
    }

    public GiftListBean.DataDTO getDataDTO() {
        return dataDTO;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setDataDTO(GiftListBean.DataDTO dataDTO) {
        this.dataDTO = dataDTO;
    }



}
