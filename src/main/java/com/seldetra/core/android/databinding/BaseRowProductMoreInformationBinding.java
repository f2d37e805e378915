/*
 * Binds a field and value row of product information: a LinearLayout root with two TextViews,
 * field and value, found by ID. inflate creates the layout and calls bind, which throws a
 * NullPointerException naming the first missing ID. The root is reachable only through getRoot().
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

public final class BaseRowProductMoreInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView field;

  @NonNull
  public final TextView value;

  private BaseRowProductMoreInformationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView field, @NonNull TextView value) {
    this.rootView = rootView;
    this.field = field;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseRowProductMoreInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRowProductMoreInformationBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Adding by addView rather than through the inflater keeps the returned view as the row root;
    // a null parent needs attachToParent false.
    View root = inflater.inflate(R.layout.base_row_product_more_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseRowProductMoreInformationBinding bind(@NonNull View rootView) {
    int id;
    // field is looked up before value; if both are missing, only field is named in the exception.
    missingId: {
      id = R.id.field;
      TextView field = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (field == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The root cast happens only after both children are found, so a root that is not a
      // LinearLayout fails here with ClassCastException.
      return new BaseRowProductMoreInformationBinding((LinearLayout) rootView, field, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
