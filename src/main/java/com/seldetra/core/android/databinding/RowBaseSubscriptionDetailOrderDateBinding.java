/*
 * Binds the row_base_subscription_detail_order_date layout: a RelativeLayout root with an
 * edit_period MaterialButton and line1 and name_label TextViews. inflate creates the tree and
 * calls bind, which looks up edit_period, line1 and name_label in that order and takes the root
 * itself as mainView. bind throws a NullPointerException naming the first child it cannot find.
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

import com.google.android.material.button.MaterialButton;
import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

public final class RowBaseSubscriptionDetailOrderDateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton editPeriod;

  @NonNull
  public final TextView line1;

  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final TextView nameLabel;

  /**
   * Called only from bind once all three lookups are non-null, so every field is set to a non-null
   * view.
   */
  private RowBaseSubscriptionDetailOrderDateBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton editPeriod, @NonNull TextView line1,
      @NonNull RelativeLayout mainView, @NonNull TextView nameLabel) {
    this.rootView = rootView;
    this.editPeriod = editPeriod;
    this.line1 = line1;
    this.mainView = mainView;
    this.nameLabel = nameLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBaseSubscriptionDetailOrderDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater for layout params but never lets the inflater attach. Attaching
   * is done here only when attachToParent is true, and then parent must be non-null.
   */
  @NonNull
  public static RowBaseSubscriptionDetailOrderDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_base_subscription_detail_order_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBaseSubscriptionDetailOrderDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edit_period;
      MaterialButton editPeriod = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (editPeriod == null) {
        break missingId;
      }

      id = R.id.line1;
      TextView line1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      // Cast, not looked up, so it cannot trigger the missing-ID exception; a root that is not a
      // RelativeLayout fails here with ClassCastException instead.
      RelativeLayout mainView = (RelativeLayout) rootView;

      id = R.id.name_label;
      TextView nameLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      return new RowBaseSubscriptionDetailOrderDateBinding((RelativeLayout) rootView, editPeriod,
          line1, mainView, nameLabel);
    }
    // For example, with edit_period and line1 present but name_label absent, id is R.id.name_label
    // here and the message names name_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
