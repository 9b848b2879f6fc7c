/*
 * Connects LoginActivity's tv_otp_login view. The constructor finds the view in the given root,
 * assigns it to tvOtpLogin and sends its clicks through a debouncing listener to onViewClicked,
 * while unbind clears those references. The one-argument constructor uses the activity window's
 * decor view as the root.
 */
package com.cylelin.velammalparent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylelin.velammalparent.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View view2131297214;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent; the text names the field and method for
        // that error message.
        view = Utils.findRequiredView(source, R.id.tv_otp_login, "field 'tvOtpLogin' and method 'onViewClicked'");
        target.tvOtpLogin = Utils.castView(view, R.id.tv_otp_login, "field 'tvOtpLogin'", TextView.class);
        view2131297214 = view;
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
        LoginActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOtpLogin = null;

        view2131297214.setOnClickListener(null);
        view2131297214 = null;
    }
}
