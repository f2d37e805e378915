/*
 * Binds the row_base_subscription_title layout, a LinearLayout root with one required text view,
 * addressBookTitle. inflate builds the tree and hands its root to bind, which throws if that view
 * is absent.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

public final class RowBaseSubscriptionTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressBookTitle;

  private RowBaseSubscriptionTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressBookTitle) {
    this.rootView = rootView;
    this.addressBookTitle = addressBookTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBaseSubscriptionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBaseSubscriptionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the layout's own top view for bind; attachToParent true
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.row_base_subscription_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBaseSubscriptionTitleBinding bind(@NonNull View rootView) {
    // With a single required view, no labeled block is needed and the check throws directly.
    int id = R.id.address_book_title;
    TextView addressBookTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (addressBookTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast runs after the lookup, so a missing title is reported before a wrong root type.
    return new RowBaseSubscriptionTitleBinding((LinearLayout) rootView, addressBookTitle);
  }
}
