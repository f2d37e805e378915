/*
 * Binds the row_base_subscription_pick_up_store layout, whose LinearLayout root holds
 * buttonSelect, the etSeller EditText and two text lines, to typed fields. inflate creates the
 * tree and passes its root to bind. bind resolves each child by id in a fixed order and constructs
 * the binding only when all are present; the first missing id aborts with a NullPointerException.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

public final class RowBaseSubscriptionPickUpStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonSelect;

  @NonNull
  public final EditText etSeller;

  /**
   * mainView and rootView hold one object, so changes through either affect the same view.
   */
  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final TextView rowStoreLine1;

  @NonNull
  public final TextView rowStoreLine2;

  private RowBaseSubscriptionPickUpStoreBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonSelect, @NonNull EditText etSeller,
      @NonNull LinearLayout mainView, @NonNull TextView rowStoreLine1,
      @NonNull TextView rowStoreLine2) {
    this.rootView = rootView;
    this.buttonSelect = buttonSelect;
    this.etSeller = etSeller;
    this.mainView = mainView;
    this.rowStoreLine1 = rowStoreLine1;
    this.rowStoreLine2 = rowStoreLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBaseSubscriptionPickUpStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBaseSubscriptionPickUpStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the layout's top view even when a parent is given, which
    // bind needs.
    View root = inflater.inflate(R.layout.row_base_subscription_pick_up_store, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBaseSubscriptionPickUpStoreBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it.
    int id;
    missingId: {
      // Order matters only for reporting: button_select, et_seller, row_store_line_1,
      // row_store_line_2, and the earliest absent one is named.
      id = R.id.button_select;
      MaterialButton buttonSelect = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonSelect == null) {
        break missingId;
      }

      id = R.id.et_seller;
      EditText etSeller = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etSeller == null) {
        break missingId;
      }

      // Because the cast comes after two lookups, a root that is not a LinearLayout throws
      // ClassCastException only when button_select and et_seller exist.
      LinearLayout mainView = (LinearLayout) rootView;

      id = R.id.row_store_line_1;
      TextView rowStoreLine1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowStoreLine1 == null) {
        break missingId;
      }

      id = R.id.row_store_line_2;
      TextView rowStoreLine2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowStoreLine2 == null) {
        break missingId;
      }

      return new RowBaseSubscriptionPickUpStoreBinding((LinearLayout) rootView, buttonSelect,
          etSeller, mainView, rowStoreLine1, rowStoreLine2);
    }
    // If et_seller alone is missing, id holds the et_seller id, and the message is the fixed
    // prefix followed by its package:id/et_seller name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
