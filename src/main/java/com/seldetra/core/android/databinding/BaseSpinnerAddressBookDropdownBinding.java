/*
 * Wraps the dropdown layout whose root is a single TextView, exposed both as text1 and through
 * getRoot(). inflate always inflates detached and attaches by hand, then bind casts the root
 * without looking up any child.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.seldetra.core.android.R;

public final class BaseSpinnerAddressBookDropdownBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private BaseSpinnerAddressBookDropdownBinding(@NonNull TextView rootView,
      @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseSpinnerAddressBookDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseSpinnerAddressBookDropdownBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_spinner_address_book_dropdown, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseSpinnerAddressBookDropdownBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly, since the annotation is not checked at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root, so no lookup can be missing. A root of another view type fails here
    // with ClassCastException.
    TextView text1 = (TextView) rootView;

    return new BaseSpinnerAddressBookDropdownBinding((TextView) rootView, text1);
  }
}
