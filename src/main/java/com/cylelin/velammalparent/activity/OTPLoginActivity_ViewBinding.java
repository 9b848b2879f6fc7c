/*
 * Connects OTPLoginActivity's annotated fields to views found by ID under a root view, and routes
 * submit-button clicks to onViewClicked. unbind reverses all of it, clearing the fields and the
 * click listener.
 */
package com.cylelin.velammalparent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylelin.velammalparent.R;

public class OTPLoginActivity_ViewBinding implements Unbinder {
  private OTPLoginActivity target;

  /**
   * Keeps the submit view so unbind can remove its listener after the target field is cleared.
   */
  private View tvSubmitBtnView;

  @UiThread
  public OTPLoginActivity_ViewBinding(OTPLoginActivity target) {
    // With no root given, the window's decor view is searched, which covers the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OTPLoginActivity_ViewBinding(final OTPLoginActivity target, View source) {
    this.target = target;

    target.schoolImage = Utils.findRequiredViewAsType(source, R.id.school_image, "field 'schoolImage'", ImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.mUserName, "field 'mUserName'", EditText.class);
    target.edtOtp = Utils.findRequiredViewAsType(source, R.id.edt_otp, "field 'edtOtp'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.confirmPassword = Utils.findRequiredViewAsType(source, R.id.confirm_password, "field 'confirmPassword'", EditText.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.logoLayout = Utils.findRequiredViewAsType(source, R.id.logo_layout, "field 'logoLayout'", RelativeLayout.class);
    View view;
    // A missing view throws, with a message naming both the field and the click method bound to
    // it.
    view = Utils.findRequiredView(source, R.id.tv_submit_btn, "field 'tvSubmitBtn' and method 'onViewClicked'");
    target.tvSubmitBtn = Utils.castView(view, R.id.tv_submit_btn, "field 'tvSubmitBtn'", TextView.class);
    tvSubmitBtnView = view;
    // ButterKnife's debouncing listener ignores repeat clicks that arrive before the current one
    // is handled. This keeps a double tap from sending the same request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OTPLoginActivity target = this.target;
    // A second unbind throws. The target reference is cleared before the fields, so a repeated
    // call fails right away.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.schoolImage = null;
    target.mUserName = null;
    target.edtOtp = null;
    target.password = null;
    target.confirmPassword = null;
    target.logo = null;
    target.logoLayout = null;
    target.tvSubmitBtn = null;

    tvSubmitBtnView.setOnClickListener(null);
    tvSubmitBtnView = null;
  }
}
