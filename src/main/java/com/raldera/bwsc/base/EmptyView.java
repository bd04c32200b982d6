/*
 * Marker view interface that adds nothing to BaseView.
 */
package com.raldera.bwsc.base;


public interface EmptyView extends BaseView {
}
