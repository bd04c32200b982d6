/*
 * Presenter for the join screen that only supplies an EmptyModel and defines no requests.
 */
package com.raldera.bwsc.login.presenter;

import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.base.BasePresenter;


public class JoinYueMianPresenter extends BasePresenter {
    @Override
    public EmptyModel createModel() {
        return new EmptyModel(this);
    }

}
