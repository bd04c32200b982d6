/*
 * Presenter for RealPersonAuthNormalActivity that supplies an EmptyModel and defines no requests
 * of its own.
 */
package com.raldera.bwsc.profile.presenter.normal;

import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.profile.view.normal.RealPersonAuthNormalActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RealPersonAuthNormalPresenter extends BasePresenter<EmptyModel, RealPersonAuthNormalActivity> {

    private static final Logger log = LoggerFactory.getLogger(RealPersonAuthNormalPresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        // A new EmptyModel is built around this presenter on each call.
        return new EmptyModel(this);
    }
}
