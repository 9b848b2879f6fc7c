/*
 * Binds HealthInformationFragment's three section layouts and routes a click on each to the
 * fragment's matching handler. For each section, the constructor finds the view, casts it and
 * stores it in the fragment field. It also keeps its own reference to the view and sets a
 * DebouncingOnClickListener on it. unbind clears the fragment fields first, then removes those
 * listeners through the kept references.
 */
package com.cylelin.velammalparent.fragment.communication.health.newhealth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylelin.velammalparent.R;

public class HealthInformationFragment_ViewBinding implements Unbinder {
  private HealthInformationFragment target;

  /**
   * view2131296577, view2131296936 and view2131296828 keep the clickable views. This lets unbind
   * detach their listeners after the fragment's own fields are already nulled.
   */
  private View view2131296577;

  private View view2131296936;

  private View view2131296828;

  @UiThread
  public HealthInformationFragment_ViewBinding(final HealthInformationFragment target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are separate steps so that the same view can serve both the field
    // and the listener. The message string names both of them for the error text.
    view = Utils.findRequiredView(source, R.id.general_appearance_layout, "field 'mHealthGeneralAppearance' and method 'onGeneralAppearenceClick'");
    target.mHealthGeneralAppearance = Utils.castView(view, R.id.general_appearance_layout, "field 'mHealthGeneralAppearance'", RelativeLayout.class);
    view2131296577 = view;
    // This listener passes a click to doClick but drops further clicks that arrive in quick
    // succession, so one tap opens one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGeneralAppearenceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.regular_activities_layout, "field 'mHealthRegularActivities' and method 'onRegularClick'");
    target.mHealthRegularActivities = Utils.castView(view, R.id.regular_activities_layout, "field 'mHealthRegularActivities'", LinearLayout.class);
    view2131296936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegularClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.message_layout, "field 'mHealthMessage' and method 'onMessageLayoutClick'");
    target.mHealthMessage = Utils.castView(view, R.id.message_layout, "field 'mHealthMessage'", LinearLayout.class);
    view2131296828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMessageLayoutClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthInformationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHealthGeneralAppearance = null;
    target.mHealthRegularActivities = null;
    target.mHealthMessage = null;

    // Listeners are removed after the fields are cleared, so the views stop calling into a
    // fragment whose bindings are gone.
    view2131296577.setOnClickListener(null);
    view2131296577 = null;
    view2131296936.setOnClickListener(null);
    view2131296936 = null;
    view2131296828.setOnClickListener(null);
    view2131296828 = null;
  }
}
