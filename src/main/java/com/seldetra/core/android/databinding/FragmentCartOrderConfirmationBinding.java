/*
 * Wraps a screen layout and exposes four required children: a LinearProgressIndicator, the order
 * RecyclerView, an SSToolbar and a SwipeRefreshLayout. Both inflate overloads inflate the layout
 * and hand its root to bind. bind checks the children in a fixed order and throws
 * NullPointerException with the resource name of the first one it cannot find. A successful bind
 * therefore leaves no field null.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;

/**
 * Binds fragment_cart_order_confirmation. The root must be a RelativeLayout, and mainView and
 * getRoot() return that same object.
 */
public final class FragmentCartOrderConfirmationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final SSToolbar sstoolbar;

  @NonNull
  public final SwipeRefreshLayout swipe;

  /**
   * Private, so only bind, after every lookup has succeeded, can build an instance.
   */
  private FragmentCartOrderConfirmationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainView, @NonNull LinearProgressIndicator progressBar,
      @NonNull RecyclerView rvOrder, @NonNull SSToolbar sstoolbar,
      @NonNull SwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.mainView = mainView;
    this.progressBar = progressBar;
    this.rvOrder = rvOrder;
    this.sstoolbar = sstoolbar;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root's layout_ attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the inflated root rather than the parent, while the
    // parent, if given, supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_cart_order_confirmation, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartOrderConfirmationBinding bind(@NonNull View rootView) {
    // id tracks the current lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      RelativeLayout mainView = (RelativeLayout) rootView;

      id = R.id.progress_bar;
      // The search runs through the root's descendants, excluding the root itself. A view of the
      // wrong class under progress_bar throws ClassCastException at this assignment.
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_order;
      RecyclerView rvOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvOrder == null) {
        break missingId;
      }

      id = R.id.sstoolbar;
      SSToolbar sstoolbar = ViewBindings.findChildViewById(rootView, id);
      if (sstoolbar == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      // Reached only when progress_bar, rv_order, sstoolbar and swipe were all found.
      return new FragmentCartOrderConfirmationBinding((RelativeLayout) rootView, mainView,
          progressBar, rvOrder, sstoolbar, swipe);
    }
    // For example, with rv_order absent, progress_bar passes, id is R.id.rv_order, and the message
    // reports that id's resource name; sstoolbar and swipe are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
