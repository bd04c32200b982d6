/*
 * Carries one nullable voice signature text through a plain getter and setter, with no checks.
 */
package com.raldera.bwsc.bean;

public class VoiceSignTextBean {

    private String voiceSignaturesText;

    public String getVoiceSignaturesText() {
        return voiceSignaturesText;
    }

    public void setVoiceSignaturesText(String voiceSignaturesText) {
        this.voiceSignaturesText = voiceSignaturesText;
    }
}
