package com.raldera.bwsc.base;

import unnamed.BaseView;

/**
 * View interface that adds nothing to BaseView.
 */
public interface EmptyView extends BaseView {
}
