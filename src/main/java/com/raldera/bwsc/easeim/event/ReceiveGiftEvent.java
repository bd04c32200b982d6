/*
 * Holds the id, name, giftPtoto string and integer price of a received gift as a mutable value
 * object; the constructor fills all four and each has its own getter and setter.
 */
package com.raldera.bwsc.easeim.event;

public class ReceiveGiftEvent {

    private int giftId;
    private String giftName;
    private String giftPtoto;
    private int giftPrice;

    /**
     * Order is id, name, giftPtoto, price; name and giftPtoto are both Strings, so swapping them
     * still compiles.
     */
    public ReceiveGiftEvent(int giftId, String giftName, String giftPtoto, int giftPrice){
        this.giftId = giftId;
        this.giftName = giftName;
        this.giftPtoto = giftPtoto;
        this.giftPrice = giftPrice;
    }

    public int getGiftId() {
        return giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getGiftPrice() {
        return giftPrice;
    }

    public String getGiftPtoto() {
        return giftPtoto;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftPrice(int giftPrice) {
        this.giftPrice = giftPrice;
    }

    public void setGiftPtoto(String giftPtoto) {
        this.giftPtoto = giftPtoto;
    }
}
