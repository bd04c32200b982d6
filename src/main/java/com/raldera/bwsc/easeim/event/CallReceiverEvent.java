/*
 * Carries the outcome of an incoming call as four independent flags plus an integer reason code.
 * The constructor sets all of them, and each can be replaced through its own setter. Nothing ties
 * the flags together, so several can be true at once and a reader must check each one.
 */
package com.raldera.bwsc.easeim.event;

public class CallReceiverEvent {
    private boolean cancelCall;
    private boolean videoToVoice;
    private int reasonID;
    private boolean hangUp;
    private boolean systemError;

    /**
     * Argument order differs from field order: the reason code comes last, after the four flags.
     */
    public CallReceiverEvent(boolean cancelCall, boolean videoToVoice, boolean hangUp, boolean systemError, int reasonID) {
        this.cancelCall = cancelCall;
        this.videoToVoice = videoToVoice;
        this.hangUp = hangUp;
        this.systemError = systemError;
        this.reasonID = reasonID;
    }

    public int getReasonID() {
        return reasonID;
    }

    public boolean isCancelCall() {
        return cancelCall;
    }

    public boolean isHangUp() {
        return hangUp;
    }

    public boolean isSystemError() {
        return systemError;
    }

    public boolean isVideoToVoice() {
        return videoToVoice;
    }

    public void setCancelCall(boolean cancelCall) {
        this.cancelCall = cancelCall;
    }

    public void setHangUp(boolean hangUp) {
        this.hangUp = hangUp;
    }

    public void setReasonID(int reasonID) {
        this.reasonID = reasonID;
    }

    public void setSystemError(boolean systemError) {
        this.systemError = systemError;
    }

    public void setVideoToVoice(boolean videoToVoice) {
        this.videoToVoice = videoToVoice;
    }
}
