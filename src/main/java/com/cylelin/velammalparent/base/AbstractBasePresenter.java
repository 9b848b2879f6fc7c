package com.cylelin.velammalparent.base;

/**
 * Base of the presenters that take answers from a repository: it holds the view until
 * destroyView, and the repository calls onResponse with the answer or onFailure with the cause.
 */
public abstract class AbstractBasePresenter<V extends BaseView> {

    private V mView;

    public void setView(V view) {
        mView = view;
    }

    public void onResponse(Object responseObject) {
    }

    public void onFailure(String cause) {
    }

    public void destroyView() {
        mView = null;
    }

    public void destroy() {
        destroyView();
    }

    public boolean isViewAttached() {
        return mView != null;
    }
}
