/*
 * Carries the outcome of an outgoing call as five independent flags plus two integers, a reason
 * code and a call version. The constructor sets all of them, and each can be replaced through its
 * own setter. No flag excludes another, so a reader must test each one it cares about.
 */
package com.raldera.bwsc.easeim.event;

public class CallSentEvent {
    private boolean refuse;
    private boolean busy;
    private boolean videoToVoice;
    private boolean hangUp;
    private boolean systemError;
    private int reasonID;
    /**
     * Stored and returned exactly as given; nothing here validates or compares versions.
     */
    private int callVersion;

    /**
     * The two trailing ints are reasonID then callVersion; swapping them still compiles, so match
     * this order at every call site.
     */
    public CallSentEvent(boolean refuse, boolean busy, boolean videoToVoice, boolean hangUp, boolean systemError, int reasonID, int callVersion) {
        this.refuse = refuse;
        this.busy = busy;
        this.videoToVoice = videoToVoice;
        this.hangUp = hangUp;
        this.systemError = systemError;
        this.reasonID = reasonID;
        this.callVersion = callVersion;
    }

    public int getCallVersion() {
        return callVersion;
    }

    public int getReasonID() {
        return reasonID;
    }

    public boolean isBusy() {
        return busy;
    }

    public boolean isHangUp() {
        return hangUp;
    }

    public boolean isRefuse() {
        return refuse;
    }

    public boolean isSystemError() {
        return systemError;
    }

    public boolean isVideoToVoice() {
        return videoToVoice;
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    public void setCallVersion(int callVersion) {
        this.callVersion = callVersion;
    }

    public void setHangUp(boolean hangUp) {
        this.hangUp = hangUp;
    }

    public void setReasonID(int reasonID) {
        this.reasonID = reasonID;
    }

    public void setRefuse(boolean refuse) {
        this.refuse = refuse;
    }

    public void setSystemError(boolean systemError) {
        this.systemError = systemError;
    }

    public void setVideoToVoice(boolean videoToVoice) {
        this.videoToVoice = videoToVoice;
    }
}
