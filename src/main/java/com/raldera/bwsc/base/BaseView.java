package com.raldera.bwsc.base;

/**
 * Marker interface with no members; it declares no view callbacks.
 */
public interface BaseView {
}
