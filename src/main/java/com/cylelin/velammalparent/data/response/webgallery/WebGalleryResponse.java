/*
 * Gson target for the FetchAllGallery reply, which is two levels deep: FetchAllGalleryResult wraps
 * GalleryModelList.
 */
package com.cylelin.velammalparent.data.response.webgallery;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The answer of FetchAllGallery.
 */
public class WebGalleryResponse {

    @SerializedName("FetchAllGalleryResult")
    private Result fetchAllGalleryResult;

    public Result getFetchAllGalleryResult() {
        return fetchAllGalleryResult;
    }

    public static class Result {

        /**
         * Null, not empty, when the reply omits GalleryModelList; the outer result is null in the
         * same way when FetchAllGalleryResult is missing.
         */
        @SerializedName("GalleryModelList")
        private List<GalleryModelListItem> galleryModelList;

        public List<GalleryModelListItem> getGalleryModelList() {
            return galleryModelList;
        }
    }
}
