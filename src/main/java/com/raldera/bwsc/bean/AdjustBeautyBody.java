/*
 * Mutable holder for three float beauty values: ruddy, whitening and buffing. The constructor sets
 * all three, and each has a plain getter and setter with no range checks.
 */
package com.raldera.bwsc.bean;

public class AdjustBeautyBody {
    private float ruddy;
    private float whitening;
    private float buffing;

    /**
     * Argument order is ruddy, whitening, buffing.
     */
    public AdjustBeautyBody(float ruddy, float whitening, float buffing) {
        this.ruddy = ruddy;
        this.whitening = whitening;
        this.buffing = buffing;
    }

    public float getBuffing() {
        return buffing;
    }

    public float getRuddy() {
        return ruddy;
    }

    public float getWhitening() {
        return whitening;
    }

    public void setBuffing(float buffing) {
        this.buffing = buffing;
    }

    public void setRuddy(float ruddy) {
        this.ruddy = ruddy;
    }

    public void setWhitening(float whitening) {
        this.whitening = whitening;
    }

}
