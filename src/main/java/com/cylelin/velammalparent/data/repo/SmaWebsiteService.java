package com.cylelin.velammalparent.data.repo;

import com.cylelin.velammalparent.data.response.webgallery.WebGalleryResponse;
import com.cylelin.velammalparent.data.response.webnews.WebNewsResponse;

import retrofit2.Call;
import retrofit2.http.POST;

/**
 * The school website's service: each method is a POST to its name.
 */
public interface SmaWebsiteService {

    @POST("FetchAllNews")
    Call<WebNewsResponse> getNews();

    @POST("FetchAllGallery")
    Call<WebGalleryResponse> getGallery();
}
