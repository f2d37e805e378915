/*
 * Binds the row_order_pick_up_store layout, a ConstraintLayout root with four TextViews and one
 * image view. bind looks up those five children in a fixed order and stops at the first one it
 * cannot find. The root itself fills both rootView and rowBg. The inflate overloads only build the
 * tree and delegate to bind, so a view obtained elsewhere can be bound directly.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seldetra.core.android.R;

public final class RowOrderPickUpStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rowBg;

  @NonNull
  public final TextView rowLocatorAddress;

  @NonNull
  public final TextView rowLocatorName;

  @NonNull
  public final AppCompatImageView rowLocatorStoreImage;

  @NonNull
  public final TextView rowLocatorTime;

  @NonNull
  public final TextView tvSeeRequirements;

  private RowOrderPickUpStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rowBg, @NonNull TextView rowLocatorAddress,
      @NonNull TextView rowLocatorName, @NonNull AppCompatImageView rowLocatorStoreImage,
      @NonNull TextView rowLocatorTime, @NonNull TextView tvSeeRequirements) {
    this.rootView = rootView;
    this.rowBg = rowBg;
    this.rowLocatorAddress = rowLocatorAddress;
    this.rowLocatorName = rowLocatorName;
    this.rowLocatorStoreImage = rowLocatorStoreImage;
    this.rowLocatorTime = rowLocatorTime;
    this.tvSeeRequirements = tvSeeRequirements;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOrderPickUpStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOrderPickUpStoreBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching waits for the check below. That check
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_order_pick_up_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOrderPickUpStoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The root doubles as rowBg, and a root that is not a ConstraintLayout throws
      // ClassCastException before any lookup.
      ConstraintLayout rowBg = (ConstraintLayout) rootView;

      // id is reassigned before each lookup so that, on a break, it names the view that was
      // missing.
      id = R.id.row_locator_address;
      TextView rowLocatorAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowLocatorAddress == null) {
        break missingId;
      }

      id = R.id.row_locator_name;
      TextView rowLocatorName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowLocatorName == null) {
        break missingId;
      }

      id = R.id.row_locator_store_image;
      AppCompatImageView rowLocatorStoreImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (rowLocatorStoreImage == null) {
        break missingId;
      }

      id = R.id.row_locator_time;
      TextView rowLocatorTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowLocatorTime == null) {
        break missingId;
      }

      // Lookups run in declaration order and the first miss ends the search. If row_locator_name
      // and tv_see_requirements were both absent, id would still hold R.id.row_locator_name, and
      // only that name would be reported.
      id = R.id.tv_see_requirements;
      TextView tvSeeRequirements = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSeeRequirements == null) {
        break missingId;
      }

      return new RowOrderPickUpStoreBinding((ConstraintLayout) rootView, rowBg, rowLocatorAddress,
          rowLocatorName, rowLocatorStoreImage, rowLocatorTime, tvSeeRequirements);
    }
    // Reached only through a break; the full resource name of the missing id goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
