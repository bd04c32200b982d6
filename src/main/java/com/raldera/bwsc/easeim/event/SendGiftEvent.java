/*
 * Holds the same four gift fields as ReceiveGiftEvent (id, name, giftPtoto and integer price) for
 * a sent gift. The two classes share no supertype, so code cannot treat them as one type.
 */
package com.raldera.bwsc.easeim.event;

public class SendGiftEvent {
    private int giftId;
    private String giftName;
    private String giftPtoto;
    private int giftPrice;

    /**
     * Same argument order as ReceiveGiftEvent; the two String arguments can be swapped without a
     * compile error.
     */
    public SendGiftEvent(int giftId, String giftName, String giftPtoto, int giftPrice){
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
