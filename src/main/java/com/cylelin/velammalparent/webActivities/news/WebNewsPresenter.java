/*
 * Fetches news through the application's website repository and reports back to a WebNewsView.
 * setView must be called first, because it stores the view and takes the repository and device
 * helper from the application. getNews then shows loading and passes this presenter to the
 * repository as its callback. onResponse casts the result, delivers it and hides loading.
 */
package com.cylelin.velammalparent.webActivities.news;

import com.cylelin.velammalparent.TPApplication;
import com.cylelin.velammalparent.base.AbstractBasePresenter;
import com.cylelin.velammalparent.data.repo.SmaRepo;
import com.cylelin.velammalparent.data.response.webnews.WebNewsResponse;
import com.cylelin.velammalparent.util.DeviceUtils;

public class WebNewsPresenter extends AbstractBasePresenter<WebNewsView> {

    private WebNewsView webNewsView;
    private SmaRepo smaRepo;
    private DeviceUtils deviceUtils;

    @Override
    public void setView(WebNewsView view) {
        this.webNewsView = view;
        smaRepo = TPApplication.getInstance().getsmaWebsiteRepo();
        deviceUtils = TPApplication.getInstance().getDeviceUtils();

    }

    @Override
    public void onResponse(Object responseObject) {
        // The cast throws if the repository answers with any other type.
        WebNewsResponse webNewsResponse = (WebNewsResponse) responseObject;
        webNewsView.WebNewsResponse(webNewsResponse);
        webNewsView.hideLoading();
    }

    @Override
    public void onFailure(String cause) {
        // Failures go only to the base presenter's handling; this class calls neither hideLoading
        // nor ResponseFailure itself.
        super.onFailure(cause);
    }

    @Override
    public void destroyView() {
        super.destroyView();
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public boolean isViewAttached() {
        return super.isViewAttached();
    }

    public void getNews() {
        webNewsView.showLoading();
        smaRepo.getwebNews(this);
    }
}
