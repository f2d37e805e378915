/*
 * Holds typed references to the views of the base_fragment_tracking_item_list layout, so callers
 * need no findViewById calls or casts of their own. Callers either inflate the layout through one
 * of the two inflate overloads, both of which end in bind, or call bind on a view tree they
 * already have. bind looks up each required child and builds the holder, or throws an error naming
 * the first id it could not find.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.seldetra.core.android.R;

public final class BaseFragmentTrackingItemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnTrackOnCarrier;

  /**
   * This is the same LinearLayout as rootView. bind assigns the cast root here instead of
   * searching for a child.
   */
  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final RecyclerView rvList;

  private BaseFragmentTrackingItemListBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnTrackOnCarrier, @NonNull LinearLayout mainView,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.btnTrackOnCarrier = btnTrackOnCarrier;
    this.mainView = mainView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseFragmentTrackingItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseFragmentTrackingItemListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater take the root's layout params from
    // parent without adding the root to it. Attaching is done separately below. When
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.base_fragment_tracking_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return BaseFragmentTrackingItemListBinding.bind(root);
  }

  @NonNull
  public static BaseFragmentTrackingItemListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id, so
    // the code after the block can name that view. Lookups run in field order, so when several
    // views are missing, the first one is reported.
    missingId: {
      id = R.id.btn_track_on_carrier;
      MaterialButton btnTrackOnCarrier = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnTrackOnCarrier == null) {
        break missingId;
      }

      LinearLayout mainView = (LinearLayout) rootView;

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new BaseFragmentTrackingItemListBinding((LinearLayout) rootView, btnTrackOnCarrier,
          mainView, rvList);
    }
    // For example, if the button exists but rv_list is absent, id is R.id.rv_list here and the
    // message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
