package com.raldera.bwsc.bean;

/**
 * Request body naming a message receiver by id and a gift, to send before the message.
 */
public class PurchaseBeforeSendMsgBody {

    private String receiverHxId;
    /**
     * Boxed Integer, so it may be null; the constructor and setter pass it through unchecked.
     */
    private Integer giftId;

    /**
     * Neither argument is checked for null.
     */
    public PurchaseBeforeSendMsgBody(String receiverHxId, Integer giftId) {
        this.receiverHxId = receiverHxId;
        this.giftId = giftId;
    }

    public Integer getGiftId() {
        return giftId;
    }

    public String getReceiverHxId() {
        return receiverHxId;
    }

    public void setGiftId(Integer giftId) {
        this.giftId = giftId;
    }

    public void setReceiverHxId(String receiverHxId) {
        this.receiverHxId = receiverHxId;
    }
}
