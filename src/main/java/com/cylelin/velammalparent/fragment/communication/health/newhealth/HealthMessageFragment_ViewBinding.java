/*
 * Looks up HealthMessageFragment's no-records panel and message RecyclerView by id and stores them
 * in its fields. unbind nulls both fields and the binder's target, and throws if it runs a second
 * time.
 */
package com.cylelin.velammalparent.fragment.communication.health.newhealth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylelin.velammalparent.R;

public class HealthMessageFragment_ViewBinding implements Unbinder {
  private HealthMessageFragment target;

  /**
   * Either lookup throws if its id is missing from source or names a view of another class.
   */
  @UiThread
  public HealthMessageFragment_ViewBinding(HealthMessageFragment target, View source) {
    this.target = target;

    target.norecordLayout = Utils.findRequiredViewAsType(source, R.id.norecord_layout, "field 'norecordLayout'", LinearLayout.class);
    target.mHealthMessageList = Utils.findRequiredViewAsType(source, R.id.health_message_list, "field 'mHealthMessageList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.norecordLayout = null;
    target.mHealthMessageList = null;
  }
}
