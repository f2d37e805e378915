/*
 * Binds the pickup size row: a LinearLayout root, also exposed as rowProductSizeLl, and one
 * TextView for the size value. inflate builds the layout, and bind resolves the value view by ID
 * or throws a NullPointerException with its resource name when it is absent.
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

import com.seldetra.core.android.R;

public final class BaseRowPickupSizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as getRoot(): bind casts the root into it instead of searching for a child.
   */
  @NonNull
  public final LinearLayout rowProductSizeLl;

  @NonNull
  public final TextView rowProductSizeValue;

  private BaseRowPickupSizeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rowProductSizeLl, @NonNull TextView rowProductSizeValue) {
    this.rootView = rootView;
    this.rowProductSizeLl = rowProductSizeLl;
    this.rowProductSizeValue = rowProductSizeValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseRowPickupSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRowPickupSizeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView returns the row root; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.base_row_pickup_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseRowPickupSizeBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout throws ClassCastException here, before the lookup.
    LinearLayout rowProductSizeLl = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.row_product_size_value;
      TextView rowProductSizeValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowProductSizeValue == null) {
        break missingId;
      }

      return new BaseRowPickupSizeBinding((LinearLayout) rootView, rowProductSizeLl,
          rowProductSizeValue);
    }
    // id is R.id.row_product_size_value here, the only lookup that can break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
