/*
 * Binds the seldetra_fragment_raffle_rules layout: a RelativeLayout root with a progress
 * indicator, a ClickableHtmlTextView and an SSToolbar. Both inflate overloads create the view and
 * delegate to bind. Bind casts the root first, then looks up the three children in order, and
 * throws naming the first one missing.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextView;
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of seldetra_fragment_raffle_rules. Only bind constructs it, so all four fields are
 * non-null.
 */
public final class SeldetraFragmentRaffleRulesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, taken from the cast in bind rather than an id lookup.
   */
  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final ClickableHtmlTextView raffleRules;

  @NonNull
  public final SSToolbar sstoolbar;

  private SeldetraFragmentRaffleRulesBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainView, @NonNull LinearProgressIndicator progressBar,
      @NonNull ClickableHtmlTextView raffleRules, @NonNull SSToolbar sstoolbar) {
    this.rootView = rootView;
    this.mainView = mainView;
    this.progressBar = progressBar;
    this.raffleRules = raffleRules;
    this.sstoolbar = sstoolbar;
  }

  /**
   * Returns the RelativeLayout type, narrowing the View return type of the ViewBinding interface.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeldetraFragmentRaffleRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeldetraFragmentRaffleRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params without attaching it. attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.seldetra_fragment_raffle_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeldetraFragmentRaffleRulesBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // before any id is reported.
      RelativeLayout mainView = (RelativeLayout) rootView;

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.raffle_rules;
      ClickableHtmlTextView raffleRules = ViewBindings.findChildViewById(rootView, id);
      if (raffleRules == null) {
        break missingId;
      }

      // If progress_bar and raffle_rules are found but sstoolbar is not, id holds R.id.sstoolbar
      // at the break and the message names it.
      id = R.id.sstoolbar;
      SSToolbar sstoolbar = ViewBindings.findChildViewById(rootView, id);
      if (sstoolbar == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed, so no argument is null.
      return new SeldetraFragmentRaffleRulesBinding((RelativeLayout) rootView, mainView, progressBar,
          raffleRules, sstoolbar);
    }
    // Reached only through a break, with id left at the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
