package com.raldera.bwsc.event;

/**
 * Asks the running call service to put its floating window back to full size.
 */
public class ResetFloatViewEvent {
}
