/*
 * Binds RealPersonAuthActivity to a presenter whose getModelInstance returns a new EmptyModel;
 * this class sends no requests of its own.
 */
package com.raldera.bwsc.profile.presenter;

import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.profile.view.RealPersonAuthActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RealPersonAuthPresenter extends BasePresenter<EmptyModel, RealPersonAuthActivity> {

    private static final Logger log = LoggerFactory.getLogger(RealPersonAuthPresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }
}
