/*
 * Binds the fragment_raffle_location_suggestion layout, whose root is a NestedScrollView, to a
 * close image, a list and a title. inflate builds the tree and calls bind. bind finds the three
 * children by id, reuses the root as mainView, and constructs the binding only when all are
 * present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetra.core.android.R;

public final class FragmentRaffleLocationSuggestionBinding implements ViewBinding {
  /**
   * Holds the same object as mainView, both typed as NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final NestedScrollView mainView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView title;

  private FragmentRaffleLocationSuggestionBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView btnClose, @NonNull NestedScrollView mainView,
      @NonNull RecyclerView rvList, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.mainView = mainView;
    this.rvList = rvList;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRaffleLocationSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRaffleLocationSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets it shape the root's layout parameters; addView then
    // attaches only on request, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_raffle_location_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRaffleLocationSuggestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // Cast after btnClose is found, so a root of the wrong type surfaces as ClassCastException
      // only when btnClose exists.
      NestedScrollView mainView = (NestedScrollView) rootView;

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.title;
      // A view under title that is not a TextView throws ClassCastException rather than being
      // reported as missing.
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentRaffleLocationSuggestionBinding((NestedScrollView) rootView, btnClose,
          mainView, rvList, title);
    }
    // For example, if rv_list is absent, btnClose passes and the break leaves id at R.id.rv_list,
    // so title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
