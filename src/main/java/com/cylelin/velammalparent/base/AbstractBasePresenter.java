package com.cylelin.velammalparent.base;

/**
 * Plain form: base of the presenters that take answers from a repository (a later job).
 */
public abstract class AbstractBasePresenter<V extends BaseView> {

    public void setView(V view) {
    }

    public void onResponse(Object responseObject) {
    }

    public void onFailure(String cause) {
    }

    public void destroyView() {
    }

    public void destroy() {
    }

    public boolean isViewAttached() {
        return false;
    }
}
