/*
 * Base for models: keeps the presenter passed at construction in the public mPresenter field.
 */
package com.raldera.bwsc.base;

public class BaseModel<P extends BasePresenter> {

    public P mPresenter;

    public BaseModel(P presenter) {
        this.mPresenter = presenter;
    }
}
