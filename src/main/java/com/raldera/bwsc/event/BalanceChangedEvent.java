package com.raldera.bwsc.event;

/**
 * Posted after a paid message was allowed: the gold balance changed.
 */
public class BalanceChangedEvent {
}
