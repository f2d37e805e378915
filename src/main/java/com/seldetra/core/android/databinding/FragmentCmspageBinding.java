/*
 * Gives the CMS page fragment typed access to its views. inflate creates R.layout.fragment_cmspage
 * without attaching it, adds it to the parent only when asked, and passes the root to bind. bind
 * checks each required child by id and either builds the binding or throws, naming the first id it
 * could not find. The root itself fills both rootView and mainView.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds typed references to the views of R.layout.fragment_cmspage, whose root is a
 * RelativeLayout.
 */
public final class FragmentCmspageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final RecyclerView rvCmspage;

  @NonNull
  public final SSToolbar sstoolbar;

  @NonNull
  public final SwipeRefreshLayout swipe;

  /**
   * Private, so bind is the only way to build one, and bind passes only non-null views.
   */
  private FragmentCmspageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainView,
      @NonNull LinearProgressIndicator progressBar, @NonNull RecyclerView rvCmspage,
      @NonNull SSToolbar sstoolbar, @NonNull SwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.mainView = mainView;
    this.progressBar = progressBar;
    this.rvCmspage = rvCmspage;
    this.sstoolbar = sstoolbar;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCmspageBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent is harmless here because attachToParent is false, so addView is never
    // reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCmspageBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // When parent is non-null it still supplies the root's layout params. With attachToParent
    // true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_cmspage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCmspageBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing view's id set.
    int id;
    missingId: {
      // mainView needs no lookup: it is the root cast to RelativeLayout, which throws
      // ClassCastException if the root is another type.
      RelativeLayout mainView = (RelativeLayout) rootView;

      // Checks run in field order, so if both rv_cmspage and swipe are missing, only rv_cmspage is
      // reported.
      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_cmspage;
      RecyclerView rvCmspage = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvCmspage == null) {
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

      return new FragmentCmspageBinding((RelativeLayout) rootView, mainView,
          progressBar, rvCmspage, sstoolbar, swipe);
    }
    // getResourceName turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
