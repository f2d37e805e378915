/*
 * Holds typed references to the shop main fragment layout: a FrameLayout used as a menu holder, a
 * linear progress indicator and the custom SSToolbar. Instances come from inflate, which inflates
 * and then calls bind, or from bind on a root inflated elsewhere. bind checks menu_holder,
 * progressBar and sstoolbar in that order and stops at the first one it cannot find.
 */
package com.seldetra.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.seldetra.android.R;
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;

/** A view binding class for the layout/seldetra_fragment_shop_main.xml layout file. */
public final class SeldetraFragmentShopMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout menuHolder;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final SSToolbar sstoolbar;

  private SeldetraFragmentShopMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout menuHolder, @NonNull LinearProgressIndicator progressBar,
      @NonNull SSToolbar sstoolbar) {
    this.rootView = rootView;
    this.menuHolder = menuHolder;
    this.progressBar = progressBar;
    this.sstoolbar = sstoolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeldetraFragmentShopMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeldetraFragmentShopMainBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach stays false here and the root is added afterwards if requested, so the binding wraps
    // the inflated layout root; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.seldetra_fragment_shop_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeldetraFragmentShopMainBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that, on a break, it identifies the missing view; if
    // menu_holder and progressBar resolve but sstoolbar does not, the message names sstoolbar.
    missingId: {
      id = R.id.menu_holder;
      FrameLayout menuHolder = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (menuHolder == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar =
          (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sstoolbar;
      SSToolbar sstoolbar = (SSToolbar) ViewBindings.findChildViewById(rootView, id);
      if (sstoolbar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new SeldetraFragmentShopMainBinding((ConstraintLayout) rootView, menuHolder, progressBar,
          sstoolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
