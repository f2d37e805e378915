/*
 * Binds the activity_base_not_found layout to typed fields. inflate() builds the view tree and
 * passes the root to bind(). bind() looks up four children by ID in a fixed order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;

import androidx.viewbinding.ViewBindings;

public final class ActivityBaseNotFoundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout fragmentMain;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final SSToolbar sstoolbar;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final WebView webView;

  private ActivityBaseNotFoundBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fragmentMain, @NonNull LinearProgressIndicator progressBar,
      @NonNull SSToolbar sstoolbar, @NonNull SwipeRefreshLayout swipe, @NonNull WebView webView) {
    this.rootView = rootView;
    this.fragmentMain = fragmentMain;
    this.progressBar = progressBar;
    this.sstoolbar = sstoolbar;
    this.swipe = swipe;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand, so bind() receives the layout
    // root instead of the parent. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_base_not_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseNotFoundBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a RelativeLayout fails with
    // ClassCastException instead of the missing-view error. fragmentMain and rootView end up as
    // the same object.
    RelativeLayout fragmentMain = (RelativeLayout) rootView;

    int id;
    // id is reassigned before each lookup, so after a break it holds the ID that was not found.
    // For example, if swipe is absent, the block exits with id = R.id.swipe.
    missingId: {
      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityBaseNotFoundBinding((RelativeLayout) rootView, fragmentMain, progressBar,
          sstoolbar, swipe, webView);
    }
    // getResourceName returns the package:type/entry name, so the message shows a readable ID
    // instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
