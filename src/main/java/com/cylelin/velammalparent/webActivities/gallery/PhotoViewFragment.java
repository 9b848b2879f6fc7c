package com.cylelin.velammalparent.webActivities.gallery;

import com.github.chrisbanes.photoview.PhotoView;
import com.cylelin.velammalparent.baseclass.BaseFragment;

/**
 * Plain form: one page of the photo pager (a later job). imgPhotoview is filled by
 * PhotoViewFragment_ViewBinding.
 */
public class PhotoViewFragment extends BaseFragment {

    PhotoView imgPhotoview;
}
