/*
 * Binds the quiz pages main list fragment layout, with the same view set and ids as the quiz main
 * list binding: a RelativeLayout root with an empty label, a progress indicator, a RecyclerView,
 * an SSToolbar and a SwipeRefreshLayout. inflate builds the tree from this file's own layout
 * without attaching it, optionally adds it to parent, and passes it to bind. bind checks each
 * required child in field order and throws a NullPointerException naming the first id it cannot
 * find. mainView is the root itself.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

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

public final class BaseQuizPagesMainListFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView listEmpty;

  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final RecyclerView rvMainList;

  @NonNull
  public final SSToolbar sstoolbar;

  @NonNull
  public final SwipeRefreshLayout swipe;

  private BaseQuizPagesMainListFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView listEmpty, @NonNull RelativeLayout mainView,
      @NonNull LinearProgressIndicator progressBar, @NonNull RecyclerView rvMainList,
      @NonNull SSToolbar sstoolbar, @NonNull SwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.listEmpty = listEmpty;
    this.mainView = mainView;
    this.progressBar = progressBar;
    this.rvMainList = rvMainList;
    this.sstoolbar = sstoolbar;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseQuizPagesMainListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, leaving placement of the returned root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseQuizPagesMainListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates this file's own layout with attach false, so the returned view is the
    // RelativeLayout root that bind expects, not the parent.
    View root = inflater.inflate(R.layout.base_quiz_pages_main_list_fragment, parent, false);
    // Needs a non-null parent when true, because addView is called on it after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseQuizPagesMainListFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.list_empty;
      TextView listEmpty = ViewBindings.findChildViewById(rootView, id);
      if (listEmpty == null) {
        break missingId;
      }

      // Not a lookup: the root is cast, so a non-RelativeLayout root throws ClassCastException
      // instead of the missing-view error.
      RelativeLayout mainView = (RelativeLayout) rootView;

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_main_list;
      RecyclerView rvMainList = ViewBindings.findChildViewById(rootView, id);
      if (rvMainList == null) {
        break missingId;
      }

      id = R.id.sstoolbar;
      // The result is cast to SSToolbar when assigned, so a view with this id of another type
      // fails with ClassCastException rather than the missing-view message.
      SSToolbar sstoolbar = ViewBindings.findChildViewById(rootView, id);
      if (sstoolbar == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      return new BaseQuizPagesMainListFragmentBinding((RelativeLayout) rootView, listEmpty,
          mainView, progressBar, rvMainList, sstoolbar, swipe);
    }
    // id keeps the value of the lookup that failed; for example, a missing swipe view gives a
    // message that ends with "id/swipe", after all the other children were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
