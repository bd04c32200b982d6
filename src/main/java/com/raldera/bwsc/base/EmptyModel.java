/*
 * Model with no behaviour of its own, passing the presenter to BaseModel.
 */
package com.raldera.bwsc.base;


public class EmptyModel extends BaseModel {


    public EmptyModel(BasePresenter presenter) {
        super(presenter);
    }
}
