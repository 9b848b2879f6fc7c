/*
 * ButterKnife binding for a news row holder. The constructor finds the title, date and description
 * TextViews in the row view by id and assigns them to the holder's fields, and unbind sets all
 * three back to null.
 */
package com.cylelin.velammalparent.webActivities.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylelin.velammalparent.R;

public class WebNewsAdapter$NewsViewHolder_ViewBinding implements Unbinder {
  private WebNewsAdapter.NewsViewHolder target;

  @UiThread
  public WebNewsAdapter$NewsViewHolder_ViewBinding(WebNewsAdapter.NewsViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the row layout or the view is not a TextView,
    // and quotes the field name in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebNewsAdapter.NewsViewHolder target = this.target;
    // Unbinding twice throws, because the first call clears target. The local copy lets the fields
    // be cleared after that.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDate = null;
    target.tvDescription = null;
  }
}
