/*
 * Fills HomePageActivity's view fields from the activity window and wires three debounced click
 * handlers: the menu icon to onClicked, the drawer header to onViewClicked, and the logout text to
 * onLogoutViewClicked. The constructor does all lookups at once. unbind clears each field and
 * listener and may run only once per binding.
 */
package com.cylelin.velammalparent.ui.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylelin.velammalparent.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomePageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second call can be detected.
   */
  private HomePageActivity target;

  /**
   * Click-bound views are kept so unbind can detach their listeners.
   */
  private View imgMenuClickView;

  private View layoutHeaderClickView;

  private View tvLogoutClickView;

  @UiThread
  public HomePageActivity_ViewBinding(HomePageActivity target) {
    // The decor view is the window's root, so ids anywhere in the activity layout, including the
    // drawer, can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomePageActivity_ViewBinding(HomePageActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException, naming the field, if the id is absent or has
    // another type.
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.rvCommunication = Utils.findRequiredViewAsType(source, R.id.rv_communication, "field 'rvCommunication'", RecyclerView.class);
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    // For click-bound views, the view is found once and then reused for both the cast field and
    // the listener. The description names both, for error messages.
    view = Utils.findRequiredView(source, R.id.img_menu, "field 'imgMenu' and method 'onClicked'");
    target.imgMenu = Utils.castView(view, R.id.img_menu, "field 'imgMenu'", ImageView.class);
    imgMenuClickView = view;
    // The debouncing listener ignores extra taps until its re-enable message runs on the main
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked();
      }
    });
    target.imgProfile = Utils.findRequiredViewAsType(source, R.id.img_profile, "field 'imgProfile'", CircleImageView.class);
    target.tvProfileName = Utils.findRequiredViewAsType(source, R.id.tv_profile_name, "field 'tvProfileName'", TextView.class);
    target.tvPhnumber = Utils.findRequiredViewAsType(source, R.id.tv_phnumber, "field 'tvPhnumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_header, "field 'layoutHeader' and method 'onViewClicked'");
    target.layoutHeader = Utils.castView(view, R.id.layout_header, "field 'layoutHeader'", LinearLayout.class);
    layoutHeaderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Bound as a plain View, with no type check.
    target.viewUnderline = Utils.findRequiredView(source, R.id.view_underline, "field 'viewUnderline'");
    target.rvMenuList = Utils.findRequiredViewAsType(source, R.id.rv_menu_list, "field 'rvMenuList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onLogoutViewClicked'");
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    tvLogoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoutViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageActivity target = this.target;
    // unbind on a cleared binding throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appbarLayout = null;
    target.rvCommunication = null;
    target.navView = null;
    target.drawerLayout = null;
    target.imgMenu = null;
    target.imgProfile = null;
    target.tvProfileName = null;
    target.tvPhnumber = null;
    target.layoutHeader = null;
    target.viewUnderline = null;
    target.rvMenuList = null;
    target.tvLogout = null;

    // Detaching listeners removes the views' references back to the activity.
    imgMenuClickView.setOnClickListener(null);
    imgMenuClickView = null;
    layoutHeaderClickView.setOnClickListener(null);
    layoutHeaderClickView = null;
    tvLogoutClickView.setOnClickListener(null);
    tvLogoutClickView = null;
  }
}
