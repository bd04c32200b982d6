/*
 * An empty class with no fields: an instance carries nothing beyond its type.
 */
package com.raldera.bwsc.event;

public class RechargeVipEvent {
    public RechargeVipEvent() {
    }
}
