/*
 * Loads one photo URL from the fragment's arguments into a zoomable PhotoView, after ButterKnife
 * has bound the view.
 */
package com.cylelin.velammalparent.webActivities.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.chrisbanes.photoview.PhotoView;
import com.cylelin.velammalparent.R;
import com.cylelin.velammalparent.baseclass.BaseFragment;
import com.squareup.picasso.Picasso;

/**
 * One page of the photo pager: the photo of the argument "image".
 */
public class PhotoViewFragment extends BaseFragment {

    @BindView(R.id.img_photoview)
    PhotoView imgPhotoview;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo_view, container, false);
        // Must run before the Picasso call, since imgPhotoview stays null until ButterKnife binds
        // it.
        ButterKnife.bind(this, view);
        // A missing "image" argument gives a null path, so Picasso shows the no_image placeholder
        // instead of a photo.
        Picasso.with(mActivity).load(getArguments().getString("image")).placeholder(R.drawable.no_image).error(R.drawable.no_image).into(imgPhotoview);
        return view;
    }
}
