/*
 * Wraps a layout whose root is a single CheckedTextView, exposed both through getRoot() and as
 * text1. inflate forwards to bind, which needs no child lookups; it only checks for a null root
 * and casts it.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;

import com.seldetra.core.android.R;

public final class BaseSpinnerMainDropdownBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView text1;

  private BaseSpinnerMainDropdownBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseSpinnerMainDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseSpinnerMainDropdownBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the CheckedTextView itself comes back for bind. A parent only
    // lends layout params.
    View root = inflater.inflate(R.layout.base_spinner_main_dropdown, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseSpinnerMainDropdownBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 is the root itself. The cast fails with ClassCastException if the root is not a
    // CheckedTextView, for example a plain TextView.
    CheckedTextView text1 = (CheckedTextView) rootView;

    return new BaseSpinnerMainDropdownBinding((CheckedTextView) rootView, text1);
  }
}
