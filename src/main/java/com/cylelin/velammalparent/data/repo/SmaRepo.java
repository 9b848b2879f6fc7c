package com.cylelin.velammalparent.data.repo;

import com.cylelin.velammalparent.R;
import com.cylelin.velammalparent.TPApplication;
import com.cylelin.velammalparent.base.AbstractBasePresenter;
import com.cylelin.velammalparent.data.response.webgallery.WebGalleryResponse;
import com.cylelin.velammalparent.data.response.webnews.WebNewsResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The school website's repository: its service lives at website_service_url.
 */
public class SmaRepo {

    private final SmaWebsiteService mService = TPApplication.createService(
            TPApplication.getInstance().getString(R.string.website_service_url), SmaWebsiteService.class);

    /** Hands the news (null when the service answers without a body) or the failure's cause to the presenter. */
    public void getwebNews(final AbstractBasePresenter<?> presenter) {
        mService.getNews().enqueue(new Callback<WebNewsResponse>() {
            @Override
            public void onResponse(Call<WebNewsResponse> call, Response<WebNewsResponse> response) {
                presenter.onResponse(response.body());
            }

            @Override
            public void onFailure(Call<WebNewsResponse> call, Throwable t) {
                presenter.onFailure(t.getMessage());
            }
        });
    }

    public Call<WebGalleryResponse> getGallery() {
        return mService.getGallery();
    }
}
