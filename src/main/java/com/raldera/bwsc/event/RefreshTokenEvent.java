package com.raldera.bwsc.event;

/**
 * Asks the running call service to renew its call token (and charge the next minute).
 */
public class RefreshTokenEvent {
}
