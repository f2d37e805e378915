/*
 * Binds the brands list fragment layout, whose ConstraintLayout root holds an SSToolbar, a
 * LinearProgressIndicator, a SwipeRefreshLayout and an IndexFastScrollRecyclerView named
 * rvProductsList. The inflate overloads end in bind, which takes the root itself as mainView and
 * looks up the other four views by id in order. bind throws naming the first view that is absent,
 * so a returned binding has all fields non-null.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.customView.fastscroll.IndexFastScrollRecyclerView;
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;

public final class FragmentBrandsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, exposed under its own name; bind sets it by casting the root.
   */
  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final IndexFastScrollRecyclerView rvProductsList;

  @NonNull
  public final SSToolbar sstoolbar;

  @NonNull
  public final SwipeRefreshLayout swipe;

  private FragmentBrandsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainView, @NonNull LinearProgressIndicator progressBar,
      @NonNull IndexFastScrollRecyclerView rvProductsList, @NonNull SSToolbar sstoolbar,
      @NonNull SwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.mainView = mainView;
    this.progressBar = progressBar;
    this.rvProductsList = rvProductsList;
    this.sstoolbar = sstoolbar;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrandsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrandsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent, when given, only supplies layout parameters. The view is
    // attached by addView below only when attachToParent is true, and that case then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_brands_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrandsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup and before id is assigned, which compiles because every
      // break follows an assignment of id. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout mainView = (ConstraintLayout) rootView;

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_products_list;
      IndexFastScrollRecyclerView rvProductsList = (IndexFastScrollRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvProductsList == null) {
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

      return new FragmentBrandsListBinding((ConstraintLayout) rootView, mainView, progressBar,
          rvProductsList, sstoolbar, swipe);
    }
    // For example, if progress_bar and rv_products_list are found but sstoolbar is not, id still
    // holds R.id.sstoolbar here and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
