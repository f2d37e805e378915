/*
 * Holds typed references to the views of the fragment_my_account_orders layout: its RelativeLayout
 * root, an empty-list text, a linear progress indicator, the orders RecyclerView, an SSToolbar and
 * a SwipeRefreshLayout. Both inflate overloads build the tree and hand the root to bind. bind
 * casts the root, then looks up the five children by id and builds the instance.
 */
package com.seldetra.core.android.databinding;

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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMyAccountOrdersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as the root, because bind casts rootView for it.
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

  /**
   * Stores the views as given; bind calls it only once all five lookups are non-null.
   */
  private FragmentMyAccountOrdersBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentMyAccountOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with false so parent only supplies layout params. A true attachToParent
   * needs a non-null parent for the later addView.
   */
  @NonNull
  public static FragmentMyAccountOrdersBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_account_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyAccountOrdersBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing view's id set.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before any missing id can be reported.
      RelativeLayout mainView = (RelativeLayout) rootView;

      // id is assigned before each lookup, so a break leaves it naming the first child not found.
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
      // Cast to the project's SSToolbar class, so a plain toolbar under this id throws
      // ClassCastException.
      SSToolbar sstoolbar = (SSToolbar) ViewBindings.findChildViewById(rootView, id);
      if (sstoolbar == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      return new FragmentMyAccountOrdersBinding((RelativeLayout) rootView, mainView,
          ordersListEmpty, progressBar, rvOrders, sstoolbar, swipe);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
