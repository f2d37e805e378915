/*
 * Binds the row_base_subscription_checkbox layout: a RelativeLayout root holding a CheckBox and a
 * title TextView. inflate passes the new tree to bind, which finds checkbox and then title by ID.
 * bind fails with a NullPointerException naming the first absent one; otherwise it returns a
 * binding whose mainViewSelectAddress is the root itself.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

public final class RowBaseSubscriptionCheckboxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final RelativeLayout mainViewSelectAddress;

  @NonNull
  public final TextView title;

  private RowBaseSubscriptionCheckboxBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkbox, @NonNull RelativeLayout mainViewSelectAddress,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.mainViewSelectAddress = mainViewSelectAddress;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBaseSubscriptionCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent only for layout params during inflation. The root is added to parent afterwards
   * only when attachToParent is true, so parent must be non-null in that case.
   */
  @NonNull
  public static RowBaseSubscriptionCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_base_subscription_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBaseSubscriptionCheckboxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // The root, cast rather than looked up; a root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout mainViewSelectAddress = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RowBaseSubscriptionCheckboxBinding((RelativeLayout) rootView, checkbox,
          mainViewSelectAddress, title);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
