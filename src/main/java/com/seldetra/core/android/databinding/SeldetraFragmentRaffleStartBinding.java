/*
 * Connects the views of the raffle start layout to typed fields. inflate builds the view tree from
 * R.layout.seldetra_fragment_raffle_start, adds it to a parent if asked, and hands the root to
 * bind. bind looks up seven child ids in turn and casts each to its widget type. It then either
 * returns a binding holding them or throws a NullPointerException naming the first id it could not
 * find. The root itself is held twice, as rootView and as mainView.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;

/**
 * Holds the views of seldetra_fragment_raffle_start. bind checks every child field for null before
 * construction, so callers need no null checks of their own.
 */
public final class SeldetraFragmentRaffleStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final NestedScrollView mainListView;

  /**
   * Same object as rootView: bind fills it by casting the root rather than by a lookup, so it can
   * never be the missing view in the error.
   */
  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final MaterialButton raffleEnterNewRaffle;

  @NonNull
  public final RecyclerView rvRaffles;

  @NonNull
  public final SSToolbar sstoolbar;

  @NonNull
  public final SwipeRefreshLayout swipe;

  private SeldetraFragmentRaffleStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeView, @NonNull NestedScrollView mainListView,
      @NonNull ConstraintLayout mainView, @NonNull LinearProgressIndicator progressBar,
      @NonNull MaterialButton raffleEnterNewRaffle, @NonNull RecyclerView rvRaffles,
      @NonNull SSToolbar sstoolbar, @NonNull SwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.mainListView = mainListView;
    this.mainView = mainView;
    this.progressBar = progressBar;
    this.raffleEnterNewRaffle = raffleEnterNewRaffle;
    this.rvRaffles = rvRaffles;
    this.sstoolbar = sstoolbar;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeldetraFragmentRaffleStartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams from, so the root's
    // layout_ attributes are not applied until someone adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeldetraFragmentRaffleStartBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's LayoutParams from parent
    // without attaching it. Attaching is done once, below. attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.seldetra_fragment_raffle_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeldetraFragmentRaffleStartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block, skips the return, and lands on the
    // throw below with id still holding the id that was not found.
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.mainListView;
      NestedScrollView mainListView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (mainListView == null) {
        break missingId;
      }

      // The root is cast directly, so a root that is not a ConstraintLayout fails with
      // ClassCastException here rather than with the missing-view message.
      ConstraintLayout mainView = (ConstraintLayout) rootView;

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.raffle_enter_new_raffle;
      MaterialButton raffleEnterNewRaffle = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (raffleEnterNewRaffle == null) {
        break missingId;
      }

      id = R.id.rv_raffles;
      RecyclerView rvRaffles = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvRaffles == null) {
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

      return new SeldetraFragmentRaffleStartBinding((ConstraintLayout) rootView, composeView,
          mainListView, mainView, progressBar, raffleEnterNewRaffle, rvRaffles, sstoolbar, swipe);
    }
    // getResourceName gives the full package:type/entry name, so a missing progress bar is
    // reported with id/progress_bar at the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
