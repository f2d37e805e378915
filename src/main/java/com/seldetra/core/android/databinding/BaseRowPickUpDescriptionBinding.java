/*
 * Binds the pickup description row: a LinearLayout root holding an info image and two TextViews, a
 * title and a requirements link text. inflate creates the layout and calls bind, which finds the
 * three children by ID and throws a NullPointerException naming the first one absent. Unlike
 * bindings whose root is also a public field, the root here is reachable only through getRoot().
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.seldetra.core.android.R;

public final class BaseRowPickUpDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivPickupInfo;

  @NonNull
  public final TextView tvSeeRequirements;

  @NonNull
  public final TextView tvTitle;

  private BaseRowPickUpDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivPickupInfo, @NonNull TextView tvSeeRequirements,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPickupInfo = ivPickupInfo;
    this.tvSeeRequirements = tvSeeRequirements;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseRowPickUpDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRowPickUpDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Adding with addView after inflation makes the inflater return the row root; a null parent is
    // only valid with attachToParent false.
    View root = inflater.inflate(R.layout.base_row_pick_up_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseRowPickUpDescriptionBinding bind(@NonNull View rootView) {
    // No cast happens before the lookups, so a missing child is reported even when the root is not
    // a LinearLayout; in that case the cast at construction throws ClassCastException.
    int id;
    missingId: {
      id = R.id.iv_pickup_info;
      AppCompatImageView ivPickupInfo =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPickupInfo == null) {
        break missingId;
      }

      id = R.id.tv_see_requirements;
      TextView tvSeeRequirements = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSeeRequirements == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new BaseRowPickUpDescriptionBinding((LinearLayout) rootView, ivPickupInfo,
          tvSeeRequirements, tvTitle);
    }
    // id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
