package com.raldera.bwsc.base;

/**
 * View side of a presenter: an error callback and a teardown hook, both optional.
 */
public interface BaseView {

    default void reponseError(String msg) {
    }

    default void destroy() {
    }
}
