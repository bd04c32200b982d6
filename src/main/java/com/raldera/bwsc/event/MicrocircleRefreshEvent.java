package com.raldera.bwsc.event;

/**
 * Posted after a VIP purchase: the Weimi circle list reloads.
 */
public class MicrocircleRefreshEvent {
}
