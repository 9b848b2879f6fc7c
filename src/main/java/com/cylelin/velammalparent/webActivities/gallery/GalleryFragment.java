/*
 * Builds the website gallery screen: a RecyclerView laid out by the carousel layout manager, fed
 * by an AlbumAdapter and filled from the website repository's gallery call. The adapter is created
 * empty before the request is enqueued, so the list can render at once and the response only has
 * to call setList. A failed call shows a snackbar; a reply without usable data leaves the carousel
 * empty.
 */
package com.cylelin.velammalparent.webActivities.gallery;

import android.os.Bundle;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cylelin.velammalparent.R;
import com.cylelin.velammalparent.TPApplication;
import com.cylelin.velammalparent.baseclass.BaseFragment;
import com.cylelin.velammalparent.data.response.webgallery.WebGalleryResponse;
import com.cylelin.velammalparent.dbmodel.StudentsModel;
import com.cylelin.velammalparent.interfaces.StudentItemClickListener;
import com.cylelin.velammalparent.util.Utils;
import com.cylelin.velammalparent.webActivities.gallery.carouselimagesetup.CarouselLayoutManager;
import com.cylelin.velammalparent.webActivities.gallery.carouselimagesetup.CarouselZoomPostLayoutListener;
import com.cylelin.velammalparent.webActivities.gallery.carouselimagesetup.CenterScrollListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Menus 35 and 44: the school website's albums in a carousel. The albums are the school's, so a
 * chosen student changes nothing.
 */
public class GalleryFragment extends BaseFragment implements StudentItemClickListener {

    private AlbumAdapter mAlbumAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root is the RecyclerView itself, and it is returned as the fragment's view.
        RecyclerView albums = (RecyclerView) inflater.inflate(R.layout.fragment_gallery, container, false);
        CarouselLayoutManager layoutManager = new CarouselLayoutManager(OrientationHelper.HORIZONTAL);
        // Set before the manager is attached, so the first layout already applies the zoom
        // transformation to each child.
        layoutManager.setPostLayoutListener(new CarouselZoomPostLayoutListener());
        albums.setLayoutManager(layoutManager);
        albums.addOnScrollListener(new CenterScrollListener());
        mAlbumAdapter = new AlbumAdapter(mActivity);
        albums.setAdapter(mAlbumAdapter);
        // Asynchronous: Retrofit runs the callback later on the main thread, after this method has
        // returned, so mAlbumAdapter is already set when it fires.
        TPApplication.getInstance().getsmaWebsiteRepo().getGallery().enqueue(new Callback<WebGalleryResponse>() {
            @Override
            public void onResponse(Call<WebGalleryResponse> call, Response<WebGalleryResponse> response) {
                // A missing body or result keeps the carousel as it is; setList also ignores a
                // null album list.
                if (response.body() != null && response.body().getFetchAllGalleryResult() != null) {
                    mAlbumAdapter.setList(response.body().getFetchAllGalleryResult().getGalleryModelList());
                }
            }

            @Override
            public void onFailure(Call<WebGalleryResponse> call, Throwable t) {
                // getView() is null once the fragment's view is gone, and showSnackBar then does
                // nothing.
                Utils.showSnackBar(getView(), "Failed to connect server");
            }
        });
        return albums;
    }

    @Override
    public void OnStudentClick(int studentPosition, StudentsModel studentsModel) {
    }
}
