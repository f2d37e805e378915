/*
 * Wraps a layout with a RelativeLayout root and exposes eleven required child views: five buttons,
 * a progress indicator, the cart RecyclerView, an SSToolbar, a SwipeRefreshLayout and two
 * TextViews. inflate produces the root view and always delegates to bind. bind resolves each child
 * by id, in a fixed order, and either returns a complete binding or throws NullPointerException
 * naming the first id it could not find. Code that changes the layout must keep every id and view
 * class listed in bind, or binding fails at runtime.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldetra.core.android.R;

/**
 * Binds fragment_cart_legacy. mainView and getRoot() return the root.
 */
public final class FragmentCartLegacyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final Button btnCheckout;

  @NonNull
  public final Button btnContinueShopping;

  @NonNull
  public final Button btnCoupon;

  @NonNull
  public final Button btnGiftCard;

  @NonNull
  public final Button btnRewards;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final RecyclerView rvCart;

  @NonNull
  public final SSToolbar sstoolbar;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTotals;

  /**
   * Private, so instances exist only after bind has checked every view.
   */
  private FragmentCartLegacyBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout mainView, @NonNull Button btnCheckout, @NonNull Button btnContinueShopping, @NonNull Button btnCoupon, @NonNull Button btnGiftCard, @NonNull Button btnRewards, @NonNull LinearProgressIndicator progressBar, @NonNull RecyclerView rvCart, @NonNull SSToolbar sstoolbar, @NonNull SwipeRefreshLayout swipe, @NonNull TextView tvEmpty, @NonNull TextView tvTotals) {
    this.rootView = rootView;
    this.mainView = mainView;
    this.btnCheckout = btnCheckout;
    this.btnContinueShopping = btnContinueShopping;
    this.btnCoupon = btnCoupon;
    this.btnGiftCard = btnGiftCard;
    this.btnRewards = btnRewards;
    this.progressBar = progressBar;
    this.rvCart = rvCart;
    this.sstoolbar = sstoolbar;
    this.swipe = swipe;
    this.tvEmpty = tvEmpty;
    this.tvTotals = tvTotals;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartLegacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartLegacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's root, not the parent. The parent still
    // lets the root's layout_ attributes become LayoutParams.
    View root = inflater.inflate(R.layout.fragment_cart_legacy, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartLegacyBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the code after the block can report which view
    // was missing.
    int id;
    missingId: {
      // mainView needs no lookup because it is the root; a root that is not a RelativeLayout
      // throws ClassCastException before any id check.
      RelativeLayout mainView = (RelativeLayout) rootView;

      id = R.id.btn_checkout;
      // The lookup covers descendants of the root but not the root itself. Its generic result is
      // cast on assignment, so a view of the wrong class under btn_checkout throws
      // ClassCastException instead of returning null.
      Button btnCheckout = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckout == null) {
        break missingId;
      }

      id = R.id.btn_continue_shopping;
      Button btnContinueShopping = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueShopping == null) {
        break missingId;
      }

      id = R.id.btn_coupon;
      Button btnCoupon = ViewBindings.findChildViewById(rootView, id);
      if (btnCoupon == null) {
        break missingId;
      }

      id = R.id.btn_gift_card;
      Button btnGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (btnGiftCard == null) {
        break missingId;
      }

      id = R.id.btn_rewards;
      Button btnRewards = ViewBindings.findChildViewById(rootView, id);
      if (btnRewards == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_cart;
      RecyclerView rvCart = ViewBindings.findChildViewById(rootView, id);
      if (rvCart == null) {
        break missingId;
      }

      id = R.id.sstoolbar;
      // SSToolbar is a custom view, so the layout must declare this id with that class or a
      // subclass for the cast to succeed.
      SSToolbar sstoolbar = ViewBindings.findChildViewById(rootView, id);
      if (sstoolbar == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_totals;
      TextView tvTotals = ViewBindings.findChildViewById(rootView, id);
      if (tvTotals == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view.
      return new FragmentCartLegacyBinding((RelativeLayout) rootView, mainView, btnCheckout, btnContinueShopping, btnCoupon, btnGiftCard, btnRewards, progressBar, rvCart, sstoolbar, swipe, tvEmpty, tvTotals);
    }
    // Reached only through a break. For example, if btn_coupon is missing, btn_checkout and
    // btn_continue_shopping pass, id is R.id.btn_coupon, and the message names that id's resource
    // even if later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
