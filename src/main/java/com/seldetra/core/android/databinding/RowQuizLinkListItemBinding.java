/*
 * Gives typed, non-null access to the row_quiz_link_list_item layout: thirteen children found by
 * id (two MaterialButtons, a plain View and ten TextViews) plus the RelativeLayout root, exposed
 * both through getRoot and as mainView. Callers either use an inflate method, which creates the
 * row and passes it to bind, or call bind on a row inflated elsewhere. bind checks every child
 * before it calls the private constructor, so each field of a returned binding holds a real view.
 * Instances are fixed once built: all fields are final and are set only in the constructor.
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

public final class RowQuizLinkListItemBinding implements ViewBinding {
  /**
   * Root of the bound row. bind stores this same object in mainView as well.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnEditProfile;

  @NonNull
  public final MaterialButton btnSubscription;

  /**
   * Typed as plain View, so bind does no cast for it and accepts any view type under that id.
   */
  @NonNull
  public final View centerShim;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextView dateValue;

  /**
   * Not looked up by id. bind fills it with rootView cast to RelativeLayout, so it is the same
   * view that getRoot returns.
   */
  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView nameValue;

  @NonNull
  public final TextView shiptoLabel;

  @NonNull
  public final TextView shiptoValue;

  @NonNull
  public final TextView stateLabel;

  @NonNull
  public final TextView stateValue;

  @NonNull
  public final TextView typeLabel;

  @NonNull
  public final TextView typeValue;

  /**
   * Private, so bind is the only way to build an instance. It stores views that bind has already
   * checked for null.
   */
  private RowQuizLinkListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnEditProfile, @NonNull MaterialButton btnSubscription,
      @NonNull View centerShim, @NonNull TextView dateLabel, @NonNull TextView dateValue,
      @NonNull RelativeLayout mainView, @NonNull TextView nameLabel, @NonNull TextView nameValue,
      @NonNull TextView shiptoLabel, @NonNull TextView shiptoValue, @NonNull TextView stateLabel,
      @NonNull TextView stateValue, @NonNull TextView typeLabel, @NonNull TextView typeValue) {
    this.rootView = rootView;
    this.btnEditProfile = btnEditProfile;
    this.btnSubscription = btnSubscription;
    this.centerShim = centerShim;
    this.dateLabel = dateLabel;
    this.dateValue = dateValue;
    this.mainView = mainView;
    this.nameLabel = nameLabel;
    this.nameValue = nameValue;
    this.shiptoLabel = shiptoLabel;
    this.shiptoValue = shiptoValue;
    this.stateLabel = stateLabel;
    this.stateValue = stateValue;
    this.typeLabel = typeLabel;
    this.typeValue = typeValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the row is not attached and gets no layout params from a
   * container.
   */
  @NonNull
  public static RowQuizLinkListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the row is added to it with
   * addView.
   */
  @NonNull
  public static RowQuizLinkListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching. The inflater then only uses parent to build layout
    // params and returns the row itself, so bind receives the row root rather than the parent. The
    // attach is done by the addView below.
    View root = inflater.inflate(R.layout.row_quiz_link_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order and stops at the first one that is absent. Example: if
   * name_label is missing, the lookups from btn_edit_profile through date_value succeed, id is
   * left as R.id.name_label, and the exception names that id. A child of the wrong type makes its
   * cast throw ClassCastException instead.
   */
  @NonNull
  public static RowQuizLinkListItemBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Every failed lookup breaks out of this block to the throw below. The block otherwise ends
    // only through its return, so the code after it runs only when a view was missing.
    missingId: {
      id = R.id.btn_edit_profile;
      MaterialButton btnEditProfile = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnEditProfile == null) {
        break missingId;
      }

      id = R.id.btn_subscription;
      MaterialButton btnSubscription = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSubscription == null) {
        break missingId;
      }

      id = R.id.centerShim;
      View centerShim = ViewBindings.findChildViewById(rootView, id);
      if (centerShim == null) {
        break missingId;
      }

      id = R.id.date_label;
      TextView dateLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.date_value;
      TextView dateValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateValue == null) {
        break missingId;
      }

      // The root becomes mainView by a cast, not a lookup, so id is not changed here. A root that
      // is not a RelativeLayout fails with ClassCastException rather than the missing-view error.
      RelativeLayout mainView = (RelativeLayout) rootView;

      id = R.id.name_label;
      TextView nameLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.name_value;
      TextView nameValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameValue == null) {
        break missingId;
      }

      id = R.id.shipto_label;
      TextView shiptoLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shiptoLabel == null) {
        break missingId;
      }

      id = R.id.shipto_value;
      TextView shiptoValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shiptoValue == null) {
        break missingId;
      }

      id = R.id.state_label;
      TextView stateLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stateLabel == null) {
        break missingId;
      }

      id = R.id.state_value;
      TextView stateValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stateValue == null) {
        break missingId;
      }

      id = R.id.type_label;
      TextView typeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (typeLabel == null) {
        break missingId;
      }

      id = R.id.type_value;
      TextView typeValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (typeValue == null) {
        break missingId;
      }

      return new RowQuizLinkListItemBinding((RelativeLayout) rootView, btnEditProfile,
          btnSubscription, centerShim, dateLabel, dateValue, mainView, nameLabel, nameValue,
          shiptoLabel, shiptoValue, stateLabel, stateValue, typeLabel, typeValue);
    }
    // Turns the int id into its package:type/entry resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout without a required view is caught when it is bound, instead of
    // leaving a null field for later use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
