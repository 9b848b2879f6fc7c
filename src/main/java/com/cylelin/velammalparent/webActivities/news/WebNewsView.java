/*
 * Callbacks a news screen provides to its presenter: receiving the news response, reporting
 * failures and errors, and showing or hiding a loading indicator.
 */
package com.cylelin.velammalparent.webActivities.news;

import com.cylelin.velammalparent.base.BaseView;
import com.cylelin.velammalparent.data.response.webnews.WebNewsResponse;

public interface WebNewsView extends BaseView {
    void WebNewsResponse(WebNewsResponse webNewsResponse);

    void ResponseFailure(String msg);


    void showLoading();

    void hideLoading();

    void showError(String errorMessage);

}
