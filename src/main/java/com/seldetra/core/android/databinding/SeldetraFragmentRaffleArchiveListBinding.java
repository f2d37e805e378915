/*
 * Binds the raffle archive list layout, rooted in a RelativeLayout, to typed fields: a toolbar, a
 * swipe-refresh container, a RecyclerView, an empty-list text, a linear progress indicator, and
 * mainView, which is the root itself. inflate builds the view tree unattached and passes it to
 * bind. bind resolves five children by id in a fixed order and throws on the first that is
 * missing, so a returned binding has every field set.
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

public final class SeldetraFragmentRaffleArchiveListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same RelativeLayout object as rootView.
   */
  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final TextView raffleListEmpty;

  @NonNull
  public final RecyclerView rvArchiveRaffles;

  /**
   * SSToolbar is a view class from this library's base_ui package; the lookup casts to it, so a
   * different view type with id sstoolbar fails with ClassCastException.
   */
  @NonNull
  public final SSToolbar sstoolbar;

  @NonNull
  public final SwipeRefreshLayout swipe;

  private SeldetraFragmentRaffleArchiveListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainView, @NonNull LinearProgressIndicator progressBar,
      @NonNull TextView raffleListEmpty, @NonNull RecyclerView rvArchiveRaffles,
      @NonNull SSToolbar sstoolbar, @NonNull SwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.mainView = mainView;
    this.progressBar = progressBar;
    this.raffleListEmpty = raffleListEmpty;
    this.rvArchiveRaffles = rvArchiveRaffles;
    this.sstoolbar = sstoolbar;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeldetraFragmentRaffleArchiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeldetraFragmentRaffleArchiveListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout params while the inflater
    // still returns the layout's root for bind.
    View root = inflater.inflate(R.layout.seldetra_fragment_raffle_archive_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeldetraFragmentRaffleArchiveListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Taken before any lookup because it is the root and cannot be missing.
      RelativeLayout mainView = (RelativeLayout) rootView;

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.raffle_list_empty;
      TextView raffleListEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (raffleListEmpty == null) {
        break missingId;
      }

      id = R.id.rv_archive_raffles;
      RecyclerView rvArchiveRaffles = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvArchiveRaffles == null) {
        break missingId;
      }

      id = R.id.sstoolbar;
      SSToolbar sstoolbar = (SSToolbar) ViewBindings.findChildViewById(rootView, id);
      if (sstoolbar == null) {
        break missingId;
      }

      // swipe is checked last, so if both rv_archive_raffles and swipe are absent the message
      // names only rv_archive_raffles.
      id = R.id.swipe;
      SwipeRefreshLayout swipe = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      return new SeldetraFragmentRaffleArchiveListBinding((RelativeLayout) rootView, mainView,
          progressBar, raffleListEmpty, rvArchiveRaffles, sstoolbar, swipe);
    }
    // id here is the last value assigned before the break, so it always belongs to the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
