/*
 * Links NewsFragment's recycleWebNews field to the rv_web_news view when constructed, and clears
 * the field again in unbind.
 */
package com.cylelin.velammalparent.webActivities.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylelin.velammalparent.R;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  @UiThread
  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    this.target = target;

    // Throws if rv_web_news is missing from source or is not a RecyclerView.
    target.recycleWebNews = Utils.findRequiredViewAsType(source, R.id.rv_web_news, "field 'recycleWebNews'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field, so a second unbind fails with the exception above instead of
    // running again.
    this.target = null;

    target.recycleWebNews = null;
  }
}
