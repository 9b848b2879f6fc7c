/*
 * ButterKnife binding for PhotoViewFragment. The constructor finds the PhotoView with id
 * img_photoview in the given root view and stores it in the fragment's imgPhotoview field, and
 * unbind clears that field again.
 */
package com.cylelin.velammalparent.webActivities.gallery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.cylelin.velammalparent.R;

public class PhotoViewFragment_ViewBinding implements Unbinder {
  private PhotoViewFragment target;

  @UiThread
  public PhotoViewFragment_ViewBinding(PhotoViewFragment target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view is not a PhotoView, and names the field
    // in its message.
    target.imgPhotoview = Utils.findRequiredViewAsType(source, R.id.img_photoview, "field 'imgPhotoview'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoViewFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPhotoview = null;
  }
}
