package com.raldera.bwsc.base;

import unnamed.BasePresenter;

/**
 * createModel always returns null. No EmptyModel is created here.
 */
public class EmptyPresenter extends BasePresenter {


    @Override
    public EmptyModel createModel() {
        return null;
    }


}
