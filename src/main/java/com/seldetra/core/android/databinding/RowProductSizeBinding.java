/*
 * Binds the row_product_size layout, whose root view is itself the only bound view, a TextView.
 * There is no child lookup, so bind can fail only on a null root or a root of the wrong type.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldetra.core.android.R;

public final class RowProductSizeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView rowProductSizeValue;

  private RowProductSizeBinding(@NonNull TextView rootView,
      @NonNull TextView rowProductSizeValue) {
    this.rootView = rootView;
    this.rowProductSizeValue = rowProductSizeValue;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProductSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_product_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductSizeBinding bind(@NonNull View rootView) {
    // With no id lookup there is no missing-id path, so a null root is rejected here by name
    // instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object as rootView: both fields refer to the one TextView, and a non-TextView root
    // throws ClassCastException here.
    TextView rowProductSizeValue = (TextView) rootView;

    return new RowProductSizeBinding((TextView) rootView, rowProductSizeValue);
  }
}
