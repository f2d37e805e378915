/*
 * Binds the row_base_subscription_detail_key_value layout, a RelativeLayout root holding
 * name_label and name_value TextViews. inflate feeds the tree to bind, which uses the root itself
 * as mainView and then finds the label and the value by ID. bind either builds the binding or
 * throws a NullPointerException naming the first missing ID.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

public final class RowBaseSubscriptionDetailKeyValueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Points at the same RelativeLayout as rootView and getRoot.
   */
  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView nameValue;

  private RowBaseSubscriptionDetailKeyValueBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainView, @NonNull TextView nameLabel, @NonNull TextView nameValue) {
    this.rootView = rootView;
    this.mainView = mainView;
    this.nameLabel = nameLabel;
    this.nameValue = nameValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBaseSubscriptionDetailKeyValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent for layout params only. The root is added to parent afterwards when
   * attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static RowBaseSubscriptionDetailKeyValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_base_subscription_detail_key_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBaseSubscriptionDetailKeyValueBinding bind(@NonNull View rootView) {
    int id;
    // A break here skips the return and lands on the exception below, with id left at the failed
    // lookup.
    missingId: {
      RelativeLayout mainView = (RelativeLayout) rootView;

      id = R.id.name_label;
      TextView nameLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.name_value;
      TextView nameValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameValue == null) {
        break missingId;
      }

      return new RowBaseSubscriptionDetailKeyValueBinding((RelativeLayout) rootView, mainView,
          nameLabel, nameValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
