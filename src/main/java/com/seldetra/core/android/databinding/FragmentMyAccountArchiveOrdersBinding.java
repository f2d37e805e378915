/*
 * Gives typed access to the archived orders screen in the account area: a toolbar, a
 * swipe-to-refresh container, an orders list, a progress indicator and an empty-state text, all
 * under a RelativeLayout root. inflate creates the layout and passes it to bind, which checks each
 * child by id in order and throws on the first missing one, so a returned binding has every field
 * set.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;

public final class FragmentMyAccountArchiveOrdersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, because bind assigns the root itself here.
   */
  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final TextView ordersListEmpty;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final RecyclerView rvOrders;

  @NonNull
  public final SSToolbar sstoolbar;

  @NonNull
  public final SwipeRefreshLayout swipe;

  private FragmentMyAccountArchiveOrdersBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainView, @NonNull TextView ordersListEmpty,
      @NonNull LinearProgressIndicator progressBar, @NonNull RecyclerView rvOrders,
      @NonNull SSToolbar sstoolbar, @NonNull SwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.mainView = mainView;
    this.ordersListEmpty = ordersListEmpty;
    this.progressBar = progressBar;
    this.rvOrders = rvOrders;
    this.sstoolbar = sstoolbar;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyAccountArchiveOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyAccountArchiveOrdersBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the parent only guides layout parameters here.
    View root = inflater.inflate(R.layout.fragment_my_account_archive_orders, parent, false);
    if (attachToParent) {
      // Calls addView on parent, so a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyAccountArchiveOrdersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written just before each search, so any break leaves it naming the first missing
    // child, in the order empty text, indicator, list, toolbar, swipe container.
    missingId: {
      // Casting the root comes first and needs no id. A root that is not a RelativeLayout fails
      // with ClassCastException, not the missing-view message.
      RelativeLayout mainView = (RelativeLayout) rootView;

      id = R.id.orders_list_empty;
      TextView ordersListEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ordersListEmpty == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_orders;
      RecyclerView rvOrders = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvOrders == null) {
        break missingId;
      }

      id = R.id.sstoolbar;
      SSToolbar sstoolbar = (SSToolbar) ViewBindings.findChildViewById(rootView, id);
      if (sstoolbar == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      return new FragmentMyAccountArchiveOrdersBinding((RelativeLayout) rootView, mainView,
          ordersListEmpty, progressBar, rvOrders, sstoolbar, swipe);
    }
    // getResourceName maps the failing id to its name, so a missing toolbar yields a message
    // ending in id/sstoolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
