/*
 * Presenter whose createModel returns null, so it has no model.
 */
package com.raldera.bwsc.base;


public class EmptyPresenter extends BasePresenter {


    @Override
    public EmptyModel createModel() {
        return null;
    }


}
