/*
 * Wraps a layout whose root is itself a BaseOrderTotalView, so both fields hold that one view.
 * inflate builds the tree and hands it to bind, which checks for null and casts without looking up
 * any child.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.view.BaseOrderTotalView;

public final class RowOrderInfoBinding implements ViewBinding {
  @NonNull
  private final BaseOrderTotalView rootView;

  @NonNull
  public final BaseOrderTotalView orderView;

  private RowOrderInfoBinding(@NonNull BaseOrderTotalView rootView,
      @NonNull BaseOrderTotalView orderView) {
    this.rootView = rootView;
    this.orderView = orderView;
  }

  @Override
  @NonNull
  public BaseOrderTotalView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_order_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOrderInfoBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so a null root is rejected here with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with ClassCastException.
    BaseOrderTotalView orderView = (BaseOrderTotalView) rootView;

    return new RowOrderInfoBinding((BaseOrderTotalView) rootView, orderView);
  }
}
