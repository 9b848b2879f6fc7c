/*
 * Connects a CommunicationViewHolder's fields to views found by id in its item layout, and routes
 * debounced clicks on the card to the holder's onClicked. unbind reverses this: it clears the
 * fields and the listener. A binding can be unbound once.
 */
package com.cylelin.velammalparent.ui.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylelin.velammalparent.R;

public class CommunicationAdapter$CommunicationViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind detectable.
   */
  private CommunicationAdapter.CommunicationViewHolder target;

  /**
   * Kept only so unbind can remove the click listener it attached.
   */
  private View cardCommunicationClickView;

  @UiThread
  public CommunicationAdapter$CommunicationViewHolder_ViewBinding(CommunicationAdapter.CommunicationViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is missing or
    // has the wrong type.
    target.imgCommunicationMenu = Utils.findRequiredViewAsType(source, R.id.img_communication_menu, "field 'imgCommunicationMenu'", ImageView.class);
    target.tvCommunicationMenuName = Utils.findRequiredViewAsType(source, R.id.tv_communication_menu_name, "field 'tvCommunicationMenuName'", TextView.class);
    target.tvPushCount = Utils.findRequiredViewAsType(source, R.id.txt_push_count, "field 'tvPushCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.card_commmunication, "field 'cardCommmunication' and method 'onClicked'");
    target.cardCommmunication = Utils.castView(view, R.id.card_commmunication, "field 'cardCommmunication'", CardView.class);
    cardCommunicationClickView = view;
    // A debouncing listener ignores further clicks until its re-enable message runs on the main
    // thread, so a double tap fires onClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunicationAdapter.CommunicationViewHolder target = this.target;
    // Calling unbind twice fails loudly instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCommunicationMenu = null;
    target.tvCommunicationMenuName = null;
    target.tvPushCount = null;
    target.cardCommmunication = null;

    // Removing the listener drops the view's reference to the holder.
    cardCommunicationClickView.setOnClickListener(null);
    cardCommunicationClickView = null;
  }
}
