/*
 * Binds the row_base_subscription_detail_address layout, a RelativeLayout root with sa_line1 and
 * sa_title TextViews. inflate hands the tree to bind, which first takes the root itself as
 * mainViewSelectAddress and then looks up the two text views in order. bind either returns the
 * binding or throws a NullPointerException naming the missing ID.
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

public final class RowBaseSubscriptionDetailAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mainViewSelectAddress;

  @NonNull
  public final TextView saLine1;

  @NonNull
  public final TextView saTitle;

  private RowBaseSubscriptionDetailAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainViewSelectAddress, @NonNull TextView saLine1,
      @NonNull TextView saTitle) {
    this.rootView = rootView;
    this.mainViewSelectAddress = mainViewSelectAddress;
    this.saLine1 = saLine1;
    this.saTitle = saTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBaseSubscriptionDetailAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params during inflation. Attachment happens only when
   * attachToParent is true, and then it needs a non-null parent.
   */
  @NonNull
  public static RowBaseSubscriptionDetailAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_base_subscription_detail_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBaseSubscriptionDetailAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Done before any lookup, so a root of the wrong type fails with ClassCastException before a
      // missing child could be reported.
      RelativeLayout mainViewSelectAddress = (RelativeLayout) rootView;

      id = R.id.sa_line1;
      TextView saLine1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (saLine1 == null) {
        break missingId;
      }

      id = R.id.sa_title;
      TextView saTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (saTitle == null) {
        break missingId;
      }

      return new RowBaseSubscriptionDetailAddressBinding((RelativeLayout) rootView,
          mainViewSelectAddress, saLine1, saTitle);
    }
    // If both text views are missing, only sa_line1 is reported, because the block breaks at the
    // first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
